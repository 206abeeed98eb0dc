/*
 * Binds the phone-set guide layout's views to typed fields. The public constructor walks the
 * inflated tree once with mapBindings, placing 16 id-mapped views into a 17-slot array. The
 * private constructor casts them into the parent's field order and keeps the root from slot 0. One
 * dirty-flag word records pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.superapp.R;

public class PhoneSetGuideFragmentBindingImpl extends PhoneSetGuideFragmentBinding  {

    /**
     * Null because the layout embeds no included layouts that need bindings of their own.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 16 plus the root at slot 0 give the array length 17 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.skip, 1);
        sViewsWithIds.put(R.id.title_txt, 2);
        sViewsWithIds.put(R.id.igv_tips, 3);
        sViewsWithIds.put(R.id.tips, 4);
        sViewsWithIds.put(R.id.input_layout, 5);
        sViewsWithIds.put(R.id.prefix_btn, 6);
        sViewsWithIds.put(R.id.prefix_line, 7);
        sViewsWithIds.put(R.id.line_view, 8);
        sViewsWithIds.put(R.id.phone, 9);
        sViewsWithIds.put(R.id.clear, 10);
        sViewsWithIds.put(R.id.submit, 11);
        sViewsWithIds.put(R.id.cancel, 12);
        sViewsWithIds.put(R.id.cl_invite_code, 13);
        sViewsWithIds.put(R.id.txt_invite_code_hint_end, 14);
        sViewsWithIds.put(R.id.edit_invite_code, 15);
        sViewsWithIds.put(R.id.v_line_invite_code, 16);
    }
    /**
     * All bits are set at first, so the binding reads as pending before any pass; it is zero only
     * after executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PhoneSetGuideFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PhoneSetGuideFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's alphabetical parameters, not slot numbers: cancel comes first
        // and takes slot 12, the slot R.id.cancel maps to. Changing an id's slot above without
        // changing its index here would pass the wrong view, or fail the cast with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first pass is scheduled even though nothing is bound yet.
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
