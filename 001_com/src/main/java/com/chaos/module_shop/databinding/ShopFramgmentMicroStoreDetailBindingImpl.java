/*
 * Concrete binding for the micro store detail layout. Static tables give each view id and the
 * included search layout a slot, mapBindings fills a 33-slot array from the inflated tree, and the
 * constructor passes those slots into the parent's fields. The layout has no variables or
 * expressions, so the remaining work is dirty-flag tracking. Invalidation, pending checks, the
 * lifecycle owner and execution are also forwarded to the included storeLayoutSearch binding.
 * Every method here that touches mDirtyFlags does so under the instance lock.
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_shop.BR;
import com.chaos.module_shop.R;

public class ShopFramgmentMicroStoreDetailBindingImpl extends ShopFramgmentMicroStoreDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 33 slots are laid out as follows: slot 0 is the root, slot 1 the title layout, slot
        // 2 the included binding, and slots 3 to 32 the id-mapped views. setIncludes says the view
        // in slot 1 contains the include of shop_store_search_layout, and its binding goes into
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, 
            new String[] {"shop_store_search_layout"},
            new int[] {2},
            new int[] {R.layout.shop_store_search_layout});
        // Each resource id maps to a slot. For example, R.id.address maps to 20, which is why the
        // constructor reads the address TextView from bindings[20].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_img_store, 3);
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.bar, 6);
        sViewsWithIds.put(R.id.layout_detail, 7);
        sViewsWithIds.put(R.id.header_layout, 8);
        sViewsWithIds.put(R.id.logo, 9);
        sViewsWithIds.put(R.id.like, 10);
        sViewsWithIds.put(R.id.layout_name, 11);
        sViewsWithIds.put(R.id.ll_name, 12);
        sViewsWithIds.put(R.id.name, 13);
        sViewsWithIds.put(R.id.tv_global_tag, 14);
        sViewsWithIds.put(R.id.iv_go, 15);
        sViewsWithIds.put(R.id.tag_phone, 16);
        sViewsWithIds.put(R.id.phone, 17);
        sViewsWithIds.put(R.id.tag_saletime, 18);
        sViewsWithIds.put(R.id.saletime, 19);
        sViewsWithIds.put(R.id.address, 20);
        sViewsWithIds.put(R.id.storehead_img, 21);
        sViewsWithIds.put(R.id.store_info_error, 22);
        sViewsWithIds.put(R.id.img_empty, 23);
        sViewsWithIds.put(R.id.view_line, 24);
        sViewsWithIds.put(R.id.recyclerView_classification, 25);
        sViewsWithIds.put(R.id.filter_layout, 26);
        sViewsWithIds.put(R.id.synthesis_volume, 27);
        sViewsWithIds.put(R.id.sales_volume, 28);
        sViewsWithIds.put(R.id.price, 29);
        sViewsWithIds.put(R.id.new_products, 30);
        sViewsWithIds.put(R.id.filters, 31);
        sViewsWithIds.put(R.id.recyclerView, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShopFramgmentMicroStoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the slot array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ShopFramgmentMicroStoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0 for storeLayoutSearch, the only id
        // onFieldChange handles. Each argument is cast from the slot given by the static tables.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.chaos.module_shop.databinding.ShopStoreSearchLayoutBinding) bindings[2]
            , (com.chaos.module_shop.common.view.CustomRoundAngleImageView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the tag the layout gave the root once mapping has read it. titleLayout gets the
        // same reset below.
        this.mboundView0.setTag(null);
        setContainedBinding(this.storeLayoutSearch);
        this.titleLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so a rebind happens even though no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this call narrows it to 0x2, which is
                // flag 1, the whole-layout bit. Flag 0 (0x1) is reserved for storeLayoutSearch
                // changes. Invalidation also cascades into the included binding.
                mDirtyFlags = 0x2L;
        }
        storeLayoutSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or the included binding still has work.
            // The included check runs outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (storeLayoutSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner as this one.
        storeLayoutSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStoreLayoutSearch((com.chaos.module_shop.databinding.ShopStoreSearchLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoreLayoutSearch(com.chaos.module_shop.databinding.ShopStoreSearchLayoutBinding StoreLayoutSearch, int fieldId) {
        // Only a change reported as BR._all sets flag 0 and returns true to request a rebind. A
        // single-field change returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any variableId is reported as accepted and nothing
        // is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before forwarding, so a change that arrives during the pass sets
            // them again instead of being lost.
            mDirtyFlags = 0;
        }
        // The only binding work is to run the included layout's pending bindings.
        executeBindingsOn(storeLayoutSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeLayoutSearch
        flag 1 (0x2L): null
    flag mapping end*/
}
