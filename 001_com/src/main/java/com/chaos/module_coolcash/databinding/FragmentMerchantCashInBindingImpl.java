/*
 * Fills the cash-in binding in one pass over the inflated hierarchy. mapBindings collects the
 * views into a 13-slot array, using the id-to-slot table built in the static block. The private
 * constructor then hands those slots to the parent in the parent's parameter order. A dirty-flag
 * long, guarded by synchronizing on the binding, records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it. No variables or observable fields are wired in, so a rebind does nothing but reset the
 * flag.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public class FragmentMerchantCashInBindingImpl extends FragmentMerchantCashInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the twelve ids take slots 1 to 12 and the array passed
        // to mapBindings is sized 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cash_in_title, 1);
        sViewsWithIds.put(R.id.layout_merchant_info, 2);
        sViewsWithIds.put(R.id.account_title, 3);
        sViewsWithIds.put(R.id.account_value, 4);
        sViewsWithIds.put(R.id.user_name_title, 5);
        sViewsWithIds.put(R.id.user_name_value, 6);
        sViewsWithIds.put(R.id.pay_account_title, 7);
        sViewsWithIds.put(R.id.pay_account_value, 8);
        sViewsWithIds.put(R.id.pay_account_iv, 9);
        sViewsWithIds.put(R.id.amount_title, 10);
        sViewsWithIds.put(R.id.amount_et, 11);
        sViewsWithIds.put(R.id.submit_tv, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMerchantCashInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Each view lands in the slot its id maps to; for example R.id.account_title goes to slot
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMerchantCashInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: accountTitle receives
        // slot 3, amountEt slot 11 and cashInTitle slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.chaos.module_coolcash.common.view.NullMenuEditText) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping has used it.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags; invalidateAll narrows it
        // to 0x1 and schedules the first rebind.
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
            // Reports any variable id as set without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset happens under the same lock as invalidateAll, so an invalidate that runs
            // after it leaves a fresh pending bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
