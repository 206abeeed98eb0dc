/*
 * Concrete binding for item_ride_address. One walk of the inflated tree fills a six-slot array,
 * with the root FrameLayout at slot 0 and the five id-bearing views at slots 1 to 5. The
 * constructor hands these to the base class. A dirty-flag long, read and written under the
 * instance lock, records a pending rebind. invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without touching any view, since the layout has no variables.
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
 * Binding for item_ride_address.xml, a layout that declares no variables: it only caches the id-bearing
 * views and the root, so a rebind has nothing to apply.
 */
public class ItemRideAddressBindingImpl extends ItemRideAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slots match the base constructor's parameter order, so bindings[1] through
        // bindings[5] pass straight through in sequence.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconDestination, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.mapFragmentContainer, 4);
        sViewsWithIds.put(R.id.tvDestination, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemRideAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one root slot plus five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRideAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.mapFragmentContainer maps to slot 4, so bindings[4] is the fourth view
        // argument, cast to FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag, which follows, can store the binding on
        // the root without it being overwritten.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag bit; hasPendingBindings reports true for any nonzero value.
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
        // Accepts any id without storing the value and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0, after which hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
