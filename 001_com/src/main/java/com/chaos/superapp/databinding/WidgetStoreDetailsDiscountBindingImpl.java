/*
 * Connects the store details discount layout to the twenty-two view fields of
 * WidgetStoreDetailsDiscountBinding. mapBindings fills a 22-slot array from the id-to-slot table.
 * The private constructor casts every slot into the superclass fields, with slot 0 as
 * clDiscountMain. The dirty-flag methods track one pending pass, which executeBindings clears
 * without writing to any view.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class WidgetStoreDetailsDiscountBindingImpl extends WidgetStoreDetailsDiscountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these twenty-one ids in slots 1 to 21 make the array size 22 used
        // below. A new id needs the next slot and a larger size.
        sViewsWithIds.put(R.id.shop_info_layout, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.merchant_name, 3);
        sViewsWithIds.put(R.id.rate, 4);
        sViewsWithIds.put(R.id.rate_count, 5);
        sViewsWithIds.put(R.id.work_hour, 6);
        sViewsWithIds.put(R.id.line_delivery, 7);
        sViewsWithIds.put(R.id.delivery, 8);
        sViewsWithIds.put(R.id.tvLateToPay, 9);
        sViewsWithIds.put(R.id.hs_store_coupon, 10);
        sViewsWithIds.put(R.id.cl_store_coupon, 11);
        sViewsWithIds.put(R.id.iv_store_coupon_logo, 12);
        sViewsWithIds.put(R.id.cl_super_coupon_get, 13);
        sViewsWithIds.put(R.id.cl_delivery_coupon_buy, 14);
        sViewsWithIds.put(R.id.cl_store_coupon_get, 15);
        sViewsWithIds.put(R.id.view_holder, 16);
        sViewsWithIds.put(R.id.cl_available_coupon, 17);
        sViewsWithIds.put(R.id.labels_promotion, 18);
        sViewsWithIds.put(R.id.barrier_promotion, 19);
        sViewsWithIds.put(R.id.alert, 20);
        sViewsWithIds.put(R.id.expand_iv, 21);
    }

    public WidgetStoreDetailsDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private WidgetStoreDetailsDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order. alert, first here, takes
        // slot 20, clDiscountMain takes the root in slot 0, and workHour, last here, takes slot 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (com.chaos.superapp.home.view.StoreCouponAvailableView) bindings[17]
            , (com.chaos.superapp.home.view.StoreDeliveryCouponBuyView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.chaos.superapp.home.view.StoreCouponGetView) bindings[15]
            , (com.chaos.superapp.home.view.StoreSuperCouponBuyView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (com.chaos.lib_common.widget.LablesView) bindings[18]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag mapBindings read on the root now that the root is in slot 0. setRootTag
        // then marks the root as belonging to this binding.
        this.clDiscountMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x1, so the binding reports a pending
                // pass from construction until executeBindings runs.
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
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes a count of 0), so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a pass only clears the flags, which makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
