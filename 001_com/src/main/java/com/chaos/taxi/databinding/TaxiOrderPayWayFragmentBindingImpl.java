/*
 * Connects the pay-way fragment layout to the view fields of its abstract parent binding.
 * mapBindings walks the inflated tree and fills a 16-slot array using the id-to-slot table in
 * sViewsWithIds. The private constructor then casts each slot into the superclass field, in the
 * parent's argument order. The layout has no variables or observed fields, so the only state is
 * mDirtyFlags: invalidateAll sets it and calls requestRebind, and executeBindings clears it.
 */
package com.chaos.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.taxi.R;

public class TaxiOrderPayWayFragmentBindingImpl extends TaxiOrderPayWayFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots begin at 2 because slot 0 is the root NestedScrollView and slot 1 is the inner
        // LinearLayout, and neither is keyed by id here; the top slot, 15, gives the array size of
        // 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyOffline, 2);
        sViewsWithIds.put(R.id.lyOnline, 3);
        sViewsWithIds.put(R.id.tvAbaTitle, 4);
        sViewsWithIds.put(R.id.tvAba, 5);
        sViewsWithIds.put(R.id.tvAba2, 6);
        sViewsWithIds.put(R.id.btnAddAba2, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.btnAddAba, 10);
        sViewsWithIds.put(R.id.tvOfflineTitle, 11);
        sViewsWithIds.put(R.id.tvOnlineTitle, 12);
        sViewsWithIds.put(R.id.tvCompanyTitle, 13);
        sViewsWithIds.put(R.id.tvCompanyTitle2, 14);
        sViewsWithIds.put(R.id.lyCompany, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public TaxiOrderPayWayFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TaxiOrderPayWayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 1 has no id entry, so mapBindings can only reach this view through its binding tag;
        // setTag(null) clears that tag once the reference is kept.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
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
        // Returns true for every variableId while storing nothing.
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
            // Only clears the flag and writes no view, so view content comes from the layout and
            // from code that uses the fields.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
