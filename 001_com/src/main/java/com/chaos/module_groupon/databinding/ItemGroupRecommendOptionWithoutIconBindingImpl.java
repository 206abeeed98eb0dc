/*
 * Binds the option row layout that has a title text and a bottom divider view but no picture. The
 * public constructor walks the inflated tree once with mapBindings into a slot array, and the
 * private constructor hands slots 1 and 2 to the base binding and keeps slot 0, the root
 * ConstraintLayout, for itself. The layout has no variables or observable fields, so the only
 * state is a dirty flag: invalidateAll sets it and executeBindings clears it.
 */
package com.chaos.module_groupon.databinding;

import android.view.View;

import com.chaos.module_groupon.R;

public class ItemGroupRecommendOptionWithoutIconBindingImpl extends ItemGroupRecommendOptionWithoutIconBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills, so tv_options_title
        // lands in bindings[1] and view_bottom_line in bindings[2]; these numbers must match the
        // indexes read in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_options_title, 1);
        sViewsWithIds.put(R.id.view_bottom_line, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemGroupRecommendOptionWithoutIconBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 is the slot count: slot 0 for the root plus the two mapped ids. A smaller count would
        // leave no room for slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGroupRecommendOptionWithoutIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried in the layout, then setRootTag stores this binding on
        // root so a later bind of the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it marks one full rebind as pending until
                // executeBindings resets it.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every variableId as set and stores nothing, so the value passed in has no
            // effect.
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
}
