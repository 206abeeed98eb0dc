/*
 * Concrete binding for the transit-notice layout. It collects the layout's views into an indexed
 * array, hands three of them to the abstract parent's fields, tags the root and marks everything
 * dirty. No variables or expressions are bound, so the rebind cycle only sets and clears
 * mDirtyFlags, and hasPendingBindings reports whether it is non-zero. Every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class ItemOrderTransitNoticeLayoutBindingImpl extends ItemOrderTransitNoticeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array. Slot 0 is the root, so mapBindings
        // is asked for 4 slots, and ids take slots 1 to 3 in the order the parent constructor
        // reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_transit_notice, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.tv_order_notice, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemOrderTransitNoticeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemOrderTransitNoticeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the view, so the binding
        // can later be found from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single set bit is enough to mark the binding dirty; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to push to the views, executing only resets the flags. After that,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId without storing the value.
        return true;
    }
}
