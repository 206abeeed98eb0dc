/*
 * Binds the logistics info fragment layout by mapping views into array slots and handing them to
 * the parent binding's fields. A static table maps view ids to slots in a 24-entry array, which
 * mapBindings fills from the inflated tree. The private constructor then passes those slots, cast
 * to their widget types, to the parent binding's fields. The layout has no variables or observed
 * fields, so the dirty-flag methods only track whether a rebind was requested, and executeBindings
 * just clears that flag.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public class LogisticsInfoFragmentBindingImpl extends LogisticsInfoFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index in the bindings array. Slots 0 and 1 are left out because the
        // root and mboundView1 are found by their binding tags rather than by id. The highest
        // index here, 23, is why the array holds 24 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logisticsInfo, 2);
        sViewsWithIds.put(R.id.layout_info, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.layout_tracking_num, 5);
        sViewsWithIds.put(R.id.tv_order_num_title, 6);
        sViewsWithIds.put(R.id.tv_order_num, 7);
        sViewsWithIds.put(R.id.tv_order_num_copy, 8);
        sViewsWithIds.put(R.id.tv_website_title, 9);
        sViewsWithIds.put(R.id.tv_website, 10);
        sViewsWithIds.put(R.id.tv_website_copy, 11);
        sViewsWithIds.put(R.id.layout_contact_detail, 12);
        sViewsWithIds.put(R.id.tv_contract_detail, 13);
        sViewsWithIds.put(R.id.layout_contact, 14);
        sViewsWithIds.put(R.id.tv_contract_num, 15);
        sViewsWithIds.put(R.id.recycler_number, 16);
        sViewsWithIds.put(R.id.layout_telegram, 17);
        sViewsWithIds.put(R.id.tv_telegram, 18);
        sViewsWithIds.put(R.id.recycler_telegram, 19);
        sViewsWithIds.put(R.id.freight_detailed_title, 20);
        sViewsWithIds.put(R.id.recycler_view_freight_detail, 21);
        sViewsWithIds.put(R.id.recycler_view_logistics_info, 22);
        sViewsWithIds.put(R.id.tv_empty, 23);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public LogisticsInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 24 must exceed every slot index in sViewsWithIds, or mapBindings would write
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LogisticsInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so this binding observes no fields. Arguments follow the
        // parent constructor's parameter order, not slot order: slot 20 (freight_detailed_title)
        // comes first and slot 14 second. The logisticsInfo view in slot 2 is wrapped in its own
        // LayoutLogisticsInfoBinding, or passed as null when absent.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , bindings[2] != null ? LayoutLogisticsInfoBinding.bind((View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tag removes the layout's binding marker from the root scroll view now that
        // it has been mapped; mboundView1 gets the same treatment just below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup of the binding for
        // that root returns this instance.
        setRootTag(root);
        // This marks the binding dirty and schedules a rebind. With nothing to bind, the pending
        // pass only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidation sets only bit 0, the single flag in the mapping below. Any nonzero
                // value makes hasPendingBindings report true.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the result is true whatever id is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0 in the constructor), so a change notice never
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared. There are no expressions to evaluate, so views keep
            // whatever state the fragment code gives them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
