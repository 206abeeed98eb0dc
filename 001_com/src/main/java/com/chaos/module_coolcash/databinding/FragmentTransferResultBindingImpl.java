/*
 * Wires an inflated fragment_transfer_result tree into FragmentTransferResultBinding. mapBindings
 * fills an eleven-slot array using the static id-to-index table. The private constructor casts
 * slots 1 to 10 into the superclass fields and keeps slot 0 as the root. The layout binds no
 * variables or observed fields, so runtime state is only a dirty long guarded by this.
 * invalidateAll sets that long to 1, hasPendingBindings tests it and executeBindings zeroes it.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chaos.module_coolcash.R;

/**
 * Binding of fragment_transfer_result: a layout with no variables, so a binding pass only clears the dirty flag.
 */
public class FragmentTransferResultBindingImpl extends FragmentTransferResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes run 1 to 10 in the same order as the superclass constructor parameters: copy_iv
        // is 1 and withdraw_tips is 10. Index 0 is left for the root.
        sViewsWithIds.put(R.id.copy_iv, 1);
        sViewsWithIds.put(R.id.iv_result_logo, 2);
        sViewsWithIds.put(R.id.layout_withdraw_code, 3);
        sViewsWithIds.put(R.id.rv_result_info, 4);
        sViewsWithIds.put(R.id.tv_done, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
        sViewsWithIds.put(R.id.withdraw_code_value, 8);
        sViewsWithIds.put(R.id.withdraw_expired_time, 9);
        sViewsWithIds.put(R.id.withdraw_tips, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTransferResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTransferResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot numbered in sViewsWithIds. For example, bindings[6] is the view
        // with R.id.tv_money, and it becomes tvMoney.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the dirty value at 1 and queues a pass, so the binding reports pending work right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; this class only ever writes 1 or 0.
                mDirtyFlags = 0x1L;
        }
        // Requested outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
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
            // Nothing is stored; the call returns true for every variableId and any value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so a field change never
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only resets the flags; no view is updated from here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
