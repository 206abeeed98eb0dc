/*
 * Wires an inflated fragment_wallet_pay_result tree into FragmentWalletPayResultBinding. A static
 * table maps eight view ids to slots 1 to 8 of a nine-entry array filled by mapBindings. Those
 * slots are cast and passed, in order, to the superclass constructor. The layout has no variables
 * or observed fields, so runtime state is only a dirty long guarded by this. invalidateAll sets it
 * to 1, hasPendingBindings tests it and executeBindings zeroes it.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chaos.module_coolcash.R;

/**
 * Binding of fragment_wallet_pay_result: a layout with no variables, so a binding pass only clears the dirty flag.
 */
public class FragmentWalletPayResultBindingImpl extends FragmentWalletPayResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fix the argument order in the private constructor. For example, status_tv
        // is 4, so bindings[4] is the fourth view passed to super. Slot 0 stays reserved for the
        // root.
        sViewsWithIds.put(R.id.iv_result_logo, 1);
        sViewsWithIds.put(R.id.layout_confirm, 2);
        sViewsWithIds.put(R.id.rv_result_info, 3);
        sViewsWithIds.put(R.id.status_tv, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
        sViewsWithIds.put(R.id.tv_done, 6);
        sViewsWithIds.put(R.id.tv_money, 7);
        sViewsWithIds.put(R.id.tv_tips, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWalletPayResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWalletPayResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the types in the layout. bindings[2] is the layout_confirm
        // ConstraintLayout, and the other non-root slots are an ImageView, a RecyclerView and five
        // TextViews.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root FrameLayout, which is held only in this class.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Puts the dirty value at 1 and schedules a pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the value 1 is written here; hasPendingBindings treats any non-zero value
                // as pending.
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
            // Returns true for any variableId and value, null included, without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has no views to update, so it only zeroes the flags under the same lock as
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
