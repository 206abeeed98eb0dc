/*
 * Concrete binding for fragment_open_wallet that maps each view id to a slot in an array, lets the
 * base class fill that array from the inflated tree, and passes the slots to the abstract parent's
 * constructor. The layout has no variables and no observed fields, so the rebind cycle tracks a
 * single dirty bit. The constructor calls invalidateAll, which sets the bit and requests a rebind,
 * and executeBindings later just clears it. Every read and write of that bit is synchronized on
 * the instance, so threads see a consistent value.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public class FragmentOpenWalletBindingImpl extends FragmentOpenWalletBinding {

    /**
     * Null, so mapBindings maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 is reserved for the
     * root, so the registered slots run from 1 to 27.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_sub_title, 4);
        sViewsWithIds.put(R.id.layout_function, 5);
        sViewsWithIds.put(R.id.iv_fun1, 6);
        sViewsWithIds.put(R.id.iv_fun2, 7);
        sViewsWithIds.put(R.id.iv_fun3, 8);
        sViewsWithIds.put(R.id.iv_fun4, 9);
        sViewsWithIds.put(R.id.tv_fun1, 10);
        sViewsWithIds.put(R.id.tv_fun2, 11);
        sViewsWithIds.put(R.id.tv_fun3, 12);
        sViewsWithIds.put(R.id.tv_fun4, 13);
        sViewsWithIds.put(R.id.layout_steps, 14);
        sViewsWithIds.put(R.id.tv_open_steps_title, 15);
        sViewsWithIds.put(R.id.tv_step1, 16);
        sViewsWithIds.put(R.id.tv_step2, 17);
        sViewsWithIds.put(R.id.tv_step3, 18);
        sViewsWithIds.put(R.id.tv_step4, 19);
        sViewsWithIds.put(R.id.tv_step1_txt, 20);
        sViewsWithIds.put(R.id.tv_step2_txt, 21);
        sViewsWithIds.put(R.id.tv_step3_txt, 22);
        sViewsWithIds.put(R.id.tv_step4_txt, 23);
        sViewsWithIds.put(R.id.tv_btn_open, 24);
        sViewsWithIds.put(R.id.tv_tips, 25);
        sViewsWithIds.put(R.id.cb_conditions, 26);
        sViewsWithIds.put(R.id.tv_conditions, 27);
    }

    /**
     * Array size 28 is the root slot plus the 27 id slots; a smaller size would leave no room for
     * slot 27, which R.id.tv_conditions uses.
     */
    public FragmentOpenWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes the slot registered in sViewsWithIds, so R.id.cb_conditions, put at 26,
     * arrives as bindings[26] and becomes cbConditions. The argument order follows the parent's
     * parameter list, not the slot numbers.
     */
    private FragmentOpenWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag the binding runtime read while mapping the root, then setRootTag attaches
        // this binding to the root view so a later lookup on that view finds this instance.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Overwrites the field's all-ones start value with the single dirty bit and schedules the
        // first executeBindings.
        invalidateAll();
    }

    /**
     * Sets bit 0x1 and asks the base class to run executeBindings again. With no variables, this
     * one bit stands for the whole layout.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has run and cleared the flags.
     */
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
     * Stores nothing and returns true for any id, since this binding has no variable fields to
     * hold a value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 no observables are registered, so no field change ever reaches
     * this method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to push into the views, so running the bindings only clears the dirty
     * flags, under the same lock invalidateAll uses.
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
