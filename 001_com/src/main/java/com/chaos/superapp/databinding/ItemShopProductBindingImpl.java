/*
 * Wires one shop product item layout to its views through Android data binding with no bound
 * variables. The static table gives each view id a slot number. The public constructor has
 * mapBindings fill a 26-slot array from the inflated tree, and the private constructor passes each
 * slot, cast to its view type, to the superclass. Dirty flags are read and written under this
 * object's lock. They start all set, invalidateAll sets them to 1 and requests a rebind, and
 * executeBindings clears them without writing to any view.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.superapp.R;

public class ItemShopProductBindingImpl extends ItemShopProductBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0 is kept for the root, so
        // the 25 child entries use 1 to 25 and the array needs 26 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.prod_new_flag, 2);
        sViewsWithIds.put(R.id.speedLogo, 3);
        sViewsWithIds.put(R.id.name_layout, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.prop, 6);
        sViewsWithIds.put(R.id.sold, 7);
        sViewsWithIds.put(R.id.labels_promotion, 8);
        sViewsWithIds.put(R.id.tv_price_after_discount, 9);
        sViewsWithIds.put(R.id.infact_amount, 10);
        sViewsWithIds.put(R.id.amount, 11);
        sViewsWithIds.put(R.id.tv_rate_infact_amount, 12);
        sViewsWithIds.put(R.id.tv_rate_amount, 13);
        sViewsWithIds.put(R.id.barrier_amount, 14);
        sViewsWithIds.put(R.id.add_img, 15);
        sViewsWithIds.put(R.id.count, 16);
        sViewsWithIds.put(R.id.sub_img, 17);
        sViewsWithIds.put(R.id.sold_out, 18);
        sViewsWithIds.put(R.id.red_point, 19);
        sViewsWithIds.put(R.id.barrier, 20);
        sViewsWithIds.put(R.id.product_restrict_view, 21);
        sViewsWithIds.put(R.id.view_for_zh, 22);
        sViewsWithIds.put(R.id.barrier_restrict, 23);
        sViewsWithIds.put(R.id.bottom_line, 24);
        sViewsWithIds.put(R.id.view_bottom, 25);
    }

    public ItemShopProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemShopProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument tells the superclass to watch 0 observable fields. The remaining
        // arguments follow the superclass parameter order, not slot order, which is why slot 15
        // comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (com.chaos.lib_common.widget.LablesView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.chaos.superapp.zcommon.view.ProductRestrictView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[22]
            );
        // Slot 0 is the root, so clItemShop is the root layout. Its tag is cleared after mapping,
        // and setRootTag then stores this binding on root.
        this.clItemShop.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that a first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit. Any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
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
            // The layout declares no variables, so nothing is stored and every id, known or not,
            // yields true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work here, since no expressions bind data to the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
