/*
 * Concrete binding for R.layout.psw_input_new_fragment. mapBindings fills a thirteen-slot array
 * from the view tree in a single walk, and the private constructor casts those slots into the
 * twelve superclass fields and keeps slot 0 as the root. The binding has no variables and no
 * observable fields, so its only state is mDirtyFlags. invalidateAll sets the flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings tests it, each under the instance
 * lock.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class PswInputNewFragmentBindingImpl extends PswInputNewFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here decide which array index each view lands in. Index 0 is not registered
        // because mapBindings stores the root there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input, 1);
        sViewsWithIds.put(R.id.line_1_view, 2);
        sViewsWithIds.put(R.id.psw1, 3);
        sViewsWithIds.put(R.id.line_2_view, 4);
        sViewsWithIds.put(R.id.psw2, 5);
        sViewsWithIds.put(R.id.line_3_view, 6);
        sViewsWithIds.put(R.id.tipsTv1, 7);
        sViewsWithIds.put(R.id.tipsTv2, 8);
        sViewsWithIds.put(R.id.tipsTv3, 9);
        sViewsWithIds.put(R.id.tipsTv5, 10);
        sViewsWithIds.put(R.id.submit, 11);
        // The guideline gets the last slot, 12, although it is the first superclass field.
        sViewsWithIds.put(R.id.guideline, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PswInputNewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve ids registered above; each registered index must
        // stay below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PswInputNewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the superclass parameters: guideline from slot 12, input from 1, the
        // three line views from 2, 4 and 6, psw1 and psw2 from 3 and 5, submit from 11, and
        // tipsTv1 to tipsTv5 from 7 to 10.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[3]
            , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the mapping tag from the root, then setRootTag stores this binding on it so the
        // binding can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one initial bind pass, whose only effect is to reset the dirty flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used, so setting it is enough to make hasPendingBindings
                // true.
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
        // The layout declares no variables, so any variableId is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means changes in observed objects never mark this binding dirty; none
        // are registered anyway.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing all bits marks the binding as up to date; no view updates are needed
            // because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
