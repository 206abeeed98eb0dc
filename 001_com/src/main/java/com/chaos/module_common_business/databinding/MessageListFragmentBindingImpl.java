/*
 * Concrete binding for message_list_fragment. The public constructor has mapBindings walk the root
 * view into a four-slot array, and the private constructor casts each slot into the fields
 * declared by MessageListFragmentBinding. The layout declares no variables, so the dirty-flag
 * cycle of invalidateAll, hasPendingBindings and executeBindings only sets and clears one bit and
 * never writes to a view.
 */
package com.chaos.module_common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MessageListFragmentBindingImpl extends MessageListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is absent from this map
        // because the root is found by its binding tag rather than by an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_view, 1);
        sViewsWithIds.put(R.id.smartRefresh, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's call to invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public MessageListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessageListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the root of the included error layout, so it is wrapped in its own
        // LayoutShopHomeErrorBinding, or left null when that view is absent. Slots 3 and 2 are
        // cast directly to the list view and the refresh view.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? LayoutShopHomeErrorBinding.bind((View) bindings[1]) : null
            , (SwipeRecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root, which leaves the view's
        // tag free for other uses.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view returns this
        // instance instead of building a second one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame. Until that runs, hasPendingBindings keeps
        // returning true.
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
        synchronized(this) {
            // No view is written because the layout has no binding expressions. Resetting the
            // flags to 0 is what makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
