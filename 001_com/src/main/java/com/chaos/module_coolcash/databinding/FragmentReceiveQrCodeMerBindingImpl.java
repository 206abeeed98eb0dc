/*
 * Supplies the concrete binding for fragment_receive_qr_code_mer. The public constructor maps the
 * tree once into a 9-slot array keyed by the static id table. The private constructor passes slots
 * 1 to 8 to the superclass in parameter order and keeps slot 0 as the root. A single lock-guarded
 * dirty flag records whether a pass is pending; executeBindings does nothing but clear it.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chaos.module_coolcash.R;

/**
 * Binding of fragment_receive_qr_code_mer: a layout with no variables, so a binding pass only clears the dirty flag.
 */
public class FragmentReceiveQrCodeMerBindingImpl extends FragmentReceiveQrCodeMerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 8 and slot 0 is reserved for the root, which gives the array size of 9
        // used below.
        sViewsWithIds.put(R.id.amount_tv, 1);
        sViewsWithIds.put(R.id.currency_tv, 2);
        sViewsWithIds.put(R.id.name_tv, 3);
        sViewsWithIds.put(R.id.receiving_qr_iv, 4);
        sViewsWithIds.put(R.id.sub_name_tv, 5);
        sViewsWithIds.put(R.id.amount_set_tv, 6);
        sViewsWithIds.put(R.id.code_save_tv, 7);
        sViewsWithIds.put(R.id.tv_upload_voucher, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentReceiveQrCodeMerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers slots 0 through 8, one per tagged view plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentReceiveQrCodeMerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6, the view with id amount_set_tv, matches the superclass's first parameter,
        // amountSetTv. Likewise slot 8, tv_upload_voucher, goes last. A wrong view class at any
        // slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // The root must be a FrameLayout for this cast to succeed.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and asks for a pass, so a freshly built binding reports pending
        // work until the pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes under the lock so readers in hasPendingBindings never see a torn long
                // value.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock. The requested pass later reaches executeBindings, which resets
        // the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts are registered, so this flag alone decides the result.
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
        // No local fields are observed, because 0 was passed as the count, so the answer is always
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag to 0, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
