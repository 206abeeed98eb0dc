/*
 * Builds the create-buyer binding from an inflated view tree. It walks the tree once, collects the
 * root and 26 id'd views into an array by the slots in sViewsWithIds, casts each slot into the
 * parent constructor, then marks one pending bind pass. The layout has no variables or observable
 * fields, so setVariable, onFieldChange and executeBindings touch no views. The only state is
 * mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and executeBindings clears, each
 * under the instance lock.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public class FragmentTransactionCreateBuyerBindingImpl extends FragmentTransactionCreateBuyerBinding {

    /**
     * Null because this layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is reserved for the root, so the 26
     * ids take slots 1 to 26.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_info, 1);
        sViewsWithIds.put(R.id.buyer_title, 2);
        sViewsWithIds.put(R.id.layout_buyer, 3);
        sViewsWithIds.put(R.id.buyer_account_title, 4);
        sViewsWithIds.put(R.id.buyer_account_value, 5);
        sViewsWithIds.put(R.id.buyer_name_title, 6);
        sViewsWithIds.put(R.id.buyer_name_value, 7);
        sViewsWithIds.put(R.id.seller_title, 8);
        sViewsWithIds.put(R.id.layout_seller, 9);
        sViewsWithIds.put(R.id.seller_account_title, 10);
        sViewsWithIds.put(R.id.seller_account_et, 11);
        sViewsWithIds.put(R.id.seller_name_title, 12);
        sViewsWithIds.put(R.id.seller_name_value, 13);
        sViewsWithIds.put(R.id.seller_title_2, 14);
        sViewsWithIds.put(R.id.currency_title, 15);
        sViewsWithIds.put(R.id.currency_value, 16);
        sViewsWithIds.put(R.id.amount_title_tv, 17);
        sViewsWithIds.put(R.id.amount_et, 18);
        sViewsWithIds.put(R.id.transaction_content_title_tv, 19);
        sViewsWithIds.put(R.id.transaction_content_et, 20);
        sViewsWithIds.put(R.id.attachment_title, 21);
        sViewsWithIds.put(R.id.attachment_value, 22);
        sViewsWithIds.put(R.id.cb_read, 23);
        sViewsWithIds.put(R.id.tv_agreement, 24);
        sViewsWithIds.put(R.id.layout_create_transaction, 25);
        sViewsWithIds.put(R.id.tv_create_transaction, 26);
    }

    public FragmentTransactionCreateBuyerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: one root slot plus 26 id slots. It must stay one more than the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionCreateBuyerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.amount_et maps to slot 18, so bindings[18] becomes amountEt, the first
        // view argument. Each cast must match the view's class in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.chaos.module_coolcash.common.view.NullMenuEditText) bindings[18]
            , (com.chaos.module_coolcash.common.view.StarTextView) bindings[17]
            , (com.chaos.module_coolcash.common.view.StarTextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[23]
            , (com.chaos.module_coolcash.common.view.StarTextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.chaos.module_coolcash.common.view.SKT1EditText) bindings[11]
            , (com.chaos.module_coolcash.common.view.StarTextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[20]
            , (com.chaos.module_coolcash.common.view.StarTextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the root's tag, which mapBindings used to find the root, leaving the tag slot
        // free for other use.
        this.layoutRoot.setTag(null);
        // Stores this binding on the root view so later lookups of the binding from that view find
        // this instance.
        setRootTag(root);
        // Marks the binding dirty so one bind pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the single bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; there are no child bindings to check because
            // sIncludes is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and ignores the value, since the layout declares no variables to
        // hold it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; with no variables there is nothing to write into the views, so
        // hasPendingBindings reports false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
