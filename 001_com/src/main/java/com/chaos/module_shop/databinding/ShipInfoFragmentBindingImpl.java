/*
 * Finds each view of ship_info_fragment once, by id, and stores it in the superclass fields. A
 * static table gives each referenced id a slot in an array of 19. mapBindings fills that array by
 * walking the inflated tree, and the private constructor casts each slot to its view type, with
 * slot 0 holding the NestedScrollView root. The layout has no variables or expressions, so the
 * cycle of invalidateAll, requestRebind and executeBindings only sets and clears a dirty flag.
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public class ShipInfoFragmentBindingImpl extends ShipInfoFragmentBinding {

    /**
     * Left null because the layout has no include tags for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pairs each id with its index in the bindings array. These indices must match the ones
        // the private constructor reads: R.id.iv_video is stored at 17, and bindings[17] becomes
        // ivVideo.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_1, 1);
        sViewsWithIds.put(R.id.tv_ship_title_1, 2);
        sViewsWithIds.put(R.id.layout_logistics, 3);
        sViewsWithIds.put(R.id.tv_start, 4);
        sViewsWithIds.put(R.id.tv_middle, 5);
        sViewsWithIds.put(R.id.tv_end, 6);
        sViewsWithIds.put(R.id.layout_2, 7);
        sViewsWithIds.put(R.id.tv_ship_title_2, 8);
        sViewsWithIds.put(R.id.tv_shipping_fee_des_1, 9);
        sViewsWithIds.put(R.id.tv_shipping_fee, 10);
        sViewsWithIds.put(R.id.tv_shipping_fee_des_2, 11);
        sViewsWithIds.put(R.id.tv_ship_fee_list, 12);
        sViewsWithIds.put(R.id.layout_3, 13);
        sViewsWithIds.put(R.id.tv_ship_title_3, 14);
        sViewsWithIds.put(R.id.tv_ship_des, 15);
        sViewsWithIds.put(R.id.layout_video, 16);
        sViewsWithIds.put(R.id.iv_video, 17);
        sViewsWithIds.put(R.id.recycler_view_img, 18);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ShipInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 19 slots: slot 0 for the root plus slots 1 to 18 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ShipInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. The view arguments must follow the
        // superclass constructor's parameter order; each one is picked out of the array by its
        // sViewsWithIds index.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // mapBindings has already read the layout marker tag on the root, so the tag is cleared.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup by root, such as
        // DataBindingUtil.getBinding, finds it.
        setRootTag(root);
        // Schedules a first pass, even though executeBindings does nothing but reset the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, because a rebind can be requested
        // from any thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings instead of running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or any invalidateAll until executeBindings resets the
            // flags to 0.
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
        // The layout has no observable fields, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the only work is clearing the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer runs before the constructor body, so this all-ones value is replaced by 0x1
     * as soon as the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
