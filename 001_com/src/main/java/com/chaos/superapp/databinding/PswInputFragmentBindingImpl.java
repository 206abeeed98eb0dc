/*
 * Concrete binding for R.layout.psw_input_fragment. The public constructor lets
 * ViewDataBinding.mapBindings walk the view tree once into a nine-slot array, and the private
 * constructor casts each slot into a superclass field. The layout binds no variables and observes
 * no fields, so the dirty-flag cycle is the only state. invalidateAll sets flag 0x1 and schedules
 * a rebind, executeBindings clears the flag, and hasPendingBindings reports whether it is still
 * set. These methods read and write mDirtyFlags only under the instance lock.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class PswInputFragmentBindingImpl extends PswInputFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input, 1);
        sViewsWithIds.put(R.id.line_1_view, 2);
        sViewsWithIds.put(R.id.psw1, 3);
        sViewsWithIds.put(R.id.line_2_view, 4);
        sViewsWithIds.put(R.id.psw2, 5);
        sViewsWithIds.put(R.id.line_3_view, 6);
        sViewsWithIds.put(R.id.tipsTv, 7);
        sViewsWithIds.put(R.id.submit, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PswInputFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root slot plus the eight ids registered above. Registering another id
        // without raising this count would put its slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PswInputFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not the slot order, so each cast index must
        // match sViewsWithIds; for example, submit comes from slot 8 and tipsTv from slot 7. The 0
        // means no observable fields.
        super(bindingComponent, root, 0
            , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[3]
            , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried during mapping. setRootTag then stores this binding on
        // the root, so the binding can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one initial executeBindings pass, which here only resets the dirty flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // writes 0.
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
        // No variables are declared, so nothing is stored, and true comes back for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
