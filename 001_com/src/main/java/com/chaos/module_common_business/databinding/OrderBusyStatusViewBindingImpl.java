/*
 * Concrete binding for order_busy_status_view, with views but no variables or expressions. The
 * constructor has mapBindings fill a 14-slot array from sViewsWithIds, with the root in slot 0. It
 * then passes the slots to the superclass in that class's parameter order. After that, the class
 * only tracks one dirty flag. invalidateAll sets the flag and schedules a rebind, and
 * executeBindings clears it without changing any view.
 */
package com.chaos.module_common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_common_business.R;

public class OrderBusyStatusViewBindingImpl extends OrderBusyStatusViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        // Gives each view id a fixed slot from 1 to 13; slot 0 is kept for the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_start_busy, 1);
        sViewsWithIds.put(R.id.iv_busy_start, 2);
        sViewsWithIds.put(R.id.tv_busy_start, 3);
        sViewsWithIds.put(R.id.cl_start_busy_red, 4);
        sViewsWithIds.put(R.id.iv_busy_start_red, 5);
        sViewsWithIds.put(R.id.tv_busy_start_red, 6);
        sViewsWithIds.put(R.id.cl_center_busy, 7);
        sViewsWithIds.put(R.id.iv_busy_center, 8);
        sViewsWithIds.put(R.id.tv_busy_center, 9);
        sViewsWithIds.put(R.id.cl_center_busy_match, 10);
        sViewsWithIds.put(R.id.iv_busy_center_match, 11);
        sViewsWithIds.put(R.id.tv_busy_center_match, 12);
        sViewsWithIds.put(R.id.tv_busy_center_match_low, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OrderBusyStatusViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is one more than the highest slot, 13, so every mapped view fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OrderBusyStatusViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example,
        // clCenterBusy comes first but is read from bindings[7], the slot of R.id.cl_center_busy.
        // The 0 says no fields are observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever bits were set with 0x1, the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still owed; the lock matches the writers of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // With no cases in the switch, every id leaves variableSet true and nothing is stored.
        switch (variableId) {
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field can trigger a rebind, because zero observed fields were registered with the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; there are no expressions to apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
