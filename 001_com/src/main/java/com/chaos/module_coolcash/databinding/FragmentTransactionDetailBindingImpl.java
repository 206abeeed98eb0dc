/*
 * Connects the views of the transaction-detail layout to the fields of its base binding and tracks
 * one dirty bit for rebinding. The static table maps each view id to a slot in the array that
 * mapBindings fills, and the private constructor casts chosen slots into the base fields.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's own
 * lock. Construction ends by marking the binding dirty and requesting a rebind, so a first binding
 * pass runs, and it only resets the flag.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chaos.module_coolcash.R;

/**
 * Binding of fragment_transaction_detail: a layout with no variables, so a binding pass only clears the dirty flag.
 */
public class FragmentTransactionDetailBindingImpl extends FragmentTransactionDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot index in the bindings array. The array built in the public
        // constructor has 36 slots, so every index put here must stay below 36. Slot 0 is never
        // assigned here; the constructor reads the root view from it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_title, 1);
        sViewsWithIds.put(R.id.account_value, 2);
        sViewsWithIds.put(R.id.attachment_title, 3);
        sViewsWithIds.put(R.id.attachment_value, 4);
        sViewsWithIds.put(R.id.createTimeTitle, 5);
        sViewsWithIds.put(R.id.createTimeValue, 6);
        sViewsWithIds.put(R.id.desTitle, 7);
        sViewsWithIds.put(R.id.desValue, 8);
        sViewsWithIds.put(R.id.fee_title, 9);
        sViewsWithIds.put(R.id.fee_value, 10);
        sViewsWithIds.put(R.id.layoutMoney, 11);
        sViewsWithIds.put(R.id.layout_name, 12);
        sViewsWithIds.put(R.id.layoutOrderNum, 13);
        sViewsWithIds.put(R.id.moneyTitle, 14);
        sViewsWithIds.put(R.id.moneyValue, 15);
        sViewsWithIds.put(R.id.nameTitle, 16);
        sViewsWithIds.put(R.id.nameValue, 17);
        sViewsWithIds.put(R.id.orderNumTitle, 18);
        sViewsWithIds.put(R.id.orderNumValue, 19);
        sViewsWithIds.put(R.id.statusLogo, 20);
        sViewsWithIds.put(R.id.statusTxt, 21);
        sViewsWithIds.put(R.id.create_time_title, 22);
        sViewsWithIds.put(R.id.create_time_value, 23);
        sViewsWithIds.put(R.id.des_title, 24);
        sViewsWithIds.put(R.id.des_value, 25);
        sViewsWithIds.put(R.id.layout_money, 26);
        sViewsWithIds.put(R.id.layout_order_num, 27);
        sViewsWithIds.put(R.id.money_title, 28);
        sViewsWithIds.put(R.id.money_value, 29);
        sViewsWithIds.put(R.id.name_title, 30);
        sViewsWithIds.put(R.id.name_value, 31);
        sViewsWithIds.put(R.id.order_num_title, 32);
        sViewsWithIds.put(R.id.order_num_value, 33);
        sViewsWithIds.put(R.id.status_logo, 34);
        sViewsWithIds.put(R.id.status_txt, 35);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTransactionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an Object array of 36 slots using
        // sViewsWithIds. The private constructor then reads that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding tracks no observable fields, which agrees
        // with onFieldChange returning false. Each cast must match the view type the layout gives
        // that id, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            );
        // Slot 0 holds the root FrameLayout. Its tag is cleared, and setRootTag then ties root to
        // this binding object.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the base fields and mboundView0 are already set before any rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit. This replaces the all-ones start value of mDirtyFlags, which
        // is in place once the super constructor returns and the field initializers run.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class for a binding pass instead of running executeBindings here, so
        // hasPendingBindings stays true until that pass clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero value counts as pending. With no variables and no observed fields, only the
        // initial value and invalidateAll can make it non-zero.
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
        // Clearing under the same lock that invalidateAll uses keeps the set and the clear from
        // interleaving across threads. There are no bound expressions, so resetting the flag is
        // the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
