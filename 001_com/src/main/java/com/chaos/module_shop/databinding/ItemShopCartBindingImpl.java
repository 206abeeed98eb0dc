/*
 * Wires the shop-cart item layout to typed view references without binding any data. The public
 * constructor asks the data-binding library to walk the inflated tree into a 45-slot array. The
 * private constructor casts each slot to its view type and hands the views up in parameter order.
 * The remaining overrides only set and clear a dirty flag. mDirtyFlags is the one piece of state
 * shared by invalidateAll, hasPendingBindings and executeBindings, and each of them reads or
 * writes it only under the instance lock.
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_shop.R;

public class ItemShopCartBindingImpl extends ItemShopCartBinding {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot that mapBindings fills in the bindings array. Slot 0 is left
     * for the root, so the ids take slots 1 to 44.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must stay unique and below the count passed to mapBindings, which is 45; a
        // higher number would not fit the array.
        sViewsWithIds.put(R.id.store_layout, 1);
        sViewsWithIds.put(R.id.check, 2);
        sViewsWithIds.put(R.id.layout_store_name, 3);
        sViewsWithIds.put(R.id.store, 4);
        sViewsWithIds.put(R.id.tv_tag_oversea, 5);
        sViewsWithIds.put(R.id.product_recyclerView, 6);
        sViewsWithIds.put(R.id.vat_layout, 7);
        sViewsWithIds.put(R.id.line_view, 8);
        sViewsWithIds.put(R.id.vat, 9);
        sViewsWithIds.put(R.id.vat_value, 10);
        sViewsWithIds.put(R.id.pack_fee_layout, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.packfee, 13);
        sViewsWithIds.put(R.id.packfee_value, 14);
        sViewsWithIds.put(R.id.delivery_fee_layout, 15);
        sViewsWithIds.put(R.id.line3, 16);
        sViewsWithIds.put(R.id.delivery_fee, 17);
        sViewsWithIds.put(R.id.delivery_fee_value, 18);
        sViewsWithIds.put(R.id.promotion_layout, 19);
        sViewsWithIds.put(R.id.line4, 20);
        sViewsWithIds.put(R.id.promotion_flag_tv, 21);
        sViewsWithIds.put(R.id.promotion, 22);
        sViewsWithIds.put(R.id.promotion_value, 23);
        sViewsWithIds.put(R.id.promotion_flag_less_tv, 24);
        sViewsWithIds.put(R.id.promotion_less_prod, 25);
        sViewsWithIds.put(R.id.promotion_value_less_prod, 26);
        sViewsWithIds.put(R.id.promotion_flag_first_tv, 27);
        sViewsWithIds.put(R.id.promotion_first, 28);
        sViewsWithIds.put(R.id.promotion_value_first, 29);
        sViewsWithIds.put(R.id.promotion_tips, 30);
        sViewsWithIds.put(R.id.coupons_not_valid_layout, 31);
        sViewsWithIds.put(R.id.line5, 32);
        sViewsWithIds.put(R.id.tips, 33);
        sViewsWithIds.put(R.id.coupon_layout, 34);
        sViewsWithIds.put(R.id.line6, 35);
        sViewsWithIds.put(R.id.coupon, 36);
        sViewsWithIds.put(R.id.coupon_value, 37);
        sViewsWithIds.put(R.id.total_layout, 38);
        sViewsWithIds.put(R.id.line7, 39);
        sViewsWithIds.put(R.id.total_amount_layout, 40);
        sViewsWithIds.put(R.id.total_tips, 41);
        sViewsWithIds.put(R.id.total_amount, 42);
        sViewsWithIds.put(R.id.merchant_tips, 43);
        sViewsWithIds.put(R.id.order_now, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Used when the layout is inflated through the data-binding library. It collects all views
     * first so that the private constructor only has to cast them.
     */
    public ItemShopCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the array size: the root at index 0 plus the 44 id slots above. Since order_now is
        // mapped to 44, bindings[44] is the last slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ItemShopCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so onFieldChange never has anything to
        // track. Each cast reads the slot that sViewsWithIds gave that id: bindings[2] is the
        // check CheckBox and bindings[6] is the SwipeRecyclerView. The argument order must match
        // the superclass constructor, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.CheckedTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Index 0 holds the root itself, because mapBindings places it there.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root that mapBindings reads. setRootTag then stores this binding
        // on the root, so ViewDataBinding can find it again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit 0x1 rather than ORing it in. The field starts at -1L,
                // so a binding is already dirty before this call.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: 1 after invalidateAll, or -1 before it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is not kept anywhere; every variableId is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass because no expressions are evaluated. After
            // this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
