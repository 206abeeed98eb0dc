/*
 * Concrete binding for the SMS login layout. The public constructor walks the view tree once with
 * mapBindings, collecting views into an array whose slots are fixed by the sViewsWithIds table,
 * then hands the slots to the parent constructor in field order. The layout binds no variables or
 * observables, so the dirty-flag cycle only marks a rebind as pending after construction or
 * invalidateAll, and clears it when executeBindings runs. No view is ever written. After
 * construction, each read and write of mDirtyFlags happens under synchronized(this).
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class LoginWithSmsVTwoFragmentBindingImpl extends LoginWithSmsVTwoFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so
        // these slots run from 1 to 21. For example, R.id.agreement1 lands in slot 20, which the
        // private constructor passes as its first view argument.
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
        sViewsWithIds.put(R.id.tv_change_to_account, 19);
        sViewsWithIds.put(R.id.agreement1, 20);
        sViewsWithIds.put(R.id.guideline, 21);
    }
    // pending rebind flags, all set until the first bind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoginWithSmsVTwoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 is the 21 views with ids plus the root in slot 0; sIncludes is null because
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LoginWithSmsVTwoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so a new view
        // must be added both to sViewsWithIds and at the matching place here. Passing 0 as the
        // local field count registers no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag that the mapping used; setRootTag then stores this binding on the
        // root so the view can later be found as bound.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the first pass as pending and requests a rebind, so executeBindings runs once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending work; 0x1L is the single flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind was requested but executeBindings has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: no binding expressions exist, so
            // hasPendingBindings turns false and the views keep what the layout set.
            mDirtyFlags = 0;
        }
    }
}
