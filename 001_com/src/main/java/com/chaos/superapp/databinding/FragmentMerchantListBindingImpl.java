/*
 * Connects the fragment_merchant_list views to the fields of FragmentMerchantListBinding. Twenty
 * ids get slots 1 to 20, and mapBindings collects the views into a 21-slot array with the root at
 * slot 0. The private constructor passes them up in the base constructor's order. The root is kept
 * here in mboundView0 because the base class has no field for it. With no variables and no
 * observed fields, a rebind only clears the dirty flag.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class FragmentMerchantListBindingImpl extends FragmentMerchantListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns. For example, R.id.layout at slot
        // 9 ends up in the base field layout_4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 1);
        sViewsWithIds.put(R.id.location, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.msg, 4);
        sViewsWithIds.put(R.id.igv_read, 5);
        sViewsWithIds.put(R.id.unread_num, 6);
        sViewsWithIds.put(R.id.cuisine, 7);
        sViewsWithIds.put(R.id.sort_by_p, 8);
        sViewsWithIds.put(R.id.layout, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.location_fail_layout, 12);
        sViewsWithIds.put(R.id.layout_location, 13);
        sViewsWithIds.put(R.id.location_disable_tv, 14);
        sViewsWithIds.put(R.id.disable_tips_tv, 15);
        sViewsWithIds.put(R.id.go_setting, 16);
        sViewsWithIds.put(R.id.manual_setting, 17);
        sViewsWithIds.put(R.id.shadow, 18);
        sViewsWithIds.put(R.id.cart, 19);
        sViewsWithIds.put(R.id.red_point, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMerchantListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 21 covers the root at slot 0 plus the twenty mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMerchantListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameters, not slot order: slot 1 (backIcon) comes first, but
        // slot 19 (cart) comes second. If a slot number changes, its cast here must change with
        // it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so the all-ones flag becomes 1 and the first
        // rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is only read or written inside blocks synchronized on this.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidateAll until the next executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registers zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass binds nothing; resetting the flag to 0 ends it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
