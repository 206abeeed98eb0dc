/*
 * Concrete binding for the merchant coupon info layout, which has no variables or expressions. The
 * constructor collects the views into a seven-slot array using sViewsWithIds, passes six of them
 * to the superclass and keeps the root itself. It then calls invalidateAll, which sets a dirty bit
 * and requests a rebind. executeBindings only clears that bit.
 */
package com.chaos.module_groupon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

public class ItemGroupMerchantCouponInfoBindingImpl extends ItemGroupMerchantCouponInfoBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 hold the id-bearing views in the order listed. Slot 0 is the root.
        sViewsWithIds.put(R.id.cl_merchant_coupon_info, 1);
        sViewsWithIds.put(R.id.coupon, 2);
        sViewsWithIds.put(R.id.coupon_des, 3);
        sViewsWithIds.put(R.id.cl_merchant_product_info, 4);
        sViewsWithIds.put(R.id.group, 5);
        sViewsWithIds.put(R.id.group_des, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemGroupMerchantCouponInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGroupMerchantCouponInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass's parameter order. For example,
        // clMerchantProductInfo, the second parameter, comes from slot 4, while coupon comes from
        // slot 2.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // The superclass has no field for the root, so it is kept here from slot 0.
        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag used to locate the root. setRootTag then stores this binding on the root
        // view.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because nothing in the layout depends on variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the local field count is 0, so this never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to write into the views, so executing bindings only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
