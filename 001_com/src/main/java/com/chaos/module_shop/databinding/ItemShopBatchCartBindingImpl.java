/*
 * Binds a layout of 44 id-mapped child views (a check box, text views, image view, nested layouts,
 * divider views and a SwipeRecyclerView) under a ConstraintLayout root to a concrete
 * ViewDataBinding. The static table gives each id a slot, the public constructor has mapBindings
 * fill a 45-slot array, and the private constructor passes the views to the superclass and keeps
 * the root. No variables or observed fields exist. The dirty flags therefore only pass through
 * invalidateAll, which sets one bit and asks for a rebind, and executeBindings, which clears them.
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_shop.R;

public class ItemShopBatchCartBindingImpl extends ItemShopBatchCartBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // 44 ids fill slots 1 to 44. Each slot is read back by index in the private constructor;
        // for example, R.id.check is put at 2 and bindings[2] is cast to CheckBox. Moving a slot
        // here means moving its index there too.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public ItemShopBatchCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 45 is one root slot plus 44 table slots, so it must stay above the highest
        // slot number in the table, 44.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ItemShopBatchCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, which is sorted by view name rather
        // than by slot, so each argument picks its slot by index. A wrong index yields the wrong
        // view or a ClassCastException. The 0 is the count of observable local fields, and there
        // are none.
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
        // Slot 0 is not in the id table; mapBindings puts the root view there.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then stores this binding
        // against the root so the view can be mapped back to its binding later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a first executeBindings, so hasPendingBindings
        // reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this matches hasPendingBindings and executeBindings, which read and clear the
        // same flags. Bit 0x1 is the only flag in the mapping at the end of the class.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind queues executeBindings for a later pass instead of running it on this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Before the constructor's invalidateAll, the field
            // holds all ones. Afterwards it holds 0x1 until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id; the call reports true whatever variableId and value are
        // passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are cleared; there are no binding expressions to evaluate, so views keep
        // whatever other code sets on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
