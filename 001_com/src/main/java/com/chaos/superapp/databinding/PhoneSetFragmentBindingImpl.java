/*
 * Binds the phone-set layout's views to typed fields. The public constructor walks the inflated
 * tree once with mapBindings, collecting 14 id-mapped views into a 15-slot array. The private
 * constructor hands those views to the parent class and keeps the root from slot 0. One dirty-flag
 * word tracks rebinding: invalidateAll raises it and requests a rebind, executeBindings lowers it,
 * and hasPendingBindings reads it.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.superapp.R;

public class PhoneSetFragmentBindingImpl extends PhoneSetFragmentBinding  {

    /**
     * Null because the layout embeds no included layouts that need bindings of their own.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from 1 to 14 and slot 0 holds the root, which is why mapBindings is asked
     * for 15 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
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
    }
    /**
     * Starts with all bits set, so the binding counts as pending until executeBindings runs; zero
     * means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PhoneSetFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PhoneSetFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the first is slot 11,
        // the slot that R.id.cl_invite_code maps to above. A cast that doesn't match the layout's
        // view type throws ClassCastException here, and the 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on root so the binding
        // can be found again from the view.
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id while storing nothing, because this binding has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // With no variables there are no view properties to update, so each pass only clears the
        // flag under the lock that hasPendingBindings also uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
