/*
 * Maps the inflated tree into sixteen slots, with the root at 0 and fifteen ids after it, and
 * casts each slot into the parent constructor's parameters in order. Slot 9 is handled
 * differently: it holds the root of an included layout, which is wrapped by that layout's binding
 * class instead of being cast. No variables are declared, so after construction the only changing
 * state is the dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * View-only binding: slot 0 is the root, the id slots follow in field order.
 */
public class ShopFragmentSearchMerchantBindingImpl extends ShopFragmentSearchMerchantBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the included filter layout is reached through its id in the table below
        // rather than through an includes descriptor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot the constructor reads: filter_layout at 9 feeds the included
        // binding, and layout_classification at 15 is the last cast.
        sViewsWithIds.put(R.id.search_layout_classify, 1);
        sViewsWithIds.put(R.id.key_words, 2);
        sViewsWithIds.put(R.id.layout_bestSellers, 3);
        sViewsWithIds.put(R.id.rel_store_classification_arrow, 4);
        sViewsWithIds.put(R.id.recyclerView_classification, 5);
        sViewsWithIds.put(R.id.tap_view, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.filter_layout, 9);
        sViewsWithIds.put(R.id.ll, 10);
        sViewsWithIds.put(R.id.item, 11);
        sViewsWithIds.put(R.id.category_title, 12);
        sViewsWithIds.put(R.id.recyclerView_bestSellers, 13);
        sViewsWithIds.put(R.id.bar, 14);
        sViewsWithIds.put(R.id.layout_classification, 15);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ShopFragmentSearchMerchantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover root slot 0 plus ids 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ShopFragmentSearchMerchantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For slot 9, a null view yields a null filterLayout instead of a call to bind; otherwise
        // LayoutFilterBinding.bind wraps the included root.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (bindings[9] != null) ? com.chaos.module_shop.databinding.LayoutFilterBinding.bind((android.view.View) bindings[9]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag is cleared, then setRootTag tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes nothing to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The local field count is 0, so no observable ever reports a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock ends the pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set at first; invalidateAll in the constructor sets the value to 0x1, and
     * executeBindings brings it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
