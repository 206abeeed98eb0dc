/*
 * Builds the concrete binding for ride_statues_view by scanning the inflated tree once.
 * mapBindings fills seven slots: the top LinearLayout in slot 0 and the six views with ids in
 * slots 1 to 6. The private constructor reorders those slots to match the parent's alphabetical
 * argument list and keeps the top view privately. No data is bound, so invalidateAll,
 * hasPendingBindings and executeBindings only cycle one dirty flag.
 */
package com.chaos.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

public class RideStatuesViewBindingImpl extends RideStatuesViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The order of these entries sets the slot numbers: btnChange is last here, in slot 6, yet
        // it is the first view argument passed to the parent.
        sViewsWithIds.put(R.id.ivReset, 1);
        sViewsWithIds.put(R.id.ivStatus, 2);
        sViewsWithIds.put(R.id.tvNotActivate, 3);
        sViewsWithIds.put(R.id.tvNonBusiness, 4);
        sViewsWithIds.put(R.id.tvNonBusinessTime, 5);
        sViewsWithIds.put(R.id.btnChange, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RideStatuesViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six views with ids plus the top view in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RideStatuesViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The top LinearLayout is not exposed by the parent, so this field is its only reference.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that the scan used; setRootTag then stores this binding on the
        // root for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 in place of the all-ones starting value, and requestRebind schedules
                // executeBindings.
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
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags; with no expressions there are no view updates to make.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so any id is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 was passed up, so no observable can report a change.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
