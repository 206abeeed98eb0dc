/*
 * Supplies the concrete binding for fragment_receiver_list from a 5-slot array that mapBindings
 * fills once using the static id table. Slot 0 is kept as the root, and slots 2, 3 and 4 go to the
 * superclass in parameter order. A lock-guarded long dirty flag marks pending work: invalidateAll
 * sets it and requests a pass, and executeBindings clears it.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chaos.module_coolcash.R;

/**
 * Binding of fragment_receiver_list: a layout with no variables, so a binding pass only clears the dirty flag.
 */
public class FragmentReceiverListBindingImpl extends FragmentReceiverListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // search_plate takes slot 1 and the three exposed views take slots 2 to 4; with the root
        // in slot 0, the largest slot, 4, gives a size of 5.
        sViewsWithIds.put(R.id.search_plate, 1);
        sViewsWithIds.put(R.id.receiver_list_recyclerview, 2);
        sViewsWithIds.put(R.id.receiver_list_search_view, 3);
        sViewsWithIds.put(R.id.tv_add, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentReceiverListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slots 0 through 4, including slot 1, which is filled but not passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentReceiverListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must be a RecyclerView, slot 3 a SearchView and slot 4 a TextView, matching the
        // superclass parameters, or the casts throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root in slot 0 must be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass, so the binding reports pending work until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the lock because a long write is not atomic in Java.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No nested bindings exist, so only this flag is checked.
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
        // 0 local fields were registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass just clears the flag; no view content is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
