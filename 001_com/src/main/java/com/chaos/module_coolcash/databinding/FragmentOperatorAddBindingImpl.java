/*
 * Concrete binding for fragment_operator_add that registers twelve view ids in slots 1 to 12 and
 * has the base class collect those views plus the root into an array. It then hands them to the
 * abstract parent. The root ConstraintLayout has no public field, so it is kept privately in
 * mboundView0. The binding has no variables, so its update cycle is one dirty bit that
 * invalidateAll sets and executeBindings clears, both under the instance lock.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public class FragmentOperatorAddBindingImpl extends FragmentOperatorAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots start at 1 because slot 0 is the root. For example, R.id.account_edittext is slot 5
     * and reaches accountEdittext as bindings[5].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_account, 1);
        sViewsWithIds.put(R.id.tv_account_title, 2);
        sViewsWithIds.put(R.id.layout_input_account, 3);
        sViewsWithIds.put(R.id.tv_855, 4);
        sViewsWithIds.put(R.id.account_edittext, 5);
        sViewsWithIds.put(R.id.close_iv, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.tv_name_title, 8);
        sViewsWithIds.put(R.id.tv_name_value, 9);
        sViewsWithIds.put(R.id.rv_permission, 10);
        sViewsWithIds.put(R.id.layout_done, 11);
        sViewsWithIds.put(R.id.tv_done, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Array size 13 is the root at slot 0 plus the twelve registered ids.
     */
    public FragmentOperatorAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the parent's parameter type, so a view of another type at that slot would
     * throw ClassCastException here.
     */
    private FragmentOperatorAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.chaos.module_coolcash.common.view.SKT1EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The parent has no field for the root, so it is kept here. Clearing its tag and then
        // calling setRootTag attaches this binding to the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with one dirty bit and schedules the first
        // execution.
        invalidateAll();
    }

    /**
     * One bit covers the whole layout because nothing is bound to variables.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work until executeBindings clears the flags.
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
     * Accepts any id and keeps nothing, as the class has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The local field count is 0, so no observables are registered and no change ever drives this
     * method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags; no view values are set.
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
