/*
 * Concrete binding for the goods detail fragment layout. A table maps 15 view ids to slots 1 to
 * 15, mapBindings fills a 16-slot array with the root at slot 0, and the constructor casts each
 * slot into the parent's fields. There are no includes, variables or observed fields, so the rest
 * only tracks one dirty bit: invalidateAll sets it and executeBindings clears it.
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_shop.R;

public class ShopGoodsDetailFragmentBindingImpl extends ShopGoodsDetailFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no include table, the navigator view in slot 1 is wrapped separately in the
        // constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_detail_navigator, 1);
        sViewsWithIds.put(R.id.detail_recycle, 2);
        sViewsWithIds.put(R.id.iv_cart_add, 3);
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.back_iv, 5);
        sViewsWithIds.put(R.id.goods_call_iv, 6);
        sViewsWithIds.put(R.id.goods_cart_iv, 7);
        sViewsWithIds.put(R.id.tv_shop_cart_num, 8);
        sViewsWithIds.put(R.id.goods_search_iv, 9);
        sViewsWithIds.put(R.id.shop_goods_detail_fragment_titlebar, 10);
        sViewsWithIds.put(R.id.shop_goods_detail_fragment_titlebar_back, 11);
        sViewsWithIds.put(R.id.shop_goods_detail_fragment_titlebar_tab, 12);
        sViewsWithIds.put(R.id.title_goods_cart_iv, 13);
        sViewsWithIds.put(R.id.tv_title_shop_cart, 14);
        sViewsWithIds.put(R.id.shop_goods_detail_fragment_titlebar_share, 15);
    }

    public ShopGoodsDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots means the root plus the 15 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ShopGoodsDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. Slot 0 becomes layoutView. LayoutDetailNavigatorBinding.bind runs
        // only when slot 1 is non-null, giving null otherwise. That binding is never registered as
        // contained, so invalidateAll and hasPendingBindings here never reach it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (bindings[1] != null) ? com.chaos.module_shop.databinding.LayoutDetailNavigatorBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            );
        // Resets the root's tag after mapping, then stores this binding on the root and schedules
        // the first pass.
        this.layoutView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only bit, so any nonzero value means a pass is pending.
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
        // No variables exist, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every call returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only clears the flag, since the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
