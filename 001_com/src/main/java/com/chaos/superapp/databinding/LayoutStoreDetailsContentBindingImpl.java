/*
 * Binds a layout whose root is an array of views, handing four mapped views (a text view, a plain
 * view, a tab layout and a view pager) to the parent class. The layout declares no variables or
 * observed fields, so only one dirty bit is tracked. Construction maps the views, clears their
 * tags, tags the roots and schedules a first rebind; executeBindings then only clears that bit.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutStoreDetailsContentBindingImpl extends LayoutStoreDetailsContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutStoreDetailsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the given roots and fills a four-slot array; with no includes and no
        // id table, the slot order alone fixes which cast below receives which view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private LayoutStoreDetailsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 is the tab layout and slots 1 to 3 the text view, plain view and pager; the 0
        // before them is the count of observed local fields.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.chaos.superapp.home.view.store.StoreCommonTabLayout) bindings[0]
            , (com.chaos.superapp.home.view.store.MyStoreViewPager) bindings[3]
            );
        this.bookNow.setTag(null);
        this.line.setTag(null);
        this.tabLayout.setTag(null);
        this.vpMain.setTag(null);
        setRootTag(roots);
        // Sets the single dirty bit and requests a rebind, so executeBindings runs once before the
        // first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below; assigning rather than OR-ing also
                // replaces the all-ones start value.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is accepted and true is returned without storing
        // anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
