/*
 * Builds the concrete store-detail binding by walking the inflated tree once with mapBindings into
 * 50 slots, then casting each slot to its field's type. One child is tracked: the included search
 * layout's binding, storeLayoutSearch. mDirtyFlags records pending work, with bit 0x1 set when
 * that child reports a change and bit 0x2 set by invalidateAll. executeBindings clears the flags
 * and then runs the child's pending bindings. The layout declares no variables, so setVariable
 * stores nothing and reports true for every id.
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.BR;
import com.chaos.module_shop.R;

public class ShopFragmentStoreDetailBindingImpl extends ShopFragmentStoreDetailBinding  {

    /**
     * Sized to 50 to match the slot count passed to mapBindings, so the include index below lands
     * inside the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        // Inside the view in slot 2 (titleLayout), the include of shop_store_search_layout is put
        // into slot 4. This is why slot 4 is cast to ShopStoreSearchLayoutBinding rather than to a
        // view.
        sIncludes.setIncludes(2, 
            new String[] {"shop_store_search_layout"},
            new int[] {4},
            new int[] {R.layout.shop_store_search_layout});
        // Maps view ids to slot indexes for views found by id; slots 0, 1 and 2 are absent because
        // mapBindings finds the root, layoutView and titleLayout by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        // The cart layout's root is found by id only. The constructor wraps slot 3 with
        // LayoutShopCarBinding.bind, and it is never registered as a child, so changes in it are
        // not tracked here.
        sViewsWithIds.put(R.id.layout_shop_car, 3);
        sViewsWithIds.put(R.id.bg_img, 5);
        sViewsWithIds.put(R.id.bar, 6);
        sViewsWithIds.put(R.id.detail_layout, 7);
        sViewsWithIds.put(R.id.header_layout, 8);
        sViewsWithIds.put(R.id.logo, 9);
        sViewsWithIds.put(R.id.like, 10);
        sViewsWithIds.put(R.id.layout_name, 11);
        sViewsWithIds.put(R.id.name, 12);
        sViewsWithIds.put(R.id.tv_global_tag, 13);
        sViewsWithIds.put(R.id.iv_go, 14);
        sViewsWithIds.put(R.id.tag_phone, 15);
        sViewsWithIds.put(R.id.phone, 16);
        sViewsWithIds.put(R.id.tag_saletime, 17);
        sViewsWithIds.put(R.id.saletime, 18);
        sViewsWithIds.put(R.id.tag_location, 19);
        sViewsWithIds.put(R.id.address, 20);
        sViewsWithIds.put(R.id.storehead_img, 21);
        sViewsWithIds.put(R.id.banner, 22);
        sViewsWithIds.put(R.id.store_info_error, 23);
        sViewsWithIds.put(R.id.img_empty, 24);
        sViewsWithIds.put(R.id.view_line, 25);
        sViewsWithIds.put(R.id.store_tab, 26);
        sViewsWithIds.put(R.id.tab_item_all, 27);
        sViewsWithIds.put(R.id.tab_item_storelive, 28);
        sViewsWithIds.put(R.id.recyclerView_classification, 29);
        sViewsWithIds.put(R.id.filter_layout, 30);
        sViewsWithIds.put(R.id.synthesis_volume, 31);
        sViewsWithIds.put(R.id.sales_volume, 32);
        sViewsWithIds.put(R.id.price, 33);
        sViewsWithIds.put(R.id.new_products, 34);
        sViewsWithIds.put(R.id.filters, 35);
        sViewsWithIds.put(R.id.refreshLayout, 36);
        sViewsWithIds.put(R.id.recyclerView, 37);
        sViewsWithIds.put(R.id.empty_layout, 38);
        sViewsWithIds.put(R.id.img, 39);
        sViewsWithIds.put(R.id.textView4, 40);
        sViewsWithIds.put(R.id.refreshLayout_store, 41);
        sViewsWithIds.put(R.id.recyclerView_store, 42);
        sViewsWithIds.put(R.id.empty_layout_store, 43);
        sViewsWithIds.put(R.id.img_store, 44);
        sViewsWithIds.put(R.id.textView4_store, 45);
        sViewsWithIds.put(R.id.back_img, 46);
        sViewsWithIds.put(R.id.share, 47);
        sViewsWithIds.put(R.id.bottom_layout, 48);
        sViewsWithIds.put(R.id.phone_call, 49);
    }
    /**
     * Root FrameLayout from slot 0; kept privately, since the parent class exposes no field for
     * it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * root must be the root of an inflated shop_fragment_store_detail. mapBindings fills a 50-slot
     * array, and the private constructor casts its entries.
     */
    public ShopFragmentStoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 local field, the one observed child with local id 0. Each cast must sit in the
     * parent's parameter order; for example, slot 20, assigned to R.id.address above, becomes the
     * address field.
     */
    private ShopFragmentStoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[46]
            , (com.youth.banner.Banner) bindings[22]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (bindings[3] != null) ? com.chaos.module_shop.databinding.LayoutShopCarBinding.bind((View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[36]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[41]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.chaos.module_shop.databinding.ShopStoreSearchLayoutBinding) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[26]
            , (com.chaos.module_shop.common.view.CustomRoundAngleImageView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (com.google.android.material.tabs.TabItem) bindings[27]
            , (com.google.android.material.tabs.TabItem) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[25]
            );
        // Clears the tags that mapBindings used to locate these tagged views, leaving their view
        // tags empty for other use.
        this.layoutView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of storeLayoutSearch, which the invalidate,
        // pending-check and execute paths below rely on.
        setContainedBinding(this.storeLayoutSearch);
        this.titleLayout.setTag(null);
        // Tags the root with this binding so a later lookup on the same root returns this instance
        // instead of building another.
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass runs executeBindings, and with it the
        // search child's bindings.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, which drops a pending 0x1; the child is invalidated
     * directly, so its work is still redone.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags here holds this lock, because change callbacks and
        // the binding pass may run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        storeLayoutSearch.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending if this binding's own flags are nonzero or the search child has work. For
     * example, with flags at 0 but a child change queued, the result is true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (storeLayoutSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * There are no layout variables to assign, so any id is accepted and ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwards the owner so that the included search layout observes lifecycle-aware data against
     * the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        storeLayoutSearch.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the search child, is observed; any other id returns false and triggers
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStoreLayoutSearch((com.chaos.module_shop.databinding.ShopStoreSearchLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true to request a rebind;
     * changes to single fields of the child return false.
     */
    private boolean onChangeStoreLayoutSearch(com.chaos.module_shop.databinding.ShopStoreSearchLayoutBinding StoreLayoutSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are cleared under the lock before the child runs, so a change arriving during the
     * child's pass sets a bit again and is picked up on the next pass. The field starts with all
     * bits set, but the constructor's invalidateAll reduces it to 0x2.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding sets no view values itself; the only work is flushing the search child's
        // pending bindings.
        executeBindingsOn(storeLayoutSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeLayoutSearch
        flag 1 (0x2L): null
    flag mapping end*/
}
