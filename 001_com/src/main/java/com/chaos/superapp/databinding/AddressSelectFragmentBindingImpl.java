/*
 * Concrete binding for address_select_fragment that also owns the binding of an included
 * search_layout. The public constructor has mapBindings walk the tree into 25 slots, creating the
 * child binding for slot 1 from the sIncludes table. The private constructor casts the slots into
 * the parent's fields and registers the child as contained. Dirty bits record two causes:
 * invalidateAll sets 0x2, and a change reported by the child sets 0x1.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.BR;
import com.chaos.superapp.R;

public class AddressSelectFragmentBindingImpl extends AddressSelectFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 matches the slot count given to mapBindings. setIncludes with index 0 says the root
        // view in slot 0 contains an include named search_layout, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"search_layout"},
            new int[] {1},
            new int[] {com.chaos.superapp.R.layout.search_layout});
        // Slot 0 is the root and slot 1 is the included binding, so the ids are numbered from 2 to
        // 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.city_tv, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.locatin_layout, 4);
        sViewsWithIds.put(R.id.current_location, 5);
        sViewsWithIds.put(R.id.icon_location, 6);
        sViewsWithIds.put(R.id.location_tips, 7);
        sViewsWithIds.put(R.id.tv_current_location, 8);
        sViewsWithIds.put(R.id.select_in_map, 9);
        sViewsWithIds.put(R.id.icon_map, 10);
        sViewsWithIds.put(R.id.map_tips, 11);
        sViewsWithIds.put(R.id.history_layout, 12);
        sViewsWithIds.put(R.id.history_iv, 13);
        sViewsWithIds.put(R.id.history_tv, 14);
        sViewsWithIds.put(R.id.delete_history, 15);
        sViewsWithIds.put(R.id.history_recyclerview, 16);
        sViewsWithIds.put(R.id.address_layout, 17);
        sViewsWithIds.put(R.id.icon_address, 18);
        sViewsWithIds.put(R.id.address_tips, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.add_tv, 21);
        sViewsWithIds.put(R.id.manage_tv, 22);
        sViewsWithIds.put(R.id.search_layout, 23);
        sViewsWithIds.put(R.id.search_recyclerView, 24);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddressSelectFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private AddressSelectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, id 0, which onFieldChange routes to the search
        // binding. Arguments are cast in field order, not slot order: addTv reads bindings[21]
        // because R.id.add_tv was put at 21.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.FrameLayout) bindings[23]
            , (com.chaos.superapp.databinding.SearchLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the child send its rebind requests through this binding, rather than scheduling
        // them on its own.
        setContainedBinding(this.searchLayoutAddress);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so the next pass refreshes both layouts.
        searchLayoutAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding as well, so callers who
        // check only the parent still see it.
        if (searchLayoutAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so that the child observes the same lifecycle.
        searchLayoutAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, and it is the search binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchLayoutAddress((com.chaos.superapp.databinding.SearchLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchLayoutAddress(com.chaos.superapp.databinding.SearchLayoutBinding SearchLayoutAddress, int fieldId) {
        // Only a change reported for BR._all marks this binding dirty, by setting bit 0x1. Any
        // other fieldId returns false and schedules nothing.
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
            // The flags are cleared under the lock before the child runs, so a change that arrives
            // during the child pass sets fresh bits for the next rebind.
            mDirtyFlags = 0;
        }
        // No views of this layout are updated here; the only work is running the child's pending
        // bindings.
        executeBindingsOn(searchLayoutAddress);
    }
}
