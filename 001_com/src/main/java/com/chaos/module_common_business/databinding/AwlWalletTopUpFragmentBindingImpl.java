/*
 * Creates the top-up binding. mapBindings fills a seven-slot array with the root and the six views
 * listed by id; the constructor casts each slot into its field, binds the included success layout
 * separately, then marks the binding dirty. There are no variables or observed fields, so
 * executeBindings only resets the dirty flag, and hasPendingBindings reports whether that flag is
 * nonzero.
 */
package com.chaos.module_common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;

public class AwlWalletTopUpFragmentBindingImpl extends AwlWalletTopUpFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The include is found by its id here, not through sIncludes, which stays null. Its view
        // therefore lands in slot 1 as a plain view and is wrapped in the constructor.
        sViewsWithIds.put(R.id.include_success_layout, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cl_money, 3);
        sViewsWithIds.put(R.id.iv_currency_symbol, 4);
        sViewsWithIds.put(R.id.money, 5);
        sViewsWithIds.put(R.id.confirm, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AwlWalletTopUpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is one slot for the root plus one for each of the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AwlWalletTopUpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is wrapped by ItemAwlSuccessLayoutBinding.bind only when mapping found it;
        // otherwise includeSuccessLayout stays null. The arguments follow the parent constructor,
        // not slot numbers: for example, clMoney takes slot 3 and confirm takes slot 6.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (bindings[1] != null) ? com.chaos.module_common_business.databinding.ItemAwlSuccessLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the dirty flag becomes 1 and a rebind is requested
        // even though no view expression exists.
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
