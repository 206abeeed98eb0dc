/*
 * Builds the wallet password binding from an inflated root: mapBindings fills a 10-slot array,
 * with slot 0 the root layout and slots 1 to 9 the ids listed below. The private constructor casts
 * each slot to its view type and wraps the included success view in its own binding. It passes
 * them in the superclass parameter order. The dirty flag is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.chaos.module_common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;

public class AwlSetWalletPswFragmentBindingImpl extends AwlSetWalletPswFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers must agree with the indices read in the private constructor; for example,
     * confirm is slot 8 yet is the superclass's first view argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.include_success_layout, 1);
        sViewsWithIds.put(R.id.ll_set_psw, 2);
        sViewsWithIds.put(R.id.tv_phone_title, 3);
        sViewsWithIds.put(R.id.verification_code, 4);
        sViewsWithIds.put(R.id.tv_get_code, 5);
        sViewsWithIds.put(R.id.psw1, 6);
        sViewsWithIds.put(R.id.psw2, 7);
        sViewsWithIds.put(R.id.confirm, 8);
        sViewsWithIds.put(R.id.guideline, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AwlSetWalletPswFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AwlSetWalletPswFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (bindings[1] != null) ? com.chaos.module_common_business.databinding.ItemAwlSuccessLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[6]
            , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (commons.android.app.fenmemex.uinorm_library.widget.NormalEditText) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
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
        // Any id is accepted and nothing is stored.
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
            // There are no expressions to evaluate, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
