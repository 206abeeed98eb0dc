/*
 * Binds the cart item layout's 44 identified views to typed fields and evaluates no data
 * expressions. The static table gives each view id a slot in the array that mapBindings fills from
 * the inflated tree. The private constructor casts each slot to its widget type and hands the
 * views to the superclass, then tags the root and requests a first bind. A single dirty-flag long,
 * guarded by this object's lock, is the only state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, because there are no variables or observed fields to
 * apply.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.superapp.R;

public class ItemCartBindingImpl extends ItemCartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 44 with no gaps, and slot 0 belongs to the root. A new id
        // here needs the next free number and a matching increase of the 45 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.store_layout, 1);
        sViewsWithIds.put(R.id.check_store, 2);
        sViewsWithIds.put(R.id.ll_store_name, 3);
        sViewsWithIds.put(R.id.store, 4);
        sViewsWithIds.put(R.id.labels_promotion, 5);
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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the array length: one slot for each mapped id plus the root. mapBindings walks the
        // view tree and stores each view whose id appears in sViewsWithIds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ItemCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by its sViewsWithIds number. For example, R.id.vat_value maps to
        // 10, so bindings[10] becomes the last TextView argument. The argument order must match
        // the superclass constructor: a wrong slot either throws ClassCastException or quietly
        // wires a different view of the same type. The 0 means no observable local fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLCheckBox) bindings[2]
            , (android.widget.TextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (com.chaos.lib_common.widget.LablesView) bindings[5]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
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
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Instantiate root view
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the root carried for mapping once the views are collected.
        // setRootTag on the next line then attaches this binding to the view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so the library can later look it up from the view.
        setRootTag(root);
        // Runs after every field is assigned, so the requested rebind starts from a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets a single bit rather than all ones; hasPendingBindings treats any non-zero value as
        // pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind queues executeBindings for later instead of
        // running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings first runs, because invalidateAll
            // leaves the flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true without storing the value; executeBindings
        // reads no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag. No expression exists to recompute, so a rebind leaves every view
        // as the layout inflated it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
