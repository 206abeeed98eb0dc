/*
 * Concrete binding for shop_store_classification_fragment. Construction collects 20 view slots
 * from the inflated tree using the include and id tables, hands them to the parent constructor,
 * and then links the included search binding. That nested binding is the single observed local
 * field: when it reports a whole-binding change, a dirty bit is set. Each rebind clears the bits
 * under the instance lock and runs the nested binding's bindings. No expressions are bound on this
 * layout's own views.
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_shop.BR;
import com.chaos.module_shop.R;

public class ShopStoreClassificationFragmentBindingImpl extends ShopStoreClassificationFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots in all. Slot 1 is the container of the included shop_store_search_layout,
        // and that include's binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"shop_store_search_layout"},
            new int[] {2},
            new int[] {R.layout.shop_store_search_layout});
        // Id-to-slot table, for example R.id.back_img to 3 and R.id.right_recyclerView to 19.
        // Slots 0 and 1 are not listed because they are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_img, 3);
        sViewsWithIds.put(R.id.share, 4);
        sViewsWithIds.put(R.id.header_layout, 5);
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.like, 7);
        sViewsWithIds.put(R.id.layout_name, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.tv_global_tag, 10);
        sViewsWithIds.put(R.id.iv_go, 11);
        sViewsWithIds.put(R.id.tag_phone, 12);
        sViewsWithIds.put(R.id.phone, 13);
        sViewsWithIds.put(R.id.tag_saletime, 14);
        sViewsWithIds.put(R.id.saletime, 15);
        sViewsWithIds.put(R.id.view_line, 16);
        sViewsWithIds.put(R.id.layout, 17);
        sViewsWithIds.put(R.id.left_recyclerView, 18);
        sViewsWithIds.put(R.id.right_recyclerView, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShopStoreClassificationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns the 20-slot array consumed by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ShopStoreClassificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the search binding at id 0. barCl comes from slot 1, the
        // include host, rather than from an id lookup.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (com.chaos.module_shop.databinding.ShopStoreSearchLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[16]
            );
        // barCl was located by its tag, so the tag is cleared once the reference is stored; the
        // root in slot 0 is handled the same way below.
        this.barCl.setTag(null);
        // Links the nested search binding to this one before invalidateAll, which depends on
        // layoutSearch being set.
        setContainedBinding(this.layoutSearch);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after all fields and the nested link
        // exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x2. Bit 0x1 is only set by
                // onChangeLayoutSearch, and any nonzero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, because this binding's rebind only forwards
        // to it.
        layoutSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has bits set or if the nested search binding has its
            // own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding stores no variables; the argument is dropped and true comes back for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the nested search binding on the same lifecycle owner as this one.
        layoutSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the search binding, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSearch((com.chaos.module_shop.databinding.ShopStoreSearchLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSearch(com.chaos.module_shop.databinding.ShopStoreSearchLayoutBinding LayoutSearch, int fieldId) {
        // A BR._all change marks bit 0x1 and requests a rebind by returning true; single-field
        // changes are ignored.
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
        // Clearing before running the nested binding lets a change reported in the meantime set a
        // new bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The whole rebind is the nested search binding's execution.
        executeBindingsOn(layoutSearch);
    }
}
