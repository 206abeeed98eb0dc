/*
 * Concrete binding for help_goods_detail_fragment that finds each identified view once and binds
 * no data. mapBindings walks the tree and fills an array at the slots given by a static id table;
 * the private constructor casts those slots into the superclass fields. The dirty-flag methods
 * share mDirtyFlags under a lock on the binding, and with no variables the only work
 * executeBindings does is clearing it.
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_shop.R;

public class HelpGoodsDetailFragmentBindingImpl extends HelpGoodsDetailFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null is passed to mapBindings.
        sIncludes = null;
        // Slot 0 holds the root FrameLayout, so ids start at 1; 23 entries plus the root give the
        // array size of 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detail_recycle, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.back_iv, 3);
        sViewsWithIds.put(R.id.goods_share_iv, 4);
        sViewsWithIds.put(R.id.goods_call_iv, 5);
        sViewsWithIds.put(R.id.goods_search_iv, 6);
        sViewsWithIds.put(R.id.shop_goods_detail_fragment_titlebar, 7);
        sViewsWithIds.put(R.id.titlebar_back, 8);
        sViewsWithIds.put(R.id.shop_goods_detail_fragment_titlebar_tab, 9);
        sViewsWithIds.put(R.id.shop_goods_detail_fragment_titlebar_share, 10);
        sViewsWithIds.put(R.id.shop_goods_detail_fragment_titlebar_phone, 11);
        sViewsWithIds.put(R.id.tv_invite, 12);
        sViewsWithIds.put(R.id.layout_bottom, 13);
        sViewsWithIds.put(R.id.layout_chat, 14);
        sViewsWithIds.put(R.id.iv_customer_service, 15);
        sViewsWithIds.put(R.id.tv_customer_service, 16);
        sViewsWithIds.put(R.id.layout_buy_now, 17);
        sViewsWithIds.put(R.id.tv_original_product_price, 18);
        sViewsWithIds.put(R.id.lay_take_away, 19);
        sViewsWithIds.put(R.id.tv_take_away, 20);
        sViewsWithIds.put(R.id.tv_newClientMsg, 21);
        sViewsWithIds.put(R.id.layout_help_record, 22);
        sViewsWithIds.put(R.id.iv_help_record, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HelpGoodsDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 24-slot array indexed as in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private HelpGoodsDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. Each cast reads the slot for that view's
        // id, e.g. backIv is bindings[3] because R.id.back_iv was put at 3, and detailRecycle is
        // bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            );
        // The root comes from slot 0; clearing its tag and calling setRootTag lets
        // DataBindingUtil.getBinding(root) return this binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass so pending bindings report true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings first runs, since the field
            // starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so only the flags are reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
