/*
 * Builds the fragment_merchant_pay_confirm binding. The static table gives 36 view ids the slots 1
 * to 36, and mapBindings walks the inflated tree into a 37-slot array. The private constructor
 * casts chosen slots to the parent's 26 view arguments, keeps the root FrameLayout from slot 0,
 * tags the root and requests a first pass. invalidateAll, hasPendingBindings and executeBindings
 * coordinate through mDirtyFlags, which is touched only under this object's lock.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chaos.module_coolcash.R;

/**
 * Binding of fragment_merchant_pay_confirm: a layout with no variables, so a binding pass only clears the dirty flag.
 */
public class FragmentMerchantPayConfirmBindingImpl extends FragmentMerchantPayConfirmBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are written out, and the constructor casts by them, so a number changed
        // here must change in the matching cast too.
        sViewsWithIds.put(R.id.account_info_title, 1);
        sViewsWithIds.put(R.id.business_info_title, 2);
        sViewsWithIds.put(R.id.business_type_title, 3);
        sViewsWithIds.put(R.id.business_type_value, 4);
        sViewsWithIds.put(R.id.layout_account_info, 5);
        sViewsWithIds.put(R.id.layout_business_info, 6);
        sViewsWithIds.put(R.id.layout_confirm, 7);
        sViewsWithIds.put(R.id.layoutReceivingAccountInfo, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.line3, 11);
        sViewsWithIds.put(R.id.line4, 12);
        sViewsWithIds.put(R.id.phone_title, 13);
        sViewsWithIds.put(R.id.phone_value, 14);
        sViewsWithIds.put(R.id.receivingAccountInfoTitle, 15);
        sViewsWithIds.put(R.id.receivingAccountNameTitle, 16);
        sViewsWithIds.put(R.id.receivingAccountNameValue, 17);
        sViewsWithIds.put(R.id.receivingAccountTitle, 18);
        sViewsWithIds.put(R.id.receivingAccountValue, 19);
        sViewsWithIds.put(R.id.receivingBankTitle, 20);
        sViewsWithIds.put(R.id.receivingBankValue, 21);
        sViewsWithIds.put(R.id.tv_confirm, 22);
        sViewsWithIds.put(R.id.wallet_account_title, 23);
        sViewsWithIds.put(R.id.wallet_account_value, 24);
        sViewsWithIds.put(R.id.withdrawAmountTitle, 25);
        sViewsWithIds.put(R.id.withdrawAmountValue, 26);
        // The receiving-account and withdraw-amount views passed to the parent come from slots 27
        // to 36, which are mapped from these snake_case ids.
        sViewsWithIds.put(R.id.layout_receiving_account_info, 27);
        sViewsWithIds.put(R.id.receiving_account_info_title, 28);
        sViewsWithIds.put(R.id.receiving_account_name_title, 29);
        sViewsWithIds.put(R.id.receiving_account_name_value, 30);
        sViewsWithIds.put(R.id.receiving_account_title, 31);
        sViewsWithIds.put(R.id.receiving_account_value, 32);
        sViewsWithIds.put(R.id.receiving_bank_title, 33);
        sViewsWithIds.put(R.id.receiving_bank_value, 34);
        sViewsWithIds.put(R.id.withdraw_amount_title, 35);
        sViewsWithIds.put(R.id.withdraw_amount_value, 36);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMerchantPayConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is root slot 0 plus 36 mapped ids, so valid indexes run from 0 to 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentMerchantPayConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slots 1 to 7, then 27, 9
        // to 14, 28 to 34, 22 to 24, 35 and 36. For example, the eighth argument, a
        // ConstraintLayout, is bindings[27]. A slot whose view is not the cast type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root; setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the requested pass never sees an unassigned view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone replaces the all-ones start value, and one bit covers the whole
                // layout.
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
        // Reports any id as set without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Since 0 observed fields were passed up, no change notice reaches here, and returning
        // false asks for no rebind.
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
