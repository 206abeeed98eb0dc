/*
 * Builds the concrete binding for merchant_detail_fragment_zh. It maps four ids plus the root into
 * a five-slot array, casts each slot into the base class fields and keeps one dirty flag. The flag
 * is set at construction and cleared by executeBindings, which writes no views because the binding
 * stores no variables.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.chaos.superapp.home.view.store.StoreCarLayout;
import com.chaos.superapp.home.view.store.StoreContentLayout;
import com.chaos.superapp.home.view.store.StoreDiscountLayout;
import com.chaos.superapp.home.view.store.StoreTitleLayout;

public class MerchantDetailFragmentZhBindingImpl extends MerchantDetailFragmentZhBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run 1 to 4 in table order. layout_car is slot 4, yet it is the second view passed
        // to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_discount, 1);
        sViewsWithIds.put(R.id.layout_main, 2);
        sViewsWithIds.put(R.id.layout_title, 3);
        sViewsWithIds.put(R.id.layout_car, 4);
    }

    public MerchantDetailFragmentZhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MerchantDetailFragmentZhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the base constructor's field order, clMain, layoutCar, layoutDiscount,
        // layoutMain, layoutTitle, and not the slot order.
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (StoreCarLayout) bindings[4]
            , (StoreDiscountLayout) bindings[1]
            , (StoreContentLayout) bindings[2]
            , (StoreTitleLayout) bindings[3]
            );
        // clMain is the root, so this clears the root's tag before setRootTag stores the binding
        // on it.
        this.clMain.setTag(null);

        setRootTag(root);
        // Comes last so that every field is already set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; a full invalidation is the only way this binding becomes
                // dirty.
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
        // Any id is reported as set; the value is not kept.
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
            // Only the flag reset happens here, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set; the constructor's invalidateAll turns this into 0x1, and
     * executeBindings turns it into 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
