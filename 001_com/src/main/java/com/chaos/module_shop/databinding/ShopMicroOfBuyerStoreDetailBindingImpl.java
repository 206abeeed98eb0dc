/*
 * Concrete binding for shop_micro_of_buyer_store_detail with 18 id-bound views and no variables.
 * sViewsWithIds gives each view id an array slot, mapBindings walks the tree once and fills a
 * 19-slot array, and the private constructor casts slots 1 to 18 into the parent's fields in
 * order. Slot 16 becomes a nested ShopStoreSearchLayoutBinding instead of a view. After
 * construction, mDirtyFlags is the only changing state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it.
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
public class ShopMicroOfBuyerStoreDetailBindingImpl extends ShopMicroOfBuyerStoreDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 18 in the same order as the parent constructor's parameters;
        // slot 0 is kept for the root, which needs no entry.
        sViewsWithIds = new SparseIntArray();
        // The id is recyclerView_classification, which lands in slot 1 and so becomes the first
        // view argument, recyclerViewClassification.
        sViewsWithIds.put(R.id.recyclerView_classification, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.iv_like, 3);
        sViewsWithIds.put(R.id.good_store_tag, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.tv_store_id, 7);
        sViewsWithIds.put(R.id.title_layout, 8);
        sViewsWithIds.put(R.id.filter_layout, 9);
        sViewsWithIds.put(R.id.filters, 10);
        sViewsWithIds.put(R.id.synthesis_volume, 11);
        // R.id.recyclerView is slot 12, distinct from the classification list in slot 1.
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.sales_volume, 13);
        sViewsWithIds.put(R.id.price, 14);
        sViewsWithIds.put(R.id.new_products, 15);
        // Slot 16 holds the root view of the included search layout, which the constructor wraps
        // in its own binding.
        sViewsWithIds.put(R.id.store_layout_search, 16);
        sViewsWithIds.put(R.id.back_img, 17);
        sViewsWithIds.put(R.id.bar, 18);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ShopMicroOfBuyerStoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus slots 1 through 18; adding an id means raising this count and
        // inserting a matching constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ShopMicroOfBuyerStoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched; every following
        // argument is a slot cast to the parent's field type.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (bindings[16] != null) ? com.chaos.module_shop.databinding.ShopStoreSearchLayoutBinding.bind((android.view.View) bindings[16]) : null
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The plain tag on the root is cleared, then setRootTag stores this binding there so it
        // can be found from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so invalidation always leaves exactly 0x1.
                mDirtyFlags = 0x1L;
        }
        // executeBindings is deferred by requestRebind, not run inside this call.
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
        // No variables exist, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound; a pass only resets the flags. The nested search binding
            // keeps its own flags and is not run from here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, then the constructor's invalidateAll replaces the value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
