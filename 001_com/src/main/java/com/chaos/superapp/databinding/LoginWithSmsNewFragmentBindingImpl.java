/*
 * Concrete binding for login_with_sms_new_fragment. A static table gives each identified view id a
 * slot, mapBindings walks the inflated tree to fill an array of those slots, and the private
 * constructor casts each slot into the parent's parameter order. No variables or observed fields
 * are declared, so mDirtyFlags only marks whether a rebind was requested. executeBindings clears
 * it without touching any view. invalidateAll, hasPendingBindings and executeBindings read and
 * write the flag under the instance lock.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class LoginWithSmsNewFragmentBindingImpl extends LoginWithSmsNewFragmentBinding {

    /**
     * Null since the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View id to slot; slot 0 is the root layout, so ids start at 1. Example: R.id.skip maps
        // to 1, R.id.guideline to 24, and bindings[24] becomes guideline.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.skip, 1);
        sViewsWithIds.put(R.id.title_txt, 2);
        sViewsWithIds.put(R.id.tips, 3);
        sViewsWithIds.put(R.id.input_layout, 4);
        sViewsWithIds.put(R.id.prefix_btn, 5);
        sViewsWithIds.put(R.id.prefix_line, 6);
        sViewsWithIds.put(R.id.line_view, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.clear, 9);
        sViewsWithIds.put(R.id.submit, 10);
        sViewsWithIds.put(R.id.cl_invite_code, 11);
        sViewsWithIds.put(R.id.txt_invite_code_hint_end, 12);
        sViewsWithIds.put(R.id.edit_invite_code, 13);
        sViewsWithIds.put(R.id.v_line_invite_code, 14);
        sViewsWithIds.put(R.id.social_tips, 15);
        sViewsWithIds.put(R.id.view1, 16);
        sViewsWithIds.put(R.id.social_tv, 17);
        sViewsWithIds.put(R.id.view2, 18);
        sViewsWithIds.put(R.id.psw_login_tv, 19);
        sViewsWithIds.put(R.id.facebook, 20);
        sViewsWithIds.put(R.id.wechat, 21);
        sViewsWithIds.put(R.id.checked_iv, 22);
        sViewsWithIds.put(R.id.agreement1, 23);
        sViewsWithIds.put(R.id.guideline, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginWithSmsNewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots hold the root at 0 plus the 24 ids at 1 to 24; a new id in the table requires a
        // matching increase here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LoginWithSmsNewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, not slot order: agreement1 first from
        // slot 23, checkedIv from 22, clInviteCode from 11. The 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the slot-0 layout before setRootTag records this binding on root, so a
        // later lookup of root finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a rebind pending so executeBindings runs once after setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and it marks a pending rebind.
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; it is not run inside this lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every call returns true whatever variableId is; the value is not stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending flag under the lock; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
