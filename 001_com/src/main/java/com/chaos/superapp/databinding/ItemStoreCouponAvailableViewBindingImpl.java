/*
 * Fills the abstract coupon-available binding by mapping the inflated tree into an eight-slot
 * array and casting each slot to its field. Slot 0 is the root, which becomes llCouponLayout;
 * slots 1 to 7 come from the ID table built in the static block. No variables or observables are
 * bound, so the dirty flag only records that a rebind is pending, and executeBindings clears it
 * without touching any view.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class ItemStoreCouponAvailableViewBindingImpl extends ItemStoreCouponAvailableViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. For example, R.id.iv_coupon_icon_en
        // goes to slot 6, which the constructor casts to AppCompatImageView for ivCouponIconEn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_coupon_layout_zh, 1);
        sViewsWithIds.put(R.id.tv_coupon_title, 2);
        sViewsWithIds.put(R.id.tv_coupon_title_bold, 3);
        sViewsWithIds.put(R.id.tv_store_coupon_name, 4);
        sViewsWithIds.put(R.id.cl_coupon_layout_en, 5);
        sViewsWithIds.put(R.id.iv_coupon_icon_en, 6);
        sViewsWithIds.put(R.id.tv_coupon_title_en, 7);
    }

    public ItemStoreCouponAvailableViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root in slot 0 plus the seven IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemStoreCouponAvailableViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count means no observable fields are tracked, which fits
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLConstraintLayout) bindings[5]
            , (com.noober.background.view.BLConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.noober.background.view.BLTextView) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[4]
            );
        // Clears the tag the root carried from inflation, before setRootTag stores this binding on
        // the root view.
        this.llCouponLayout.setTag(null);
        setRootTag(root);
        // Called last, so the rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting it marks a pending rebind, which requestRebind then
                // schedules.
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
        // Stores nothing and returns true for any variable ID.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags so that hasPendingBindings reports false. No view property is set here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
