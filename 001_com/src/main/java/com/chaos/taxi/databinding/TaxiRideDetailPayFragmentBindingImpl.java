/*
 * Concrete binding for the pay layout. A static table assigns view ids to slots 1 through 23,
 * mapBindings fills a 24-slot array from the inflated tree, and the private constructor casts each
 * slot and passes it to the parent class. Slot 0 is the root CoordinatorLayout. A dirty-flag word
 * set by invalidateAll and cleared by executeBindings is the only state, because the layout binds
 * no variables or observable fields.
 */
package com.chaos.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

public class TaxiRideDetailPayFragmentBindingImpl extends TaxiRideDetailPayFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include tags to resolve during mapping.
        sIncludes = null;
        // Slots 1 to 23 are used once each, and slot 0 is kept for the root, so the size passed to
        // mapBindings is 24. For example, R.id.bar is slot 10, and bindings[10] becomes the bar
        // field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTop, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivCustomService, 3);
        sViewsWithIds.put(R.id.llBottom, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
        sViewsWithIds.put(R.id.tvOrderNo, 6);
        sViewsWithIds.put(R.id.ivOrderCopy, 7);
        sViewsWithIds.put(R.id.ivFail, 8);
        sViewsWithIds.put(R.id.ivFailAba, 9);
        sViewsWithIds.put(R.id.bar, 10);
        sViewsWithIds.put(R.id.tvFail, 11);
        sViewsWithIds.put(R.id.tvContent, 12);
        sViewsWithIds.put(R.id.tvLine, 13);
        sViewsWithIds.put(R.id.tvUnpaidPrice, 14);
        sViewsWithIds.put(R.id.tvOriginPrice, 15);
        sViewsWithIds.put(R.id.tvUnPaidExchangePrice, 16);
        sViewsWithIds.put(R.id.tvUnPaidExchangeRate, 17);
        sViewsWithIds.put(R.id.tvCouponTip, 18);
        sViewsWithIds.put(R.id.btnPay, 19);
        sViewsWithIds.put(R.id.tvHint, 20);
        sViewsWithIds.put(R.id.btnOrder, 21);
        sViewsWithIds.put(R.id.tvLine2, 22);
        sViewsWithIds.put(R.id.tvAbAHint, 23);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public TaxiRideDetailPayFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor. A view whose id is absent from the tree
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private TaxiRideDetailPayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is consistent with onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            );
        // The cast requires the layout's root element to be a CoordinatorLayout.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that marked the root during mapping; setRootTag then links the view back
        // to this binding so DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1L and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is needed because there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and after each invalidateAll
            // until the next one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does; it takes the same lock as invalidateAll and
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
