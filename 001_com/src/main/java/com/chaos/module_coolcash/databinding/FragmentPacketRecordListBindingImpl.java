/*
 * Fills the record-list binding by walking the inflated tree once: a static table maps five view
 * ids to slots 1 to 5 of a six-slot array, and slot 0 holds the root ConstraintLayout. The private
 * constructor casts the slots into the parent constructor's parameters, stores this binding on the
 * root and marks it dirty. No variables or observable fields exist, so the binding methods write
 * nothing to views and the dirty flag only feeds hasPendingBindings.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public class FragmentPacketRecordListBindingImpl extends FragmentPacketRecordListBinding {

    /**
     * Left null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot order differs from the parent's parameter order: record_refresh is slot 4 yet
        // becomes the first argument, recordRefresh, while tv_select_year, slot 1, becomes the
        // fourth, tvSelectYear.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_select_year, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.record_refresh, 4);
        sViewsWithIds.put(R.id.rv_packet_record, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPacketRecordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids listed; a new id needs both a higher count and a
        // matching cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPacketRecordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or a ClassCastException is thrown here
        // while the binding is being built.
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root ConstraintLayout, kept privately because no public field exposes it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The plain tag is cleared first; setRootTag then attaches this binding to the root so
        // bind or DataBindingUtil.getBinding on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-bits-set starting value with bit 0, the only dirty bit,
                // before requestRebind schedules executeBindings.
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
        // The layout declares no variables, so any id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, no change notification ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole of the work, since there are no expressions to
            // evaluate or views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
