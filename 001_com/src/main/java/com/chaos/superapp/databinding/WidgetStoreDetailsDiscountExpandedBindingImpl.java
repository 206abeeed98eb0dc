/*
 * Binds the expanded store-details discount layout to its 27 id-bearing views plus the root. This
 * layout declares no variables or expressions. The static id table tells mapBindings which slot of
 * a 28-element array each view goes into, and the private constructor hands those slots to the
 * superclass fields by position. A dirty flag guarded by the instance lock links invalidateAll,
 * hasPendingBindings and executeBindings. Because nothing is bound, a rebind only clears that
 * flag.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class WidgetStoreDetailsDiscountExpandedBindingImpl extends WidgetStoreDetailsDiscountExpandedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is kept for the
     * root, so the ids take slots 1 through 27. If the layout changes, these indexes must stay in
     * step with the casts in the private constructor; for example, R.id.delivery at 8 must meet
     * the TextView cast of bindings[8].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shop_info_layout, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.merchant_name_expanded, 3);
        sViewsWithIds.put(R.id.rate, 4);
        sViewsWithIds.put(R.id.rate_count, 5);
        sViewsWithIds.put(R.id.work_hour, 6);
        sViewsWithIds.put(R.id.line_delivery, 7);
        sViewsWithIds.put(R.id.delivery, 8);
        sViewsWithIds.put(R.id.tvLateToPay, 9);
        sViewsWithIds.put(R.id.expand_iv, 10);
        sViewsWithIds.put(R.id.pro_tips, 11);
        sViewsWithIds.put(R.id.hs_store_coupon, 12);
        sViewsWithIds.put(R.id.cl_store_coupon, 13);
        sViewsWithIds.put(R.id.cl_super_coupon_get, 14);
        sViewsWithIds.put(R.id.cl_delivery_coupon_buy, 15);
        sViewsWithIds.put(R.id.cl_store_coupon_get, 16);
        sViewsWithIds.put(R.id.prom_recyclerview, 17);
        sViewsWithIds.put(R.id.notice, 18);
        sViewsWithIds.put(R.id.notice_content, 19);
        sViewsWithIds.put(R.id.time_title, 20);
        sViewsWithIds.put(R.id.labels_business, 21);
        sViewsWithIds.put(R.id.business_hour, 22);
        sViewsWithIds.put(R.id.shop_cusine_title, 23);
        sViewsWithIds.put(R.id.shop_cusine, 24);
        sViewsWithIds.put(R.id.payment_method_title, 25);
        sViewsWithIds.put(R.id.payment_method, 26);
        sViewsWithIds.put(R.id.view_bottom, 27);
    }

    public WidgetStoreDetailsDiscountExpandedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 28 is one more than the highest slot in sViewsWithIds, so every index from 0 to
        // 27 fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private WidgetStoreDetailsDiscountExpandedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no fields are observed. Each argument's
        // position must match the superclass constructor's parameter order, which is not the slot
        // order (the first argument is bindings[22]).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (com.chaos.superapp.home.view.StoreDeliveryCouponBuyView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.chaos.superapp.home.view.StoreCouponGetView) bindings[16]
            , (com.chaos.superapp.home.view.StoreSuperCouponBuyView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (com.chaos.lib_common.widget.LablesView) bindings[21]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[6]
            );
        // bindings[0] is the root view. Its tag is cleared once mapBindings has used it, and
        // setRootTag then attaches this binding to the root so the binding can be found again from
        // the view.
        this.clDiscountExpandedMain.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single dirty bit and schedules the first
        // rebind.
        invalidateAll();
    }

    /**
     * Writes the dirty bit under the lock before calling requestRebind, so the scheduled
     * executeBindings finds work pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because both the initial all-ones
     * value and invalidateAll leave the flags nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables: the id and object go unused and true is returned for any
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a rebind only resets the flags to 0, and hasPendingBindings
     * then returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
