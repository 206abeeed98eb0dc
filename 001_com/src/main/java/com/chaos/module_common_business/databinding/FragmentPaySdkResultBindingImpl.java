/*
 * Binds fragment_pay_sdk_result by finding its views once, at construction, and handing them to
 * the base class. mapBindings fills a seven-slot array from sViewsWithIds, so slot n holds the
 * view whose id maps to n, and the private constructor casts each slot to its field's type. The
 * layout has no variables or observed fields, so a rebind only clears mDirtyFlags. invalidateAll
 * sets that flag and requests a rebind, executeBindings clears it, and hasPendingBindings reads
 * it, each while synchronized on this.
 */
package com.chaos.module_common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_common_business.R;

/**
 * Binding for fragment_pay_sdk_result: slot 0 is the root, the others are the views with ids.
 */
public class FragmentPaySdkResultBindingImpl extends FragmentPaySdkResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.result_iv, 1);
        sViewsWithIds.put(R.id.result_des_tv, 2);
        sViewsWithIds.put(R.id.pay_value_tv, 3);
        sViewsWithIds.put(R.id.order_title_tv, 4);
        sViewsWithIds.put(R.id.complete_tv, 5);
        sViewsWithIds.put(R.id.view_order_iv, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPaySdkResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the highest slot, 6, plus one, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPaySdkResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the base constructor's parameters: two TextViews in
        // swapped order would still compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then links the root view
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings reports true until the first
        // executeBindings.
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
        // Any variableId is accepted and true is returned, but nothing is stored.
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
    /**
     * The initializer runs before the constructor body, whose invalidateAll then replaces all bits
     * set with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
