/*
 * Concrete binding for login_with_psw_v_two_fragment. A static table gives each identified view id
 * an array slot, mapBindings fills the slots from the inflated tree, and the private constructor
 * casts them into the parent's parameter order. With no variables or observed fields, mDirtyFlags
 * only tracks whether a rebind is pending. executeBindings clears that flag and touches no view.
 * The three flag methods share mDirtyFlags under the instance lock.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class LoginWithPswVTwoFragmentBindingImpl extends LoginWithPswVTwoFragmentBinding {

    /**
     * No included layouts, so no include table is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to slot, starting at 1 because slot 0 is the root layout; for example
        // R.id.tv_change_to_account maps to 18, and bindings[18] becomes tvChangeToAccount.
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
        sViewsWithIds.put(R.id.tv_change_to_account, 18);
        sViewsWithIds.put(R.id.agreement1, 19);
        sViewsWithIds.put(R.id.guideline, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginWithPswVTwoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots are the root at 0 plus the 20 ids at 1 to 20; adding an id to the table needs
        // this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LoginWithPswVTwoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: agreement1 first from slot 19, clear
        // second from slot 8, guideline from slot 20. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the slot-0 view's tag, then setRootTag records this binding on root so later
        // lookups return the same instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending flag so one binding pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, meaning a rebind is requested.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings outside the lock rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId and keeps nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag so hasPendingBindings turns false; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
