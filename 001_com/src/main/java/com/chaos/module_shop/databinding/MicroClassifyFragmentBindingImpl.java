/*
 * Concrete binding for the micro classify layout, which nests a store search binding inside the
 * title layout. mapBindings fills a 20-slot array using both the include table and the id table.
 * The constructor passes the slots to the parent fields and registers the search binding as
 * contained. That one observed field drives the dirty flags: changes in the search binding set bit
 * 0, and invalidateAll sets bit 1. Invalidation, pending checks, lifecycle owner and execution are
 * each forwarded to the search binding so both rebind together.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.BR;
import com.chaos.module_shop.R;

public class MicroClassifyFragmentBindingImpl extends MicroClassifyFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same 20 slots. setIncludes records that slot 1 (the
        // title layout) holds the shop_store_search_layout include, whose root goes to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"shop_store_search_layout"},
            new int[] {3},
            new int[] {com.chaos.module_shop.R.layout.shop_store_search_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 3 are absent here because the tagged title layout and the include are mapped
        // through the tables above. Slot 17 is the view stored in the layout_4 field.
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.back_img, 4);
        sViewsWithIds.put(R.id.view1, 5);
        sViewsWithIds.put(R.id.header_layout, 6);
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.layout_name, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.tv_global_tag, 10);
        sViewsWithIds.put(R.id.good_store_tag, 11);
        sViewsWithIds.put(R.id.tv_store_id, 12);
        sViewsWithIds.put(R.id.iv_like, 13);
        sViewsWithIds.put(R.id.store_info_error, 14);
        sViewsWithIds.put(R.id.img_empty, 15);
        sViewsWithIds.put(R.id.view_line, 16);
        sViewsWithIds.put(R.id.layout, 17);
        sViewsWithIds.put(R.id.left_recyclerView, 18);
        sViewsWithIds.put(R.id.right_recyclerView, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MicroClassifyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MicroClassifyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: field 0 is the contained search binding watched by
        // onFieldChange. Slot 2 is wrapped with LayoutMicorEmptyBinding.bind, or passed as null
        // when that view is absent.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , bindings[2] != null ? LayoutMicorEmptyBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.chaos.module_shop.databinding.ShopStoreSearchLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the contained binding makes its changes reach onFieldChange as local field
        // 0. Without this step the parent would not learn that the search bar needs rebinding.
        setContainedBinding(this.storeLayoutSearch);
        // titleLayout is found by tag (slot 1) rather than by id, so its tag is cleared like the
        // root's.
        this.titleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full invalidation, and bit 0 is reserved for search binding
                // changes, so the two causes stay distinct.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the search bar.
        storeLayoutSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the search binding still counts, so callers that wait for no
        // pending bindings do not skip it.
        if (storeLayoutSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding lets lifecycle-aware observers in the search layout follow the same owner as
        // this binding.
        storeLayoutSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id falls through to false.
                return onChangeStoreLayoutSearch((com.chaos.module_shop.databinding.ShopStoreSearchLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoreLayoutSearch(com.chaos.module_shop.databinding.ShopStoreSearchLayoutBinding StoreLayoutSearch, int fieldId) {
        // Only a BR._all notice, meaning the whole child changed, marks the parent dirty; any
        // other field id returns false and leaves the flags alone. For example, flags at 0 become
        // 0x1, and hasPendingBindings then returns true.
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
        synchronized(this) {
            // The parent clears its own flags first, then executeBindingsOn runs the search
            // binding's pending work, so this pass ends with both up to date.
            mDirtyFlags = 0;
        }
        executeBindingsOn(storeLayoutSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeLayoutSearch
        flag 1 (0x2L): null
    flag mapping end*/
}
