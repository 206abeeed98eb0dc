/*
 * Concrete binding for shop_small_shop_fragment. At construction it walks the inflated view tree
 * once and collects views into a 33-slot array keyed by the static include and id tables. It then
 * passes those slots to the parent constructor, which fills the public fields. The only observed
 * state is the included search binding, tracked as local field 0: a change report from it sets a
 * dirty bit, and a rebind clears the bits and forwards execution to that nested binding. This
 * layout's own views carry no bound expressions, and mDirtyFlags is read and written only under
 * the instance lock.
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_shop.BR;
import com.chaos.module_shop.R;

public class ShopSmallShopFragmentBindingImpl extends ShopSmallShopFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 33 slots cover every view that gets a reference. Slot 2 is the container into which
        // shop_search_layout is included, and that include's binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(2, 
            new String[] {"shop_search_layout"},
            new int[] {4},
            new int[] {R.layout.shop_search_layout});
        // Maps each view id to its slot, for example R.id.empty_layout to 3 and
        // R.id.batch_operation to 30. Slots 0 to 2 are not listed here and are located through
        // their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_layout, 3);
        sViewsWithIds.put(R.id.small_shop_top_layout, 5);
        sViewsWithIds.put(R.id.help_back, 6);
        sViewsWithIds.put(R.id.small_shop_share, 7);
        sViewsWithIds.put(R.id.shop_goods_special_topic_fragment_tvTitle, 8);
        sViewsWithIds.put(R.id.iv_classify, 9);
        sViewsWithIds.put(R.id.tv_small_shop_name, 10);
        sViewsWithIds.put(R.id.tv_global_tag, 11);
        sViewsWithIds.put(R.id.iv_vip_seller, 12);
        sViewsWithIds.put(R.id.tv_small_shop_id, 13);
        sViewsWithIds.put(R.id.tv_selection, 14);
        sViewsWithIds.put(R.id.make_up_setting, 15);
        sViewsWithIds.put(R.id.filter_layout, 16);
        sViewsWithIds.put(R.id.price, 17);
        sViewsWithIds.put(R.id.sales_volume, 18);
        sViewsWithIds.put(R.id.new_products, 19);
        sViewsWithIds.put(R.id.filters, 20);
        sViewsWithIds.put(R.id.layout, 21);
        sViewsWithIds.put(R.id.left_recyclerView, 22);
        sViewsWithIds.put(R.id.top_layout, 23);
        sViewsWithIds.put(R.id.layout_select_all, 24);
        sViewsWithIds.put(R.id.cb_select_all, 25);
        sViewsWithIds.put(R.id.tv_select_all, 26);
        sViewsWithIds.put(R.id.batch_setting, 27);
        sViewsWithIds.put(R.id.refreshLayout, 28);
        sViewsWithIds.put(R.id.right_recyclerView, 29);
        sViewsWithIds.put(R.id.batch_operation, 30);
        sViewsWithIds.put(R.id.tv_remove, 31);
        sViewsWithIds.put(R.id.tv_change_price, 32);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView0 to mboundView2 hold slots 0, 1 and 2: the root FrameLayout and two containers
     * without ids. mboundView2 is the host of the included search layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills the 33-slot array in one pass over root, and the private constructor below
     * consumes that array.
     */
    public ShopSmallShopFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ShopSmallShopFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is just the search binding at id 0.
        // Each later cast reads the slot the id table assigned to that view, for example slot 30
        // for batchOperation.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.CheckBox) bindings[25]
            , (bindings[3] != null) ? com.chaos.module_shop.databinding.LayoutMicorEmptyBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.chaos.module_shop.common.view.DrawableTextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (com.chaos.module_shop.databinding.ShopSearchLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (com.chaos.module_shop.common.view.DrawableTextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the tag that marked this id-less view for lookup, now that the reference is held
        // in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Links the nested search binding to this one, so a rebind it requests is routed through
        // this binding.
        setContainedBinding(this.searchLayoutSearch);
        // Stores this binding on the root view's tag so a later lookup by view returns it.
        setRootTag(root);
        // Runs last, after every field is set, because invalidateAll touches searchLayoutSearch
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 is only ever set by onChangeSearchLayoutSearch, while this method writes 0x2 and
        // drops any earlier bits. Either way the value is nonzero, which is all hasPendingBindings
        // checks.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, because this binding's own rebind only forwards
        // to it.
        searchLayoutSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending while any bit is set here, or while the nested search binding has
            // pending work even though this one is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchLayoutSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored by this binding; the value is ignored and true is returned for
        // every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the nested search binding observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        searchLayoutSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the search binding, the only one counted by the constructor; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchLayoutSearch((com.chaos.module_shop.databinding.ShopSearchLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchLayoutSearch(com.chaos.module_shop.databinding.ShopSearchLayoutBinding SearchLayoutSearch, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true to request a rebind;
        // a change to a single field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before any work starts, so a change reported while the
        // nested binding executes sets a fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing in this layout's own views is bound, so the rebind consists only of running the
        // nested search binding.
        executeBindingsOn(searchLayoutSearch);
    }
}
