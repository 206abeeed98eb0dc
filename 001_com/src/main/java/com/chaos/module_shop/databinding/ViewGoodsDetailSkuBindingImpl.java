/*
 * Builds the goods detail SKU binding: it finds the root and all twenty-one id-tagged views in one
 * pass and hands them to the parent constructor. A single dirty-flag field then tracks whether a
 * rebind is pending. setVariable stores nothing and onFieldChange reports no change, so each
 * rebind only clears that flag. Calls run in a fixed order. The public constructor maps the views,
 * and the private one stores them, tags the root and calls invalidateAll. A later executeBindings
 * resets the flag.
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_shop.R;

public class ViewGoodsDetailSkuBindingImpl extends ViewGoodsDetailSkuBinding {

    /**
     * sIncludes is null, so mapping treats no part of the layout as an included layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sViewsWithIds maps each view id to its slot in the bindings array; slot 0 is not listed
     * because it holds the root, so the listed slots run 1 to 21.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_purchase_tips, 1);
        sViewsWithIds.put(R.id.tv_purchase_tips, 2);
        sViewsWithIds.put(R.id.avatar_iv, 3);
        sViewsWithIds.put(R.id.expand_image_layout, 4);
        sViewsWithIds.put(R.id.close_iv, 5);
        sViewsWithIds.put(R.id.price_tv, 6);
        sViewsWithIds.put(R.id.inventory_tv, 7);
        sViewsWithIds.put(R.id.tv_weight, 8);
        sViewsWithIds.put(R.id.tv_selected_specs, 9);
        sViewsWithIds.put(R.id.scroll_layout, 10);
        sViewsWithIds.put(R.id.size_recycle, 11);
        sViewsWithIds.put(R.id.layout_bottom, 12);
        sViewsWithIds.put(R.id.tag_quantity_tv, 13);
        sViewsWithIds.put(R.id.number_cl, 14);
        sViewsWithIds.put(R.id.sku_minus_iv, 15);
        sViewsWithIds.put(R.id.need_sum_tv, 16);
        sViewsWithIds.put(R.id.sku_add_iv, 17);
        sViewsWithIds.put(R.id.count_layout, 18);
        sViewsWithIds.put(R.id.tv_cancel, 19);
        sViewsWithIds.put(R.id.tv_confirm, 20);
        sViewsWithIds.put(R.id.submit_tv, 21);
    }

    public ViewGoodsDetailSkuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and fills an array of 22 slots: the root plus
        // the 21 ids above. For example, R.id.need_sum_tv goes to slot 16, which the private
        // constructor casts to the EditText needSumTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ViewGoodsDetailSkuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots must be passed in the parent constructor's argument order; slot 0, the root,
        // becomes skuViewLayout. Zero local fields means no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.lxj.xpopup.widget.VerticalRecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.chaos.module_shop.common.view.ScrollTextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // The tag on the root LinearLayout is cleared, and setRootTag then stores this binding on
        // root, where ViewDataBinding can look it up again from the view.
        this.skuViewLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use, and it replaces rather than adds to the previous
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as invalidateAll and executeBindings, so the check sees their
        // writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is held, so nothing is stored and true is returned for any variableId and
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views, so executing bindings only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
