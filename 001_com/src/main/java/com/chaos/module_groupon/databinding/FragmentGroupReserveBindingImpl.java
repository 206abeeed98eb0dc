/*
 * Builds the reserve-screen binding by walking the inflated view tree once and handing each view
 * to the fields of the base class. The static sViewsWithIds table maps every view id to a slot in
 * a bindings array, mapBindings fills that array, and the private constructor casts each slot to
 * its field type. The layout has no variables or observed fields, so the dirty flag is the only
 * state: the constructor marks the binding dirty and requests a rebind, and executeBindings just
 * clears the flag.
 */
package com.chaos.module_groupon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

/**
 * Binding for fragment_group_reserve.xml, a layout that declares no variables: it only caches the id-bearing
 * views and the root, so a rebind has nothing to apply.
 */
public class FragmentGroupReserveBindingImpl extends FragmentGroupReserveBinding {

    /**
     * There are no included layouts, so the null is passed straight to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root LinearLayout, so the ids take slots 1 to 12. Any new
        // id-bearing view needs the next free slot and a larger count in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.left_month_iv, 2);
        sViewsWithIds.put(R.id.month_year_tv, 3);
        sViewsWithIds.put(R.id.right_month_iv, 4);
        sViewsWithIds.put(R.id.day_recycler_view, 5);
        sViewsWithIds.put(R.id.time_recycler_view, 6);
        sViewsWithIds.put(R.id.iv_reduce_number, 7);
        sViewsWithIds.put(R.id.tv_reserve_number_value, 8);
        sViewsWithIds.put(R.id.iv_add_number, 9);
        sViewsWithIds.put(R.id.et_booker_name, 10);
        sViewsWithIds.put(R.id.et_mobile_phone, 11);
        sViewsWithIds.put(R.id.tv_confirm_reverse, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 13 is the size of the array: the root at slot 0 plus the twelve ids in sViewsWithIds. It
     * must exceed the largest slot, 12.
     */
    public FragmentGroupReserveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentGroupReserveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the indices jump. backIv is slot 1
        // because R.id.back_iv maps to 1, and the next argument, dayRecyclerView, is slot 5 from
        // R.id.day_recycler_view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root so that setRootTag can record this binding there. The
        // binding can later be looked up from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, because there are no variables to track separately.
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

    /**
     * Stores nothing and returns true for every variableId, since the layout has no variable to
     * receive it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write to the views. Clearing the flags under the lock makes
     * hasPendingBindings return false afterwards; for example, 0x1 becomes 0.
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
