/*
 * Fills the views of fragment_international_payer_info from the inflated tree and keeps one dirty
 * flag that says whether a rebind is pending. The static table gives each view id a slot in the
 * array that mapBindings fills. The private constructor casts chosen slots to their view types and
 * hands them to the base class in the order of its parameters. It then takes the root FrameLayout
 * from slot 0, registers the binding on the root and marks it dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock, and a binding
 * pass only resets it because no view values are set.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chaos.module_coolcash.R;

/**
 * Binding of fragment_international_payer_info: a layout with no variables, so a binding pass only clears the dirty flag.
 */
public class FragmentInternationalPayerInfoBindingImpl extends FragmentInternationalPayerInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot from 1 to 54. Slot 0 is kept for the root, which is why
        // mapBindings is asked for 55 slots.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 feeds the CheckBox argument, the first view passed to the base constructor.
        sViewsWithIds.put(R.id.cb_select, 1);
        sViewsWithIds.put(R.id.etAddress, 2);
        sViewsWithIds.put(R.id.etOtherReason, 3);
        sViewsWithIds.put(R.id.etOtherSourceFund, 4);
        sViewsWithIds.put(R.id.layout_bottom, 5);
        sViewsWithIds.put(R.id.layoutOtherReason, 6);
        sViewsWithIds.put(R.id.layoutOtherSource, 7);
        sViewsWithIds.put(R.id.layout_payer_info, 8);
        sViewsWithIds.put(R.id.layout_receiver_info, 9);
        sViewsWithIds.put(R.id.layout_submit, 10);
        sViewsWithIds.put(R.id.layout_view, 11);
        sViewsWithIds.put(R.id.line1, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.line3, 14);
        sViewsWithIds.put(R.id.line4, 15);
        sViewsWithIds.put(R.id.line5, 16);
        sViewsWithIds.put(R.id.nestedScrollView, 17);
        sViewsWithIds.put(R.id.starOrtherTransferReason, 18);
        sViewsWithIds.put(R.id.starOtherSourceOfFund, 19);
        sViewsWithIds.put(R.id.starSourceOfFund, 20);
        sViewsWithIds.put(R.id.startTransferReason, 21);
        sViewsWithIds.put(R.id.tv_account, 22);
        sViewsWithIds.put(R.id.tv_account_title, 23);
        sViewsWithIds.put(R.id.tv_address_title, 24);
        sViewsWithIds.put(R.id.tvConfig, 25);
        sViewsWithIds.put(R.id.tv_continue, 26);
        sViewsWithIds.put(R.id.tvDate, 27);
        sViewsWithIds.put(R.id.tvDateTitle, 28);
        sViewsWithIds.put(R.id.tvNum2, 29);
        sViewsWithIds.put(R.id.tvNum3, 30);
        sViewsWithIds.put(R.id.tvNum4, 31);
        sViewsWithIds.put(R.id.tvPayerInfoTitle, 32);
        sViewsWithIds.put(R.id.tvPayoutCountry, 33);
        sViewsWithIds.put(R.id.tvPayoutCountryTitle, 34);
        sViewsWithIds.put(R.id.tvReason, 35);
        sViewsWithIds.put(R.id.tvSourceOfFund, 36);
        // The constructor takes slots 37, 38 and 39 as its three EditText arguments, so these
        // underscore ids are the ones bound to those fields.
        sViewsWithIds.put(R.id.et_address, 37);
        sViewsWithIds.put(R.id.et_other_reason, 38);
        sViewsWithIds.put(R.id.et_other_source_fund, 39);
        sViewsWithIds.put(R.id.layout_other_reason, 40);
        sViewsWithIds.put(R.id.layout_other_source, 41);
        sViewsWithIds.put(R.id.star_orther_transfer_reason, 42);
        sViewsWithIds.put(R.id.star_other_source_of_fund, 43);
        sViewsWithIds.put(R.id.star_source_of_fund, 44);
        sViewsWithIds.put(R.id.start_transfer_reason, 45);
        sViewsWithIds.put(R.id.tv_config, 46);
        sViewsWithIds.put(R.id.tv_date_title, 47);
        sViewsWithIds.put(R.id.tv_num_2, 48);
        sViewsWithIds.put(R.id.tv_num_3, 49);
        sViewsWithIds.put(R.id.tv_num_4, 50);
        sViewsWithIds.put(R.id.tv_payer_info_title, 51);
        sViewsWithIds.put(R.id.tv_payout_country, 52);
        sViewsWithIds.put(R.id.tv_payout_country_title, 53);
        sViewsWithIds.put(R.id.tv_source_of_fund, 54);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentInternationalPayerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 is one more than the highest slot, 54, so that slot 0 can hold the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private FragmentInternationalPayerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the second argument is slot 37 (et_address) cast to EditText, and the StarTextView
        // arguments are slots 42 to 45 (star_orther_transfer_reason through
        // start_transfer_reason). A cast that does not match the view's real type throws
        // ClassCastException and stops construction.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.ScrollView) bindings[17]
            , (com.chaos.module_coolcash.common.view.StarTextView) bindings[42]
            , (com.chaos.module_coolcash.common.view.StarTextView) bindings[43]
            , (com.chaos.module_coolcash.common.view.StarTextView) bindings[44]
            , (com.chaos.module_coolcash.common.view.StarTextView) bindings[45]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[54]
            );
        // Slot 0 is the layout's root, and that FrameLayout is kept here rather than in the base
        // class.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that the library placed on the root during binding, leaving the view's
        // tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can later be found from that view.
        setRootTag(root);
        // Runs after the field initializers, which set mDirtyFlags to all ones once super
        // returned. This call replaces that value with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so whatever was set before, including the initial all-ones
                // value, collapses to 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run, and true again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and nothing is stored.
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
            // Resetting the flag is the whole pass. No view is updated here, so the views keep
            // whatever values other code sets on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
