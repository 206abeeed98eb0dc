/*
 * Binds the views of an order-submit result layout to fields, so callers can reach each one
 * without a lookup. The public constructor has mapBindings fill ten view slots, and the private
 * one casts those slots into the superclass fields and this class's own views. It then clears
 * their binding tags and schedules a first pass. Nothing is bound from data, so each pass only
 * raises and clears a single dirty flag.
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_shop.R;

public class OrderSubmitSuccessFragmentBindingImpl extends OrderSubmitSuccessFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array mapBindings returns. Slots 0, 1, 2 and 4 have
        // no entry here, so mapBindings must find them through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_point, 3);
        sViewsWithIds.put(R.id.result_iv, 5);
        sViewsWithIds.put(R.id.result_des_tv, 6);
        sViewsWithIds.put(R.id.pay_value_tv, 7);
        sViewsWithIds.put(R.id.back_home_iv, 8);
        sViewsWithIds.put(R.id.view_order_iv, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView2;
    @Nullable
    private final com.chaos.module_common_business.databinding.LayoutPayCouponBinding couponBinding;

    public OrderSubmitSuccessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the array to slots 0 through 9, so it must stay above the largest
        // slot read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OrderSubmitSuccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor. Slot 3 is wrapped in its own
        // binding class only when the view was found; otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (bindings[3] != null) ? com.chaos.module_common_business.databinding.PayResultPointCommonLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views in slots 0, 1 and 2 have their binding tags cleared once captured, and
        // setRootTag then stores this binding on the root.
        this.boundView0.setTag(null);
        this.boundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.boundView2.setTag(null);
        // Slot 4 is handled like slot 3, so couponBinding is null when that view is absent.
        this.couponBinding = (bindings[4] != null) ? com.chaos.module_common_business.databinding.LayoutPayCouponBinding.bind((android.view.View) bindings[4]) : null;
        this.resultCl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is pending. The all-ones start value is replaced
                // by 1 here during construction.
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
        // The value is not stored, and true is returned for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass just clears the flag, so hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
