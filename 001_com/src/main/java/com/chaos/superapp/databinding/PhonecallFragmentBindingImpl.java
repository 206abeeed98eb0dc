/*
 * Binds the phonecall layout's views to typed fields. The public constructor walks the inflated
 * tree once with mapBindings, filling a 28-slot array with 27 id-mapped views plus the root in
 * slot 0. The private constructor casts each view, reordered to the parent's parameter order, and
 * keeps the root privately. A single dirty-flag word tracks pending work: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.superapp.R;

public class PhonecallFragmentBindingImpl extends PhonecallFragmentBinding  {

    /**
     * Null because the layout has no included layouts that need bindings of their own.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 27 plus the root at slot 0 give the array length of 28 passed to
     * mapBindings; each number must stay unique, or two fields would receive the same view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 1);
        sViewsWithIds.put(R.id.skip, 2);
        sViewsWithIds.put(R.id.switch_lang, 3);
        sViewsWithIds.put(R.id.switch_env, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.tips, 6);
        sViewsWithIds.put(R.id.input_layout, 7);
        sViewsWithIds.put(R.id.prefix_btn, 8);
        sViewsWithIds.put(R.id.phone, 9);
        sViewsWithIds.put(R.id.clear, 10);
        sViewsWithIds.put(R.id.prefix_line, 11);
        sViewsWithIds.put(R.id.line_view, 12);
        sViewsWithIds.put(R.id.agreement1, 13);
        sViewsWithIds.put(R.id.agreement2, 14);
        sViewsWithIds.put(R.id.psw_login_tv, 15);
        sViewsWithIds.put(R.id.cl_invite_code, 16);
        sViewsWithIds.put(R.id.txt_invite_code_hint_end, 17);
        sViewsWithIds.put(R.id.edit_invite_code, 18);
        sViewsWithIds.put(R.id.v_line_invite_code, 19);
        sViewsWithIds.put(R.id.login_layout, 20);
        sViewsWithIds.put(R.id.submit, 21);
        sViewsWithIds.put(R.id.social_tips, 22);
        sViewsWithIds.put(R.id.view1, 23);
        sViewsWithIds.put(R.id.social_tv, 24);
        sViewsWithIds.put(R.id.view2, 25);
        sViewsWithIds.put(R.id.facebook, 26);
        sViewsWithIds.put(R.id.wechat, 27);
    }
    /**
     * All bits are set at first, so the binding reads as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PhonecallFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private PhonecallFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's alphabetical parameters, not slot numbers. agreement1 comes
        // first and takes slot 13, the slot R.id.agreement1 maps to, while topContainer is the
        // 22nd argument and takes slot 1. A cast that disagrees with the layout's view type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.chaos.lib_common.widget.ImmerseGroup) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[27]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on root so it can be
        // retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass even though there is nothing to bind yet.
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

    @Override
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
}
