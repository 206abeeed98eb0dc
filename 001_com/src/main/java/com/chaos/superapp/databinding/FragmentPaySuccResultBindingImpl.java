/*
 * Fills FragmentPaySuccResultBinding from an 11-slot array built from the inflated tree. Slots 2
 * to 10 hold the views named in the id table and slot 0 holds the root. Slot 1 holds the root of
 * an embedded coupon block, which is wrapped in its own binding and kept private. No variables
 * exist, so the dirty flag only marks whether a rebind is still pending.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class FragmentPaySuccResultBindingImpl extends FragmentPaySuccResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_cl, 2);
        sViewsWithIds.put(R.id.order_title_tv, 3);
        sViewsWithIds.put(R.id.complete_tv, 4);
        sViewsWithIds.put(R.id.result_cl, 5);
        sViewsWithIds.put(R.id.view_bg, 6);
        sViewsWithIds.put(R.id.result_iv, 7);
        sViewsWithIds.put(R.id.result_des_tv, 8);
        sViewsWithIds.put(R.id.tv_result_detail, 9);
        // Slot numbers run from 2 to 10, which leaves slot 0 for the root and slot 1 for the
        // coupon block.
        sViewsWithIds.put(R.id.view_order_iv, 10);
    }
    // views
    @Nullable
    private final com.chaos.module_common_business.databinding.LayoutPayCouponBinding mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPaySuccResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots, matching the highest index used (10) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPaySuccResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects completeTv first, so slot 4 (complete_tv) leads the list, followed by
        // slot 3 (order_title_tv).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[10]
            );
        // The null check keeps a layout without the coupon block from failing in
        // LayoutPayCouponBinding.bind.
        this.mboundView1 = bindings[1] != null ? com.chaos.module_common_business.databinding.LayoutPayCouponBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once it has been mapped, so it is not matched again as a binding
        // target.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which only clears the flag because nothing is bound by
        // expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Resetting the flag to 0 is what makes hasPendingBindings turn false after a rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
