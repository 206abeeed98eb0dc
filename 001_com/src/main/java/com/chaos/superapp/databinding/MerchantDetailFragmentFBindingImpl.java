/*
 * Builds the concrete binding for merchant_detail_fragment_f. It captures 47 views by id, plus the
 * root, into one array, casts each slot into the matching base class field, and tracks a single
 * dirty flag. The binding stores no variables and observes no fields, so executeBindings only
 * clears that flag. Its real work is finding every view once, at construction.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.lib_common.widget.TRefreshHeader;
import com.chaos.superapp.R;
import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantDetailFragmentFBindingImpl extends MerchantDetailFragmentFBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id to slot table used by mapBindings. For example, R.id.order goes to slot 39, which the
        // constructor casts to BLTextView and passes as the order argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.view_img_cover, 2);
        sViewsWithIds.put(R.id.view_img_cover_bottom, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.title_layout, 7);
        sViewsWithIds.put(R.id.back_icon, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.igv_fav_gray, 10);
        sViewsWithIds.put(R.id.igv_search, 11);
        sViewsWithIds.put(R.id.share_iv, 12);
        sViewsWithIds.put(R.id.msg, 13);
        sViewsWithIds.put(R.id.igv_read, 14);
        sViewsWithIds.put(R.id.title_layout2, 15);
        sViewsWithIds.put(R.id.toplayout, 16);
        sViewsWithIds.put(R.id.back_icon2, 17);
        sViewsWithIds.put(R.id.title2, 18);
        sViewsWithIds.put(R.id.igv_fav, 19);
        sViewsWithIds.put(R.id.igv_search_up, 20);
        sViewsWithIds.put(R.id.share_iv2, 21);
        sViewsWithIds.put(R.id.msg2, 22);
        sViewsWithIds.put(R.id.igv_read2, 23);
        sViewsWithIds.put(R.id.tab_real_layout, 24);
        sViewsWithIds.put(R.id.tab_line_real, 25);
        sViewsWithIds.put(R.id.tab_layout_real, 26);
        sViewsWithIds.put(R.id.backg, 27);
        sViewsWithIds.put(R.id.cl_amount_change_layout, 28);
        sViewsWithIds.put(R.id.tv_order_amount_change, 29);
        sViewsWithIds.put(R.id.shop_cart_layout, 30);
        sViewsWithIds.put(R.id.discount_info, 31);
        sViewsWithIds.put(R.id.sub_cart_layout, 32);
        sViewsWithIds.put(R.id.deliver_icon, 33);
        sViewsWithIds.put(R.id.total_layout, 34);
        sViewsWithIds.put(R.id.sub_tv, 35);
        sViewsWithIds.put(R.id.total_dis_amount, 36);
        sViewsWithIds.put(R.id.tv_rate_total_dis_amount, 37);
        sViewsWithIds.put(R.id.tv_activity_dis_amount, 38);
        sViewsWithIds.put(R.id.order, 39);
        sViewsWithIds.put(R.id.rest_layout, 40);
        sViewsWithIds.put(R.id.online_layout, 41);
        sViewsWithIds.put(R.id.deliver_icon3, 42);
        sViewsWithIds.put(R.id.rest, 43);
        sViewsWithIds.put(R.id.deliver_icon2, 44);
        sViewsWithIds.put(R.id.store_busy_layout, 45);
        sViewsWithIds.put(R.id.tv_similiar_store_title, 46);
        sViewsWithIds.put(R.id.tv_similiar_store, 47);
    }

    public MerchantDetailFragmentFBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 48 slots: the root at 0 plus ids in slots 1 to 47.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private MerchantDetailFragmentFBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field-name order, not slot order. Slot 0, the
        // root, is passed as contentLayout, and each cast must match the real view class in the
        // layout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[17]
            , (View) bindings[27]
            , (ConstraintLayout) bindings[28]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[33]
            , (ImageView) bindings[44]
            , (ImageView) bindings[42]
            , (TextView) bindings[31]
            , (TRefreshHeader) bindings[5]
            , (ImageView) bindings[19]
            , (ImageView) bindings[10]
            , (ImageView) bindings[14]
            , (ImageView) bindings[23]
            , (ImageView) bindings[11]
            , (ImageView) bindings[20]
            , (ImageView) bindings[1]
            , (ImageView) bindings[13]
            , (ImageView) bindings[22]
            , (ConstraintLayout) bindings[41]
            , (BLTextView) bindings[39]
            , (RecyclerView) bindings[6]
            , (SmartRefreshLayout) bindings[4]
            , (TextView) bindings[43]
            , (ConstraintLayout) bindings[40]
            , (ImageView) bindings[12]
            , (ImageView) bindings[21]
            , (ConstraintLayout) bindings[30]
            , (ConstraintLayout) bindings[45]
            , (BLLinearLayout) bindings[32]
            , (AppCompatTextView) bindings[35]
            , (TabLayout) bindings[26]
            , (View) bindings[25]
            , (ConstraintLayout) bindings[24]
            , (TextView) bindings[9]
            , (TextView) bindings[18]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[16]
            , (AppCompatTextView) bindings[36]
            , (ConstraintLayout) bindings[34]
            , (AppCompatTextView) bindings[38]
            , (TextView) bindings[29]
            , (AppCompatTextView) bindings[37]
            , (TextView) bindings[47]
            , (TextView) bindings[46]
            , (View) bindings[2]
            , (View) bindings[3]
            );
        // contentLayout is the root here, so this clears the root's tag. Unlike
        // MerchantDetailFragmentBindingImpl, which keeps its root in a private field, this binding
        // exposes the root as a public field.
        this.contentLayout.setTag(null);

        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Called after all fields are set, because it marks the binding dirty and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing but a full invalidation ever makes this
                // binding dirty.
                mDirtyFlags = 0x1L;
        }
        // The rebind runs later through the base class, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, but nothing is kept and no view changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll lowers the value to 0x1;
     * executeBindings then lowers it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
