/*
 * Binds the set_pay_psw_2_fragment layout, a ConstraintLayout root with two children that have
 * ids, to its base class's hintInput and snowWidget fields. The public constructor gathers the
 * views with a single mapBindings pass into three slots, and the private one casts them and
 * schedules the first rebind. The layout has no variables or observed fields, so executeBindings
 * only resets mDirtyFlags, and hasPendingBindings is true only between an invalidation and that
 * reset.
 */
package com.chaos.module_supper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.view.WNPasswordInput;
import com.chaos.module_supper.R;

public class SetPayPsw2FragmentBindingImpl extends SetPayPsw2FragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is taken by the root, so hint_input maps to slot 1 and snow_widget maps to slot
        // 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hint_input, 1);
        sViewsWithIds.put(R.id.snow_widget, 2);
    }
    /**
     * Begins as all ones, so a check made before the first pass sees pending work.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public SetPayPsw2FragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SetPayPsw2FragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields; the casts must match the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (WNPasswordInput) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the plain tag that inflation set on the root before setRootTag attaches this
        // binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first invalidation triggers the initial binding pass through requestRebind.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work done is the reset, under the lock that invalidateAll also takes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
