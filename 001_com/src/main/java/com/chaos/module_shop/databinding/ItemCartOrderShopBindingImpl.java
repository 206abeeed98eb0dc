/*
 * Concrete binding for a cart order item layout with 36 id-tagged views and no variables.
 * mapBindings fills a 37-slot array, slot 0 with the root and slots 1 to 36 by id. The constructor
 * casts each slot into the parent's field of the same position. The single dirty bit only marks
 * the first pending pass, and executeBindings clears it without updating any view.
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
public class ItemCartOrderShopBindingImpl extends ItemCartOrderShopBinding  {

    /**
     * Null because this binding pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are listed alphabetically and numbered 1 to 36 in that order. Inserting an id in the
        // middle shifts every later slot, and the casts in the constructor must shift with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check, 1);
        sViewsWithIds.put(R.id.coupon, 2);
        sViewsWithIds.put(R.id.coupon_layout, 3);
        sViewsWithIds.put(R.id.coupon_value, 4);
        sViewsWithIds.put(R.id.coupons_not_valid_layout, 5);
        sViewsWithIds.put(R.id.delivery_fee, 6);
        sViewsWithIds.put(R.id.delivery_fee_layout, 7);
        sViewsWithIds.put(R.id.delivery_fee_value, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.line3, 11);
        sViewsWithIds.put(R.id.line4, 12);
        sViewsWithIds.put(R.id.line5, 13);
        sViewsWithIds.put(R.id.line6, 14);
        sViewsWithIds.put(R.id.line7, 15);
        sViewsWithIds.put(R.id.merchant_tips, 16);
        sViewsWithIds.put(R.id.order_now, 17);
        sViewsWithIds.put(R.id.pack_fee_layout, 18);
        sViewsWithIds.put(R.id.packfee, 19);
        sViewsWithIds.put(R.id.packfee_value, 20);
        sViewsWithIds.put(R.id.productRecyclerView, 21);
        sViewsWithIds.put(R.id.promotion, 22);
        sViewsWithIds.put(R.id.promotion_layout, 23);
        sViewsWithIds.put(R.id.promotion_tips, 24);
        sViewsWithIds.put(R.id.promotion_value, 25);
        sViewsWithIds.put(R.id.store, 26);
        sViewsWithIds.put(R.id.store_layout, 27);
        sViewsWithIds.put(R.id.tips, 28);
        sViewsWithIds.put(R.id.total_amount, 29);
        sViewsWithIds.put(R.id.total_amount_layout, 30);
        sViewsWithIds.put(R.id.total_layout, 31);
        sViewsWithIds.put(R.id.total_tips, 32);
        sViewsWithIds.put(R.id.tvTag, 33);
        sViewsWithIds.put(R.id.vat, 34);
        sViewsWithIds.put(R.id.vat_layout, 35);
        sViewsWithIds.put(R.id.vat_value, 36);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemCartOrderShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is root slot 0 plus the 36 ids. The count must exceed the largest slot number, or
        // mapBindings has no place for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ItemCartOrderShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or building the binding throws
        // ClassCastException. Slot 1 is a CheckBox and slot 26 a CheckedTextView, unlike the plain
        // TextViews around them, and slots 9 to 15 are typed only as View.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.CheckedTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then links root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the dirty bit and requests a pass, which here only clears the bit again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use; it stands for nothing but a pending pass.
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
            // Reports every variable id as set while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    /**
     * Any nonzero value means a pass is pending; invalidateAll in the constructor narrows this to
     * 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
