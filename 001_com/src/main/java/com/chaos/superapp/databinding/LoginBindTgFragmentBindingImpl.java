/*
 * Concrete binding for login_bind_tg_fragment. It collects the root and the nine id'd views in a
 * single mapBindings pass, then hands them to the parent constructor by slot. Nothing is ever set
 * as a variable and no fields are observed, so the whole binding cycle is one dirty flag. The
 * constructor calls invalidateAll, which marks the binding dirty and schedules a rebind.
 * executeBindings only clears that flag, after which hasPendingBindings reports false.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class LoginBindTgFragmentBindingImpl extends LoginBindTgFragmentBinding {

    /**
     * There are no included layouts, so mapBindings receives a null table here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. No id maps to slot 0, which the
        // constructor reads as the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 1);
        sViewsWithIds.put(R.id.skip, 2);
        sViewsWithIds.put(R.id.igv_logo, 3);
        sViewsWithIds.put(R.id.txt_slogan, 4);
        sViewsWithIds.put(R.id.igv_logo_tg, 5);
        sViewsWithIds.put(R.id.txt_title, 6);
        sViewsWithIds.put(R.id.txt_content, 7);
        sViewsWithIds.put(R.id.txt_bind, 8);
        sViewsWithIds.put(R.id.txt_bind_not, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 0 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LoginBindTgFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: index 0 plus the nine slots 1 to 9 listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginBindTgFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast and passed in the parent's parameter order. For example, R.id.txt_bind
        // is put at slot 8 and arrives as txtBind. A view whose type differs from the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.chaos.lib_common.widget.ImmerseGroup) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag first; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the new binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock. requestRebind schedules executeBindings instead of calling it
        // inline.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification ever leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the result is true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to push into views, so a pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
}
