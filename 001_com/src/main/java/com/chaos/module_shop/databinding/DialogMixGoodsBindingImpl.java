/*
 * Concrete binding for dialog_mix_goods. mapBindings walks the inflated hierarchy once and fills
 * an 11-slot array, placing the root at index 0 and each id'd view at the index sViewsWithIds
 * gives it. The private constructor passes those slots to the parent as typed fields and stores
 * the binding on the root. It then marks the binding dirty. No variables or observable fields are
 * declared here, so a binding pass does nothing except clear the dirty flag.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;
import com.chaos.module_shop.common.view.ScrollTextView;

public class DialogMixGoodsBindingImpl extends DialogMixGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index must match the slot the constructor reads. For example, R.id.close_iv maps to
        // 3, and bindings[3] is the argument that becomes closeIv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_purchase_tips, 1);
        sViewsWithIds.put(R.id.tv_purchase_tips, 2);
        sViewsWithIds.put(R.id.close_iv, 3);
        sViewsWithIds.put(R.id.whole_tab_layout, 4);
        sViewsWithIds.put(R.id.tv_whole_tab, 5);
        sViewsWithIds.put(R.id.tab_line_batch, 6);
        sViewsWithIds.put(R.id.middle, 7);
        sViewsWithIds.put(R.id.tv_single_tab, 8);
        sViewsWithIds.put(R.id.tab_line_single, 9);
        sViewsWithIds.put(R.id.frag_mix_sku, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogMixGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are slot 0 for the root plus the ten ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogMixGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[10]
            , (LinearLayout) bindings[1]
            , (View) bindings[7]
            , (View) bindings[6]
            , (View) bindings[9]
            , (ScrollTextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's own tag, then setRootTag stores this binding on the root so it can
        // later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks the whole binding for a rebind, and requestRebind
                // schedules executeBindings to run later.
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
        // Accepts any id and returns true without storing anything, since this layout declares no
        // variables.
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
            // Resetting to 0 is the only work a pass does here, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones initial value is set once the parent constructor returns. Then invalidateAll,
     * in this class's constructor body, replaces it with 0x1 before any caller can see it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
