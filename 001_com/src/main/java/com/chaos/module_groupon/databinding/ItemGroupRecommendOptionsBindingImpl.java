/*
 * Concrete binding for the options row that has a picture. mapBindings walks the inflated tree
 * once into a three-slot array. The private constructor passes slot 1 as the picture, slot 0 as
 * the root ConstraintLayout (exposed as layout_4) and slot 2 as the title. With no variables, the
 * only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.chaos.module_groupon.databinding;

import android.view.View;

import com.chaos.module_groupon.R;

public class ItemGroupRecommendOptionsBindingImpl extends ItemGroupRecommendOptionsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_options_pic, 1);
        sViewsWithIds.put(R.id.tv_options_title, 2);
    }

    public ItemGroupRecommendOptionsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGroupRecommendOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is itself a public field here (layout_4), so bindings[0] goes straight to the
        // base constructor and no private rootLayout field is kept.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // layout_4 is the root view, so its layout tag is cleared before setRootTag stores this
        // binding on it.
        this.layout_4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, because the
            // constructor's invalidateAll leaves bit 0 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
}
