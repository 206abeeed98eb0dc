/*
 * Concrete binding for login_with_psw_new_fragment. A static table gives each identified view id a
 * slot in an array, mapBindings fills that array by walking the view tree, and the private
 * constructor passes the slots to the parent constructor in its parameter order. The layout
 * declares no variables or observed fields, so mDirtyFlags only records whether a rebind was
 * requested. executeBindings writes nothing to the views and just clears that flag. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class LoginWithPswNewFragmentBindingImpl extends LoginWithPswNewFragmentBinding {

    /**
     * Null because this layout has no included layouts, so mapBindings has no include table to
     * follow.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 holds the root
        // layout, so numbering starts at 1. Example: R.id.close_iv maps to 1, so bindings[1]
        // becomes closeIv.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 1);
        sViewsWithIds.put(R.id.tips, 2);
        sViewsWithIds.put(R.id.input_layout, 3);
        sViewsWithIds.put(R.id.prefix_btn, 4);
        sViewsWithIds.put(R.id.prefix_line, 5);
        sViewsWithIds.put(R.id.line_view, 6);
        sViewsWithIds.put(R.id.phone, 7);
        sViewsWithIds.put(R.id.clear, 8);
        sViewsWithIds.put(R.id.psw_input_cl, 9);
        sViewsWithIds.put(R.id.psw_input_edt, 10);
        sViewsWithIds.put(R.id.psw_line_v, 11);
        sViewsWithIds.put(R.id.submit, 12);
        sViewsWithIds.put(R.id.forget_psw_tv, 13);
        sViewsWithIds.put(R.id.social_tips, 14);
        sViewsWithIds.put(R.id.view1, 15);
        sViewsWithIds.put(R.id.social_tv, 16);
        sViewsWithIds.put(R.id.view2, 17);
        sViewsWithIds.put(R.id.psw_login_tv, 18);
        sViewsWithIds.put(R.id.facebook, 19);
        sViewsWithIds.put(R.id.wechat, 20);
        sViewsWithIds.put(R.id.checked_iv, 21);
        sViewsWithIds.put(R.id.agreement1, 22);
        sViewsWithIds.put(R.id.guideline, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginWithPswNewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots cover the root at 0 plus the 23 ids at 1 to 23; if a view id is added to the
        // table, this count must rise with it or the new slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LoginWithPswNewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent's parameter list, not slot order: agreement1 is first
        // and comes from slot 22, checkedIv is second and comes from slot 21. The 0 is the
        // observed-field count.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag on the slot-0 layout before setRootTag records this binding on the root,
        // so later lookups of that root return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and it means a rebind has been requested.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // variableId and the value are ignored; every call returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock keeps hasPendingBindings consistent; no view is
            // changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
