/*
 * Builds the concrete binding for the international amount-entry layout. A static table gives each
 * of fifty view ids its own slot, from 1 to 50. The public constructor has mapBindings walk the
 * inflated tree into a 51-slot array, with the root FrameLayout in slot 0. The private constructor
 * then casts each slot to the type the parent expects and passes it up. The root is tagged with
 * this binding and one binding pass is requested. The layout has no variables and no observed
 * fields, so the remaining methods only track whether that pass is still pending.
 */
package com.chaos.module_coolcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_coolcash.R;

public class FragmentInternationalAmountInitBindingImpl extends FragmentInternationalAmountInitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Adding a view with an id needs a new entry here with the next free slot (51), a larger
        // count in the mapBindings call and a matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 1);
        sViewsWithIds.put(R.id.layout_receiver_info, 2);
        sViewsWithIds.put(R.id.tv_num_2, 3);
        sViewsWithIds.put(R.id.layout_payer_info, 4);
        sViewsWithIds.put(R.id.tv_num_3, 5);
        sViewsWithIds.put(R.id.layout_submit, 6);
        sViewsWithIds.put(R.id.tv_num_4, 7);
        sViewsWithIds.put(R.id.layout_amount, 8);
        sViewsWithIds.put(R.id.tv_my_account_title, 9);
        sViewsWithIds.put(R.id.tv_my_account, 10);
        sViewsWithIds.put(R.id.line_my_account, 11);
        sViewsWithIds.put(R.id.tv_country_title, 12);
        sViewsWithIds.put(R.id.tv_country, 13);
        sViewsWithIds.put(R.id.invite_code_title, 14);
        sViewsWithIds.put(R.id.invite_code, 15);
        sViewsWithIds.put(R.id.gap_country, 16);
        sViewsWithIds.put(R.id.tv_payout_amount_title, 17);
        sViewsWithIds.put(R.id.tv_single_amount_tips, 18);
        sViewsWithIds.put(R.id.iv_limit, 19);
        sViewsWithIds.put(R.id.tv_limit, 20);
        sViewsWithIds.put(R.id.layout_usd, 21);
        sViewsWithIds.put(R.id.et_single_amount, 22);
        sViewsWithIds.put(R.id.iv_usd, 23);
        sViewsWithIds.put(R.id.tv_usd, 24);
        sViewsWithIds.put(R.id.line_1, 25);
        sViewsWithIds.put(R.id.tv_exchange_rate_title, 26);
        sViewsWithIds.put(R.id.tv_exchange_rate, 27);
        sViewsWithIds.put(R.id.line_2, 28);
        sViewsWithIds.put(R.id.tv_fee_charge_title, 29);
        sViewsWithIds.put(R.id.iv_fee_charge, 30);
        sViewsWithIds.put(R.id.tv_fee_charge, 31);
        sViewsWithIds.put(R.id.layout_fee_charge, 32);
        sViewsWithIds.put(R.id.tv_fee_charge_value, 33);
        sViewsWithIds.put(R.id.iv_usd_2, 34);
        sViewsWithIds.put(R.id.tv_usd_2, 35);
        sViewsWithIds.put(R.id.line_fee_charge, 36);
        sViewsWithIds.put(R.id.tv_receiver_amount_title, 37);
        sViewsWithIds.put(R.id.tv_receiver_amount_tips, 38);
        sViewsWithIds.put(R.id.layout_cny, 39);
        sViewsWithIds.put(R.id.et_receiver_amount, 40);
        sViewsWithIds.put(R.id.iv_cny, 41);
        sViewsWithIds.put(R.id.tv_cny, 42);
        sViewsWithIds.put(R.id.tv_receiver_title, 43);
        sViewsWithIds.put(R.id.layout_receiver_select, 44);
        sViewsWithIds.put(R.id.tv_select_receiver_title, 45);
        sViewsWithIds.put(R.id.tv_select_receiver, 46);
        sViewsWithIds.put(R.id.tv_phone, 47);
        sViewsWithIds.put(R.id.tv_agreements, 48);
        sViewsWithIds.put(R.id.layout_continue, 49);
        sViewsWithIds.put(R.id.tv_continue, 50);
    }

    public FragmentInternationalAmountInitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 is the array size: slot 0 for the root plus the fifty slots in sViewsWithIds. A
        // smaller number would leave no room for the highest slot, tv_continue at 50.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FragmentInternationalAmountInitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts go in the parent's parameter
        // order, not slot order. For example, et_receiver_amount is slot 40 but is passed first,
        // et_single_amount (slot 22) is passed second, and slot 0, the root, lands in layoutView.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[22]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[11]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[35]
            );
        // The root carried a framework tag so that mapBindings could place it in slot 0. Clearing
        // it frees the view tag for other uses, and setRootTag then records this binding on the
        // root so that a later lookup on the same view finds it.
        this.layoutView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings for a later frame, unless
        // executePendingBindings runs it sooner.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class uses, since no variables or fields feed the
                // views. It replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that invalidateAll and executeBindings use to
        // write them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing, because this class holds no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so no observable is registered and this method handles
        // no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flags. hasPendingBindings then returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
