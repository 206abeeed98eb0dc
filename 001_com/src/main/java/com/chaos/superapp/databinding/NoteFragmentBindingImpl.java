/*
 * Binds the note layout's views to the public fields of NoteFragmentBinding and tracks whether a
 * rebind is still pending. mapBindings uses the static ID table to put each view into a seven-slot
 * array. The private constructor passes slots 1 to 6 up to the parent and keeps slot 0 as the root
 * layout. Nothing here is a variable or an observable field, so invalidateAll marks the binding
 * dirty and executeBindings does nothing but clear that mark.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.superapp.R;

public class NoteFragmentBindingImpl extends NoteFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is that view's index in the bindings array; slot 0 is held for the root
        // layout, so the numbers start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.note_feedback, 1);
        sViewsWithIds.put(R.id.note_ed, 2);
        sViewsWithIds.put(R.id.num, 3);
        sViewsWithIds.put(R.id.tv_quick, 4);
        sViewsWithIds.put(R.id.labels_promotion, 5);
        sViewsWithIds.put(R.id.submit, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NoteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array length: the root plus the six IDs in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NoteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the first one is slot 5
        // (labels_promotion) and the last is slot 4 (tv_quick).
        super(bindingComponent, root, 0
            , (com.chaos.lib_common.widget.LablesView) bindings[5]
            , (com.noober.background.view.BLEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here makes hasPendingBindings true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, because no variable or field has its own flag.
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
        // Stores nothing and returns true for every id and value.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
