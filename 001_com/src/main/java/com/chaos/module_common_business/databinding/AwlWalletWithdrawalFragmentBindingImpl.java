/*
 * Constructs the withdrawal binding. mapBindings walks the root and fills a seventeen-slot array
 * with it and the sixteen views listed by id; the constructor casts each slot into the parent's
 * fields, binds the success include separately, then marks the binding dirty. There are no
 * variables or observed fields, so the rebind that invalidateAll requests ends in executeBindings,
 * which only resets the flag. hasPendingBindings simply tests that flag for a nonzero value.
 */
package com.chaos.module_common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;

public class AwlWalletWithdrawalFragmentBindingImpl extends AwlWalletWithdrawalFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order below and start at 1, because slot 0 is the root. Adding
        // an id means adding a new slot and a larger array size in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_success_layout, 1);
        sViewsWithIds.put(R.id.tv_money_title, 2);
        sViewsWithIds.put(R.id.cl_money, 3);
        sViewsWithIds.put(R.id.iv_currency_symbol, 4);
        sViewsWithIds.put(R.id.money, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.tv_bank_title, 7);
        sViewsWithIds.put(R.id.cl_bank, 8);
        sViewsWithIds.put(R.id.bank, 9);
        sViewsWithIds.put(R.id.tv_bank_num_title, 10);
        sViewsWithIds.put(R.id.cl_bank_num, 11);
        sViewsWithIds.put(R.id.bank_num, 12);
        sViewsWithIds.put(R.id.tv_payee_title, 13);
        sViewsWithIds.put(R.id.cl_payee, 14);
        sViewsWithIds.put(R.id.payee, 15);
        sViewsWithIds.put(R.id.confirm, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AwlWalletWithdrawalFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is one slot for the root plus one for each of the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AwlWalletWithdrawalFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example, bank
        // reads slot 9 (R.id.bank) and bankNum reads slot 12 (R.id.bank_num). The include in slot
        // 1 is wrapped by ItemAwlSuccessLayoutBinding.bind only when it was found; otherwise it is
        // null.
        super(bindingComponent, root, 0
            , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[9]
            , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[12]
            , (com.noober.background.view.BLConstraintLayout) bindings[8]
            , (com.noober.background.view.BLConstraintLayout) bindings[11]
            , (com.noober.background.view.BLConstraintLayout) bindings[3]
            , (com.noober.background.view.BLConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (bindings[1] != null) ? com.chaos.module_common_business.databinding.ItemAwlSuccessLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[5]
            , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then stores this binding on the
        // root so the library can find it again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this replaces its all-ones value with 1 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Using 1 rather than 0 keeps hasPendingBindings returning true until
                // executeBindings runs.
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
        // This binding holds no variables; nothing is stored and true is returned for every id.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
