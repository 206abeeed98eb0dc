/*
 * Wires the refund-detail fragment layout to its data-binding superclass, which holds typed
 * references to the layout's views. A static table gives each view ID a slot in the array that
 * mapBindings fills, and slot 0 holds the root. The constructor then casts each slot and hands it
 * to the superclass. The class binds no variables or observed fields, so the dirty-flag cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears a flag.
 */
package com.chaos.module_groupon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

public class LayoutGroupRefundDetailFragmentBindingImpl extends LayoutGroupRefundDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 17 index the bindings array. mapBindings is asked for 18 entries so that slot
        // 0 can hold the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_img, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.contact_iv, 3);
        sViewsWithIds.put(R.id.title_gap, 4);
        sViewsWithIds.put(R.id.refreshLayout_header, 5);
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.detailTimeIv, 7);
        sViewsWithIds.put(R.id.refundStatusTv, 8);
        sViewsWithIds.put(R.id.orderDetailCl, 9);
        sViewsWithIds.put(R.id.orderNoTitle, 10);
        sViewsWithIds.put(R.id.refundMethodTitle, 11);
        sViewsWithIds.put(R.id.refundAmountTitle, 12);
        sViewsWithIds.put(R.id.orderNoTv, 13);
        sViewsWithIds.put(R.id.refundMethodTv, 14);
        sViewsWithIds.put(R.id.refundAmountTv, 15);
        sViewsWithIds.put(R.id.refundProgressTitle, 16);
        sViewsWithIds.put(R.id.refundProgressLl, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutGroupRefundDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutGroupRefundDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange always returning
        // false. Each cast reads the slot its ID was given in the static table, and the arguments
        // must follow the superclass constructor's parameter order, so reordering either side
        // pairs views with the wrong types.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag left from inflation before setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because executeBindings never checks which bits are set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still owed. The lock keeps this read consistent
            // with invalidateAll and executeBindings, which write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable ID and stores nothing, reporting success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no views to update, so resetting the flags is all it does, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
