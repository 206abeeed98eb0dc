/*
 * Concrete binding for complete_ride_info_view. At construction it walks the inflated tree once
 * and collects the root and the nine id-bearing views into a ten-slot array, which it hands to the
 * base constructor. A long dirty-flag word, guarded by the instance lock, records whether a rebind
 * is pending. invalidateAll sets the flag and schedules a rebind, and executeBindings clears it.
 * No variables or observables exist, so setVariable, onFieldChange and executeBindings never
 * change a view.
 */
package com.chaos.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

/**
 * Binding for complete_ride_info_view.xml, a layout that declares no variables: it only caches the id-bearing
 * views and the root, so a rebind has nothing to apply.
 */
public class CompleteRideInfoViewBindingImpl extends CompleteRideInfoViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these indices run from 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvOrderNo, 1);
        sViewsWithIds.put(R.id.tvTotalPrice, 2);
        sViewsWithIds.put(R.id.tvExchangeRate, 3);
        sViewsWithIds.put(R.id.tvTotalExchangePrice, 4);
        sViewsWithIds.put(R.id.tvPaymentMethod, 5);
        sViewsWithIds.put(R.id.ivCopyOrderNo, 6);
        sViewsWithIds.put(R.id.btnRideDetail, 7);
        sViewsWithIds.put(R.id.btnBackRide, 8);
        sViewsWithIds.put(R.id.btnRepeatRide, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CompleteRideInfoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the array size: one root slot plus nine id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CompleteRideInfoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // tvExchangeRate is registered at slot 3, so bindings[3] goes first. The leading 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared here, and setRootTag afterwards stores the binding on
        // the root. Keeping this order stops the stored binding from being wiped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which applies nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag bit, since the layout has nothing else to track; any nonzero
                // value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start with all bits set, so this reports pending even before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, which ends the pending state that hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
