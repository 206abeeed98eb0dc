/*
 * Concrete binding for search_micro_result_fragment. It declares no variables, so it only maps
 * views into the superclass fields. mapBindings fills a 13-slot array: slot 0 is the root, slots 2
 * to 12 come from the ids in sViewsWithIds, and slot 1, which is absent from that map, is the view
 * found by its binding tag. The constructor casts each slot, wraps slot 2 in LayoutFilterBinding,
 * clears the tags and schedules the first rebind. The dirty-flag methods then track whether a
 * rebind is pending.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public class SearchMicroResultFragmentBindingImpl extends SearchMicroResultFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // filter_layout maps to slot 2, which the constructor turns into a LayoutFilterBinding
        // rather than keeping it as a plain view.
        sViewsWithIds.put(R.id.filter_layout, 2);
        sViewsWithIds.put(R.id.tap_view, 3);
        sViewsWithIds.put(R.id.search_layout_classify, 4);
        sViewsWithIds.put(R.id.layout_classification, 5);
        sViewsWithIds.put(R.id.recyclerView_classification, 6);
        sViewsWithIds.put(R.id.rel_store_classification_arrow, 7);
        sViewsWithIds.put(R.id.img_store_classification_more, 8);
        sViewsWithIds.put(R.id.layout_bestSellers, 9);
        sViewsWithIds.put(R.id.recyclerView_bestSellers, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    public SearchMicroResultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, one tagged view at slot 1 and 11 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SearchMicroResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (bindings[2] != null) ? com.chaos.module_shop.databinding.LayoutFilterBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[3]
            );
        // The app bar in slot 1 is located by its binding tag, so that tag is cleared after
        // mapping, just like the root container's.
        this.bar.setTag(null);
        // The root is kept in a private field because the superclass has no field for it.
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; requestRebind schedules executeBindings, which clears
                // it.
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
        // Every variable id is accepted and nothing is stored, since the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate; clearing the flag is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
