/*
 * Builds the create-seller binding by mapping the inflated tree into a 13-slot array: slot 0 is
 * the root, and slots 1 to 12 come from sViewsWithIds. It passes the typed views to the parent
 * constructor, keeps the root privately, and schedules one bind pass. The layout has no variables
 * or observable fields, so the bind pass only clears mDirtyFlags, the single piece of shared
 * state, which is read and written under the instance lock.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public class FragmentTransactionCreateSellerBindingImpl extends FragmentTransactionCreateSellerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no child bindings to create.
        sIncludes = null;
        // Slots are numbered per layout: amount_et is slot 4 here but 18 in the buyer binding, so
        // the two tables cannot be shared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currency_title, 1);
        sViewsWithIds.put(R.id.currency_value, 2);
        sViewsWithIds.put(R.id.amount_title_tv, 3);
        sViewsWithIds.put(R.id.amount_et, 4);
        sViewsWithIds.put(R.id.transaction_content_title_tv, 5);
        sViewsWithIds.put(R.id.transaction_content_et, 6);
        sViewsWithIds.put(R.id.attachment_title, 7);
        sViewsWithIds.put(R.id.attachment_value, 8);
        sViewsWithIds.put(R.id.cb_read, 9);
        sViewsWithIds.put(R.id.tv_agreement, 10);
        sViewsWithIds.put(R.id.layout_create_transaction, 11);
        sViewsWithIds.put(R.id.tv_create_transaction, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTransactionCreateSellerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus 12 id slots, one more than the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionCreateSellerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[4] holds the view with R.id.amount_et and becomes amountEt. A wrong
        // cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.chaos.module_coolcash.common.view.NullMenuEditText) bindings[4]
            , (com.chaos.module_coolcash.common.view.StarTextView) bindings[3]
            , (com.chaos.module_coolcash.common.view.StarTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (com.chaos.module_coolcash.common.view.StarTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (com.chaos.module_coolcash.common.view.StarTextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // The root ConstraintLayout has no public field in this binding, so it is kept here
        // privately and exposed only through getRoot().
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later lookup from that view returns it.
        setRootTag(root);
        // Schedules the first bind pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit this layout uses, replacing the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a scheduled pass instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass is still scheduled; there are no included bindings to
            // consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields (count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the pass; no view is written because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
