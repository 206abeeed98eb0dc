/*
 * Concrete binding for item_cart_shop that takes its 35 id-bearing views from a slot array and
 * hands them to ItemCartShopBinding's constructor. The static sViewsWithIds table gives each view
 * id a slot number. mapBindings fills a 36-slot array whose slot 0 is the root ConstraintLayout,
 * and the private constructor casts each slot to the matching field type. No variables or
 * observable fields are bound: invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear mDirtyFlags under the instance lock.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.superapp.R;

public class ItemCartShopBindingImpl extends ItemCartShopBinding  {

    /**
     * No included layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put pairs a view id with its index in the bindings array. Indices 1 to 35 are all
        // distinct and index 0 is left for the root, so the size passed to mapBindings must stay
        // one more than the highest index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.store_layout, 1);
        sViewsWithIds.put(R.id.check, 2);
        sViewsWithIds.put(R.id.store, 3);
        sViewsWithIds.put(R.id.product_recyclerView, 4);
        sViewsWithIds.put(R.id.vat_layout, 5);
        sViewsWithIds.put(R.id.line_view, 6);
        sViewsWithIds.put(R.id.vat, 7);
        sViewsWithIds.put(R.id.vat_value, 8);
        sViewsWithIds.put(R.id.pack_fee_layout, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.packfee, 11);
        sViewsWithIds.put(R.id.packfee_value, 12);
        sViewsWithIds.put(R.id.delivery_fee_layout, 13);
        sViewsWithIds.put(R.id.line3, 14);
        sViewsWithIds.put(R.id.delivery_fee, 15);
        sViewsWithIds.put(R.id.delivery_fee_value, 16);
        sViewsWithIds.put(R.id.promotion_layout, 17);
        sViewsWithIds.put(R.id.line4, 18);
        sViewsWithIds.put(R.id.promotion, 19);
        sViewsWithIds.put(R.id.promotion_value, 20);
        sViewsWithIds.put(R.id.promotion_tips, 21);
        sViewsWithIds.put(R.id.coupons_not_valid_layout, 22);
        sViewsWithIds.put(R.id.line5, 23);
        sViewsWithIds.put(R.id.tips, 24);
        sViewsWithIds.put(R.id.coupon_layout, 25);
        sViewsWithIds.put(R.id.line6, 26);
        sViewsWithIds.put(R.id.coupon, 27);
        sViewsWithIds.put(R.id.coupon_value, 28);
        sViewsWithIds.put(R.id.total_layout, 29);
        sViewsWithIds.put(R.id.line7, 30);
        sViewsWithIds.put(R.id.total_amount_layout, 31);
        sViewsWithIds.put(R.id.total_tips, 32);
        sViewsWithIds.put(R.id.total_amount, 33);
        sViewsWithIds.put(R.id.merchant_tips, 34);
        sViewsWithIds.put(R.id.order_now, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCartShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 slots = 35 mapped ids + the root slot. Example: R.id.order_now maps to 35, so
        // bindings[35] becomes the orderNow TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ItemCartShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked. The casts follow the
        // superclass parameter order, not slot order: check is bindings[2], while coupon is
        // bindings[27].
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.CheckedTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the layout root, kept privately, and its tag is cleared once mapping has
        // finished.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, so a later DataBindingUtil.getBinding
        // or bind on that view can find it.
        setRootTag(root);
        // Field initializers run after the super constructor returns, so mDirtyFlags is all ones
        // at this point. invalidateAll narrows it to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock because executeBindings clears it under the
        // same lock. 0x1L is the only bit this class uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind queues executeBindings instead of running it immediately.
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
        // Nothing is stored; every call reports true, whatever the id or value.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
