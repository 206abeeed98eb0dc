/*
 * Implements the consume-layout binding for a layout that declares no variables and watches no
 * fields. sViewsWithIds gives eight view ids slots 1 through 8. mapBindings fills a nine-slot
 * array with the root in slot 0, and the private constructor casts slots 1 to 8 to the types the
 * superclass expects. One dirty flag tracks a pending pass: invalidateAll sets it and calls
 * requestRebind, and executeBindings clears it while writing nothing to any view.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chaos.module_coolcash.R;

/**
 * Binding of fragment_consume_layout: a layout with no variables, so a binding pass only clears the dirty flag.
 */
public class FragmentConsumeLayoutBindingImpl extends FragmentConsumeLayoutBinding  {

    /**
     * No included layouts are described, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers line up with the constructor's casts: slot 1 is accountKhrIv, slot 5
        // moneyEdt, slot 7 reactive and slot 8 tagCurrencyTv.
        sViewsWithIds.put(R.id.account_khr_iv, 1);
        sViewsWithIds.put(R.id.account_us_iv, 2);
        sViewsWithIds.put(R.id.avatar_iv, 3);
        sViewsWithIds.put(R.id.currency_zone_rll, 4);
        sViewsWithIds.put(R.id.money_edt, 5);
        sViewsWithIds.put(R.id.name_tv, 6);
        sViewsWithIds.put(R.id.reactive, 7);
        sViewsWithIds.put(R.id.tag_currency_tv, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentConsumeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root in slot 0 plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentConsumeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from its cast throws ClassCastException; slot 7 must be a
        // com.chaos.lib_common.widget.ReactiveButton and slot 5 an EditText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.chaos.lib_common.widget.ReactiveButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root FrameLayout in slot 0, and setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 carries the whole state because there are no variables; the lock matches
                // the one executeBindings and hasPendingBindings take.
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
        // Takes any variable id, discards the value and returns true, as the layout has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count is 0, so a change never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass only resets the flag and leaves the views as
            // inflated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
