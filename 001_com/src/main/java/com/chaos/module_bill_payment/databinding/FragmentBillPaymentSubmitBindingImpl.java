/*
 * Concrete binding for fragment_bill_payment_submit that resolves its 38 views with ids and the
 * root in one pass and binds no data to them. The static table gives each id a slot from 1 to 38,
 * and mapBindings fills a 39-slot array with slot 0 as the root. The private constructor picks
 * slots by index to fit the superclass's alphabetical parameter list. Rebind state is one long
 * guarded by synchronized(this): the constructor and invalidateAll set it, requestRebind schedules
 * executeBindings, and executeBindings only clears it.
 */
package com.chaos.module_bill_payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_bill_payment.R;

public class FragmentBillPaymentSubmitBindingImpl extends FragmentBillPaymentSubmitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the bindings[] indexes in the constructor below. For
        // example, R.id.balances_info_title gets 18, and bindings[18] is the first argument,
        // balancesInfoTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.layout_info, 2);
        sViewsWithIds.put(R.id.supplier_info_title, 3);
        sViewsWithIds.put(R.id.layout_supplier_info, 4);
        sViewsWithIds.put(R.id.bill_type_title, 5);
        sViewsWithIds.put(R.id.bill_type_value, 6);
        sViewsWithIds.put(R.id.customer_code_title, 7);
        sViewsWithIds.put(R.id.customer_code_value, 8);
        sViewsWithIds.put(R.id.line_divider, 9);
        sViewsWithIds.put(R.id.pay_to_title, 10);
        sViewsWithIds.put(R.id.pay_to_value, 11);
        sViewsWithIds.put(R.id.customer_info_title, 12);
        sViewsWithIds.put(R.id.layout_customer_info, 13);
        sViewsWithIds.put(R.id.customer_code2_title, 14);
        sViewsWithIds.put(R.id.customer_code2_value, 15);
        sViewsWithIds.put(R.id.customer_name_title, 16);
        sViewsWithIds.put(R.id.customer_name_value, 17);
        sViewsWithIds.put(R.id.balances_info_title, 18);
        sViewsWithIds.put(R.id.layout_balances_info, 19);
        sViewsWithIds.put(R.id.bill_amount_title, 20);
        sViewsWithIds.put(R.id.bill_amount_value, 21);
        sViewsWithIds.put(R.id.bill_amount_modify, 22);
        sViewsWithIds.put(R.id.fee_title, 23);
        sViewsWithIds.put(R.id.fee_value, 24);
        sViewsWithIds.put(R.id.promotion_title, 25);
        sViewsWithIds.put(R.id.promotion_value, 26);
        sViewsWithIds.put(R.id.charge_type_title, 27);
        sViewsWithIds.put(R.id.charge_type_value, 28);
        sViewsWithIds.put(R.id.charge_type_line, 29);
        sViewsWithIds.put(R.id.total_amount_title, 30);
        sViewsWithIds.put(R.id.total_amount_value, 31);
        sViewsWithIds.put(R.id.exchange_amount_title, 32);
        sViewsWithIds.put(R.id.exchange_amount_value, 33);
        sViewsWithIds.put(R.id.customer_phone_title, 34);
        sViewsWithIds.put(R.id.customer_phone_value, 35);
        sViewsWithIds.put(R.id.notes_title, 36);
        sViewsWithIds.put(R.id.notes_et, 37);
        sViewsWithIds.put(R.id.submit_tv, 38);
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports work even before the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentBillPaymentSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 39 slots: the 38 ids from the table plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentBillPaymentSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the zero local-field count, the arguments read slots in the superclass's parameter
        // order, so the slot sequence looks unordered. bindings[0] becomes layoutRoot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.EditText) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        // Because the root slot became layoutRoot, there is no separate root field. Its tag is
        // cleared here before setRootTag attaches this binding to root.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the whole binding dirty; with no variables there are no finer
                // flags.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it immediately.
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
            // Returns true for every id while storing nothing, since the class has no variable
            // fields.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does, because no view values are computed.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever requests a rebind.
        return false;
    }
}
