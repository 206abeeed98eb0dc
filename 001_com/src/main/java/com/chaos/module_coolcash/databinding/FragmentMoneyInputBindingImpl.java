/*
 * Concrete binding for fragment_money_input. A static table gives each view id a slot, mapBindings
 * walks the inflated tree and fills a 30-slot array, and the private constructor casts each slot
 * into the parent's fields. Slot 0 holds the root ConstraintLayout and slots 1 to 29 hold the
 * views with ids. No variables or observed fields exist, so the rebind cycle only toggles state.
 * invalidateAll sets one dirty bit and schedules a pass, and executeBindings clears it. All three
 * methods share mDirtyFlags and touch it only under the instance lock.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public class FragmentMoneyInputBindingImpl extends FragmentMoneyInputBinding {

    /**
     * Null because no included layouts are mapped into slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the array that mapBindings returns. For
        // example, R.id.close_iv maps to 22, so bindings[22] becomes closeIv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_store_name, 3);
        sViewsWithIds.put(R.id.tv_account, 4);
        sViewsWithIds.put(R.id.layout_content, 5);
        sViewsWithIds.put(R.id.layout_phone, 6);
        sViewsWithIds.put(R.id.tv_phone_title, 7);
        sViewsWithIds.put(R.id.layout_input_phone, 8);
        sViewsWithIds.put(R.id.tv_855, 9);
        sViewsWithIds.put(R.id.phone_edittext, 10);
        sViewsWithIds.put(R.id.close_phone_iv, 11);
        sViewsWithIds.put(R.id.tv_account_title, 12);
        sViewsWithIds.put(R.id.tv_balance, 13);
        sViewsWithIds.put(R.id.tv_currency_title, 14);
        sViewsWithIds.put(R.id.tv_usd, 15);
        sViewsWithIds.put(R.id.tv_khr, 16);
        sViewsWithIds.put(R.id.view_line, 17);
        sViewsWithIds.put(R.id.tv_amount_title, 18);
        sViewsWithIds.put(R.id.et_money, 19);
        sViewsWithIds.put(R.id.view_line_1, 20);
        sViewsWithIds.put(R.id.et_remarks, 21);
        sViewsWithIds.put(R.id.close_iv, 22);
        sViewsWithIds.put(R.id.store_layout, 23);
        sViewsWithIds.put(R.id.tv_receive_store_title, 24);
        sViewsWithIds.put(R.id.tv_store, 25);
        sViewsWithIds.put(R.id.tv_local, 26);
        sViewsWithIds.put(R.id.tv_address, 27);
        sViewsWithIds.put(R.id.tips_tv, 28);
        // The highest slot is 29, which together with slot 0 for the root gives the count of 30
        // passed to mapBindings. A new view needs a new entry here and a larger count.
        sViewsWithIds.put(R.id.tv_btn_confirm, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 30 is the array length, which must be larger than every index in sViewsWithIds, or
     * mapBindings would have no slot for a view.
     */
    public FragmentMoneyInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentMoneyInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not in slot order. The first argument
        // is bindings[22] (close_iv) and the fifth is bindings[1] (iv_logo), so a new view must be
        // inserted at the matching place in both lists.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (com.chaos.module_coolcash.common.view.NullMenuEditText) bindings[19]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.chaos.module_coolcash.common.view.SKT1EditText) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.CheckedTextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckedTextView) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            );
        // The root always sits in slot 0 and is kept separately, because no public field exposes
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag that the inflated root carried, then setRootTag attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x1. In this class mDirtyFlags only
                // ever holds that initial value, 0x1 or 0.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pending-bindings pass for a later frame instead of running executeBindings
        // on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a scheduled pass has not run yet. The method returns true
            // right after construction and false once executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are defined, so the id and value are ignored and nothing is stored. The
        // call reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no field
        // change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
