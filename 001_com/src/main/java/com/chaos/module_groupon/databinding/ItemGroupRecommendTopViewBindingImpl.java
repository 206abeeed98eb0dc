/*
 * Concrete binding for the top view layout. The public constructor collects the root and the
 * GridView into a two-slot array through mapBindings. The private constructor passes the GridView
 * up and keeps the root ConstraintLayout in a private field. No variables are declared, so a
 * rebind only clears a single dirty bit.
 */
package com.chaos.module_groupon.databinding;

import android.view.View;

import com.chaos.module_groupon.R;

public class ItemGroupRecommendTopViewBindingImpl extends ItemGroupRecommendTopViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the GridView needs an id entry. Slot 0 is reserved for the root, which gives the
        // count of 2 used in the public constructor.
        sViewsWithIds.put(R.id.list_recommend, 1);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemGroupRecommendTopViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGroupRecommendTopViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag records this binding on root and
        // invalidateAll schedules the first binding pass, which has nothing to set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing 0x1 replaces the all-ones start value, so after construction exactly one pending
        // pass is recorded.
        synchronized(this) {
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
            // Returns true for any variableId and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base was given a count of 0), so no change is
        // ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views. Resetting to 0 makes hasPendingBindings return
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
