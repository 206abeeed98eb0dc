/*
 * Fills the fields of FragmentPayConfirmBinding from an already inflated view tree and keeps the
 * rebind state the data binding runtime asks for. A static table maps each view id to a slot in an
 * array. mapBindings fills that array in one walk over the tree, and the private constructor hands
 * the slots to the parent in its parameter order. After that it registers itself on the root view
 * and marks itself dirty. The layout has no variables or expressions, so later rebinds only clear
 * the dirty flag.
 */
package com.chaos.module_coolcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_coolcash.R;

public class FragmentPayConfirmBindingImpl extends FragmentPayConfirmBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.gap_top, 2);
        sViewsWithIds.put(R.id.back_iv, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.business_info_title, 5);
        sViewsWithIds.put(R.id.layout_business_info, 6);
        sViewsWithIds.put(R.id.business_type_title, 7);
        sViewsWithIds.put(R.id.business_type_value, 8);
        sViewsWithIds.put(R.id.line_1, 9);
        sViewsWithIds.put(R.id.trade_amount_title, 10);
        sViewsWithIds.put(R.id.trade_amount_value, 11);
        sViewsWithIds.put(R.id.account_info_title, 12);
        sViewsWithIds.put(R.id.layout_account_info, 13);
        sViewsWithIds.put(R.id.wallet_account_title, 14);
        sViewsWithIds.put(R.id.wallet_account_value, 15);
        sViewsWithIds.put(R.id.line_2, 16);
        sViewsWithIds.put(R.id.phone_title, 17);
        sViewsWithIds.put(R.id.phone_value, 18);
        sViewsWithIds.put(R.id.line_3, 19);
        sViewsWithIds.put(R.id.cb_usd, 20);
        sViewsWithIds.put(R.id.usd_balance_title, 21);
        sViewsWithIds.put(R.id.usd_balance_value, 22);
        sViewsWithIds.put(R.id.cb_khr, 23);
        sViewsWithIds.put(R.id.khr_balance_title, 24);
        sViewsWithIds.put(R.id.khr_balance_value, 25);
        sViewsWithIds.put(R.id.rate_title, 26);
        sViewsWithIds.put(R.id.rate_value, 27);
        sViewsWithIds.put(R.id.payment_title, 28);
        sViewsWithIds.put(R.id.layout_payment_info, 29);
        sViewsWithIds.put(R.id.layout_payment_account, 30);
        sViewsWithIds.put(R.id.pay_usd_title, 31);
        sViewsWithIds.put(R.id.pay_usd_value, 32);
        sViewsWithIds.put(R.id.pay_khr_title, 33);
        sViewsWithIds.put(R.id.pay_khr_value, 34);
        sViewsWithIds.put(R.id.payment_info_tips, 35);
        sViewsWithIds.put(R.id.layout_confirm, 36);
        sViewsWithIds.put(R.id.tv_confirm, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPayConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and puts each view whose id is in sViewsWithIds
        // into its slot of a 38-element array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentPayConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not the slot order. For
        // example, the first one, accountInfoTitle, reads slot 12 because R.id.account_info_title
        // maps to 12, and topLayout reads slot 1. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root. The data binding runtime reads that tag while mapping views.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // the same view finds this object instead of mapping again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used. It is written under the same lock that
                // hasPendingBindings and executeBindings take.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings and does not run it here.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
