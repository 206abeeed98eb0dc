/*
 * Builds the group search binding by having mapBindings walk the inflated tree once into a
 * ten-slot array. The root LinearLayout goes to slot 0 and each id from sViewsWithIds to its
 * listed slot. The private constructor casts the slots into the nine base fields, moves the root's
 * tag over to this binding and marks itself dirty. With no variables or observed fields,
 * executeBindings only clears that flag.
 */
package com.chaos.module_groupon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

/**
 * Binding for fragment_search_group.xml, a layout that declares no variables: it only caches the id-bearing
 * views and the root, so a rebind has nothing to apply.
 */
public class FragmentSearchGroupBindingImpl extends FragmentSearchGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 9 in this order; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.back_img, 1);
        sViewsWithIds.put(R.id.et_keyword, 2);
        sViewsWithIds.put(R.id.ic_clear, 3);
        sViewsWithIds.put(R.id.search_btn, 4);
        sViewsWithIds.put(R.id.history_layout, 5);
        sViewsWithIds.put(R.id.clear, 6);
        sViewsWithIds.put(R.id.rv_history, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus nine ids, and it must exceed the largest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSearchGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into base order. For example, clear is the second parameter but
        // comes from slot 6, since R.id.clear maps to 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag is cleared so that setRootTag can record this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves hasPendingBindings true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit is set; there are no variables needing other bits.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields, no observed change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to write to the views; resetting to 0 ends the pending state, for example 0x1
        // becomes 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
