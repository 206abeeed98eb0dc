/*
 * Concrete binding for storeinfo_fragment. mapBindings walks the inflated tree once and fills a
 * thirty-three-slot array: slot 0 is the NestedScrollView root, and slots 1 to 32 are the views
 * listed in sViewsWithIds. The private constructor then casts those slots into the superclass
 * fields by index. Nothing in the layout is bound to a variable, so the dirty flag only tracks
 * whether a pass is pending.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class StoreinfoFragmentBindingImpl extends StoreinfoFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shop_info_layout, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.merchant_name, 3);
        sViewsWithIds.put(R.id.rate, 4);
        sViewsWithIds.put(R.id.rate_count, 5);
        sViewsWithIds.put(R.id.work_hour, 6);
        sViewsWithIds.put(R.id.delivery, 7);
        sViewsWithIds.put(R.id.tvLateToPay, 8);
        sViewsWithIds.put(R.id.speedFlag, 9);
        sViewsWithIds.put(R.id.pro_tips, 10);
        sViewsWithIds.put(R.id.flexbox_store_coupon, 11);
        sViewsWithIds.put(R.id.cl_super_coupon_get, 12);
        sViewsWithIds.put(R.id.cl_delivery_coupon_buy, 13);
        sViewsWithIds.put(R.id.cl_store_coupon_get, 14);
        sViewsWithIds.put(R.id.prom_recyclerview, 15);
        sViewsWithIds.put(R.id.notice, 16);
        sViewsWithIds.put(R.id.notice_content, 17);
        sViewsWithIds.put(R.id.line3, 18);
        sViewsWithIds.put(R.id.time_title, 19);
        sViewsWithIds.put(R.id.shop_info, 20);
        sViewsWithIds.put(R.id.line4, 21);
        sViewsWithIds.put(R.id.shop_cusine_title, 22);
        sViewsWithIds.put(R.id.shop_cusine, 23);
        sViewsWithIds.put(R.id.line5, 24);
        sViewsWithIds.put(R.id.payment_method_title, 25);
        sViewsWithIds.put(R.id.payment_method, 26);
        sViewsWithIds.put(R.id.line6, 27);
        sViewsWithIds.put(R.id.loaction_title, 28);
        sViewsWithIds.put(R.id.location, 29);
        sViewsWithIds.put(R.id.line7, 30);
        sViewsWithIds.put(R.id.qualification, 31);
        sViewsWithIds.put(R.id.recyclerView, 32);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * All bits start set, so the binding counts as pending until invalidateAll narrows the flag to
     * bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StoreinfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 33 must hold every index in sViewsWithIds plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private StoreinfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. Slot 13 comes first
        // because clDeliveryCouponBuy is the first view parameter, and slot 6, work_hour, comes
        // last.
        super(bindingComponent, root, 0
            , (com.chaos.superapp.home.view.StoreDeliveryCouponBuyView) bindings[13]
            , (com.chaos.superapp.home.view.StoreCouponGetView) bindings[14]
            , (com.chaos.superapp.home.view.StoreSuperCouponBuyView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the inflation tag on the root; setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the pending flag is cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; this layout has no variables needing their own bits.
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
        synchronized(this) {
            // Clearing the flag is the whole pass, and hasPendingBindings then reports false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
