/*
 * Concrete binding for fragment_order_detail. One mapBindings pass over the view tree fills a
 * 59-slot array; the private constructor casts 58 of those slots into the parent's fields and
 * keeps slot 0 as the root layout. sViewsWithIds is the static table from view id to slot that
 * drives this lookup, and all instances share it. With no variables or observed fields, the only
 * per-instance state is mDirtyFlags. The field initializer sets all its bits, invalidateAll in the
 * constructor sets it to 1, and executeBindings sets it to 0, while hasPendingBindings reports
 * whether it is non-zero.
 */
package com.chaos.module_bill_payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_bill_payment.R;

public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of the entries listed here, from layout_top at 1 to close_tv at
        // 58. Slot 0 has no entry because it is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.status_iv, 2);
        sViewsWithIds.put(R.id.status_value_top, 3);
        sViewsWithIds.put(R.id.layout_supplier_info, 4);
        sViewsWithIds.put(R.id.supplier_info_title, 5);
        sViewsWithIds.put(R.id.bill_type_title, 6);
        sViewsWithIds.put(R.id.bill_type_value, 7);
        sViewsWithIds.put(R.id.customer_code_title, 8);
        sViewsWithIds.put(R.id.customer_code_value, 9);
        sViewsWithIds.put(R.id.pay_to_title, 10);
        sViewsWithIds.put(R.id.pay_to_value, 11);
        sViewsWithIds.put(R.id.product_item_title, 12);
        sViewsWithIds.put(R.id.product_item_value, 13);
        sViewsWithIds.put(R.id.layout_cami_info, 14);
        sViewsWithIds.put(R.id.customer_cami_title, 15);
        sViewsWithIds.put(R.id.layout_customer_name, 16);
        sViewsWithIds.put(R.id.customer_name_cami_title, 17);
        sViewsWithIds.put(R.id.customer_name_cami_value, 18);
        sViewsWithIds.put(R.id.layout_customer_area, 19);
        sViewsWithIds.put(R.id.cami_area_title, 20);
        sViewsWithIds.put(R.id.cami_area_value, 21);
        sViewsWithIds.put(R.id.cami_payno_title, 22);
        sViewsWithIds.put(R.id.cami_payno_value, 23);
        sViewsWithIds.put(R.id.layout_customer_info, 24);
        sViewsWithIds.put(R.id.customer_info_title, 25);
        sViewsWithIds.put(R.id.customer_code2_title, 26);
        sViewsWithIds.put(R.id.customer_code2_value, 27);
        sViewsWithIds.put(R.id.customer_name_title, 28);
        sViewsWithIds.put(R.id.customer_name_value, 29);
        sViewsWithIds.put(R.id.layout_balances_info, 30);
        sViewsWithIds.put(R.id.balances_info_title, 31);
        sViewsWithIds.put(R.id.bill_amount_title, 32);
        sViewsWithIds.put(R.id.bill_amount_value, 33);
        sViewsWithIds.put(R.id.fee_title, 34);
        sViewsWithIds.put(R.id.fee_value, 35);
        sViewsWithIds.put(R.id.promotion_title, 36);
        sViewsWithIds.put(R.id.promotion_value, 37);
        sViewsWithIds.put(R.id.charge_type_title, 38);
        sViewsWithIds.put(R.id.charge_type_value, 39);
        sViewsWithIds.put(R.id.total_amount_title, 40);
        sViewsWithIds.put(R.id.total_amount_value, 41);
        sViewsWithIds.put(R.id.status_title, 42);
        sViewsWithIds.put(R.id.status_value, 43);
        sViewsWithIds.put(R.id.pay_dis_title, 44);
        sViewsWithIds.put(R.id.pay_dis_value, 45);
        sViewsWithIds.put(R.id.pay_act_title, 46);
        sViewsWithIds.put(R.id.pay_act_value, 47);
        sViewsWithIds.put(R.id.layout_payer_info, 48);
        sViewsWithIds.put(R.id.payer_info_title, 49);
        sViewsWithIds.put(R.id.customer_phone_title, 50);
        sViewsWithIds.put(R.id.customer_phone_value, 51);
        sViewsWithIds.put(R.id.pay_currency_title, 52);
        sViewsWithIds.put(R.id.pay_currency_value, 53);
        sViewsWithIds.put(R.id.order_time_title, 54);
        sViewsWithIds.put(R.id.order_time_value, 55);
        sViewsWithIds.put(R.id.notes_title, 56);
        sViewsWithIds.put(R.id.notes_value, 57);
        sViewsWithIds.put(R.id.close_tv, 58);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size has to cover the highest slot, 58, plus one, which gives 59.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each cast picks its
        // slot by id. balancesInfoTitle comes first but reads bindings[31], the slot of
        // balances_info_title. Any edit to sViewsWithIds has to be matched by the index used here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            );
        // Slot 0 has no entry in sViewsWithIds, and this cast requires the view mapBindings put
        // there to be a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag first, so that setRootTag can then record this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the initializer's all-ones value with 1 and schedules a rebind;
        // executeBindings later brings the flags back to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the reset in executeBindings or the
        // read in hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // executeBindings is the only method here that writes 0, so this returns true from
        // construction until the first rebind has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class keeps no variable fields, so nothing is stored, and the method returns true
        // for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, and with zero local fields passed to the parent no field
        // is registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view receives a value during a rebind. The pass only clears the flags, which ends the
        // pending state that invalidateAll set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
