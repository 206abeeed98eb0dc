/*
 * Generated subclass for the style-2 sub-fragment layout. mapBindings fills a 10-slot array: slot
 * 0 is the root ConstraintLayout, slots 2 to 9 come from the id table, and slot 1 is the only slot
 * with no table entry. The constructor passes the slots to the parent in field order, wraps the
 * included layout, clears tags, and starts the dirty-flag cycle shared by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public class ShopGoodsSpecialTopicSubStyle2FragmentBindingImpl extends ShopGoodsSpecialTopicSubStyle2FragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slot 0 is the root and slot 1 is filled without an id
        // entry.
        sViewsWithIds.put(R.id.layout_dialog, 2);
        sViewsWithIds.put(R.id.layout_recommend, 3);
        sViewsWithIds.put(R.id.tv_popular, 4);
        sViewsWithIds.put(R.id.tv_recommend, 5);
        sViewsWithIds.put(R.id.iv_recommend_change_style, 6);
        sViewsWithIds.put(R.id.filter_layout_top, 7);
        sViewsWithIds.put(R.id.smart_refresh, 8);
        sViewsWithIds.put(R.id.recycler_view_products, 9);
    }

    public ShopGoodsSpecialTopicSubStyle2FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ShopGoodsSpecialTopicSubStyle2FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes filterPop and slot 0 becomes layoutView. The included layout in slot 2 is
        // wrapped as a DialogSpecialThreeLevelBinding, or null is passed if no view was found
        // there.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , bindings[2] != null ? DialogSpecialThreeLevelBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // filterPop and the root both lose their tags here, before setRootTag stores this binding
        // on the root.
        this.filterPop.setTag(null);
        this.layoutView.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions exist, so clearing the flags completes the pass and
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
