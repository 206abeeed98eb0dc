/*
 * Holds the resolved views of the account input screen and keeps the rebind bookkeeping for them.
 * A static table gives each view id a slot, mapBindings fills an 11-slot array from the root view,
 * and the private constructor casts those slots into the superclass's typed fields. The layout has
 * no variables or observed fields, so a rebind only clears the single dirty flag.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.chaos.module_coolcash.R;

public class FragmentAccountInputBindingImpl extends FragmentAccountInputBinding  {

    // Included layouts

    private static final  IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is the root, so the
     * ids use slots 1 to 10.
     */
    private static final  SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_bank, 1);
        sViewsWithIds.put(R.id.iv_bank_logo, 2);
        sViewsWithIds.put(R.id.tv_bank_name, 3);
        sViewsWithIds.put(R.id.tv_input_des, 4);
        sViewsWithIds.put(R.id.layout_input, 5);
        sViewsWithIds.put(R.id.tv_855, 6);
        sViewsWithIds.put(R.id.account_edittext, 7);
        sViewsWithIds.put(R.id.close_iv, 8);
        sViewsWithIds.put(R.id.tv_tips, 9);
        sViewsWithIds.put(R.id.tv_btn_next, 10);
    }
    // views
    private final  ConstraintLayout mboundView0;

    public FragmentAccountInputBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // 11 is one past the highest slot, 10; a smaller count would leave the last views out of
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAccountInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The arguments follow the superclass's parameter order, not slot
        // order: the edit text is read from slot 7, because account_edittext was put at 7.
        super(bindingComponent, root, 0
            , (com.chaos.module_coolcash.common.view.SKT1EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pending rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class uses.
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
            // There is nothing to evaluate; resetting to 0 is what makes hasPendingBindings report
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
