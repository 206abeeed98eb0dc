/*
 * Resolves the views of the opening result layout once, at construction, and hands them to
 * FragmentMerchantServiceOpenResultBinding. mapBindings fills a 15-entry array from sViewsWithIds,
 * with the root in slot 0. As with the other binding objects, a rebind only clears mDirtyFlags,
 * because no variables or observable fields are bound.
 */
package com.chaos.module_coolcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_coolcash.R;

public class FragmentMerchantServiceOpenResultBindingImpl extends FragmentMerchantServiceOpenResultBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 14 hold the views with ids; slot 0 is reserved for the root, so the array has 15
     * entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.tv_des_1, 2);
        sViewsWithIds.put(R.id.tv_des_2, 3);
        sViewsWithIds.put(R.id.tv_des_3, 4);
        sViewsWithIds.put(R.id.tv_1, 5);
        sViewsWithIds.put(R.id.tv_2, 6);
        sViewsWithIds.put(R.id.tv_3, 7);
        sViewsWithIds.put(R.id.img_step_1, 8);
        sViewsWithIds.put(R.id.img_step_2, 9);
        sViewsWithIds.put(R.id.img_step_3, 10);
        sViewsWithIds.put(R.id.iv_result_logo, 11);
        sViewsWithIds.put(R.id.des_first, 12);
        sViewsWithIds.put(R.id.des_last, 13);
        sViewsWithIds.put(R.id.re_submit, 14);
    }
    /**
     * The root ConstraintLayout has no public field in the superclass, so it is kept here to clear
     * its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMerchantServiceOpenResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMerchantServiceOpenResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order; for example, desFirst receives
        // bindings[12], the view with id des_first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's marker tag after mapping, and before setRootTag links this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field value with 1, leaving one rebind pending until
        // executeBindings sets it to 0.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and keeps nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Any nonzero value makes hasPendingBindings report true; only executeBindings returns it to
     * 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
