/*
 * Ties one layout's views to typed fields and tracks whether a binding pass is pending. The public
 * constructor scans the view tree once with mapBindings, using the static id table to fill a
 * 12-slot array. The private constructor hands slots 1 to 11 to the superclass and keeps slot 0 as
 * the root. State is a single long dirty flag guarded by this object's lock: invalidateAll sets it
 * and schedules a pass, and executeBindings only clears it.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chaos.module_coolcash.R;

/**
 * Binding of fragment_receive_qr_code: a layout with no variables, so a binding pass only clears the dirty flag.
 */
public class FragmentReceiveQrCodeBindingImpl extends FragmentReceiveQrCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots. Slot 0 is reserved for the root, so
        // numbering starts at 1; the highest value, 11, sets the array size of 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_tv, 1);
        sViewsWithIds.put(R.id.currency_tv, 2);
        sViewsWithIds.put(R.id.name_tv, 3);
        sViewsWithIds.put(R.id.receiving_qr_iv, 4);
        sViewsWithIds.put(R.id.amount_set_tv, 5);
        sViewsWithIds.put(R.id.bills_layout, 6);
        sViewsWithIds.put(R.id.code_save_tv, 7);
        sViewsWithIds.put(R.id.limit_amount_tv, 8);
        sViewsWithIds.put(R.id.save_merchant_code_layout, 9);
        sViewsWithIds.put(R.id.statement_layout, 10);
        sViewsWithIds.put(R.id.switch_tb, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentReceiveQrCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size must be one more than the highest slot in the table. A smaller size would leave
        // slot 11 without a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentReceiveQrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 5,
        // the view with id amount_set_tv, goes first. Each cast must match the view's real class
        // or construction throws ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ToggleButton) bindings[11]
            );
        // Slot 0 is the root of the scanned tree, which must be a FrameLayout for this cast to
        // succeed.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the flag and schedules the first pass, so hasPendingBindings returns true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps another thread from seeing a half-written value, since Java does not make
        // plain long writes atomic.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // sIncludes is null, so no nested binding can be pending; any nonzero flag, such as 1
        // after invalidateAll, means true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the entire pass: no view is written, so repeated calls change
        // nothing visible.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
