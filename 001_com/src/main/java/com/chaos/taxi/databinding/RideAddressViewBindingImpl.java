/*
 * Builds the concrete binding for ride_address_view. mapBindings collects the root and the nine
 * views with ids into a 10-slot array, and the private constructor casts each slot for the parent.
 * The only state is a lock-guarded dirty flag: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings tests it.
 */
package com.chaos.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.taxi.R;

public class RideAddressViewBindingImpl extends RideAddressViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 go to the ids and slot 0 is the root; for example, R.id.btnBanner maps to
        // 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconDestination, 1);
        sViewsWithIds.put(R.id.tvDestination, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.iconDestination2, 4);
        sViewsWithIds.put(R.id.tvDestination2, 5);
        sViewsWithIds.put(R.id.space, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.btnBanner, 8);
        sViewsWithIds.put(R.id.groupCancel, 9);
    }

    public RideAddressViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 equals the root plus the nine ids, so this size changes with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RideAddressViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in parent parameter order, so btnBanner takes slot 8 first and root takes slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.legacy.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // this.root is the ConstraintLayout field, not the parameter. Once its tag is cleared,
        // setRootTag stores this binding on the root.
        this.root.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initializer value with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id without storing the value.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
