/*
 * Builds the reserve-detail binding: mapBindings walks the inflated tree once, filling a six-slot
 * array with the root LinearLayout at slot 0 and the five ids from sViewsWithIds at slots 1 to 5.
 * The private constructor casts the slots into the base fields in field-name order. With no
 * variables, the dirty flag is the only state; the constructor sets it and executeBindings clears
 * it.
 */
package com.chaos.module_groupon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

/**
 * Binding for fragment_reserve_detail.xml, a layout that declares no variables: it only caches the id-bearing
 * views and the root, so a rebind has nothing to apply.
 */
public class FragmentReserveDetailBindingImpl extends FragmentReserveDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this listing, so the arrival time is 2 and the reserve number 3.
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.tv_arrival_time_value, 2);
        sViewsWithIds.put(R.id.tv_reserve_number_value, 3);
        sViewsWithIds.put(R.id.tv_booker_name_value, 4);
        sViewsWithIds.put(R.id.tv_mobile_phone_value, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentReserveDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five ids. The count must exceed the largest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentReserveDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvReserveNumberValue comes last in the base order but from slot 3, because
        // R.id.tv_reserve_number_value maps to 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag lets setRootTag store this binding there for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; invalidateAll sets it and requests a rebind.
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
        // No views to update; setting the flags to 0 makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
