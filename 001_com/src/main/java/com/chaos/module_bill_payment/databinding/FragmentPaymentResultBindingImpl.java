/*
 * Builds the payment-result binding by finding the layout's seventeen id-carrying views in a
 * single tree walk and passing them, in a fixed order, to the FragmentPaymentResultBinding
 * constructor. mapBindings fills an 18-slot array from sViewsWithIds: slot 0 holds the root
 * FrameLayout, and slots 1 to 17 hold the id views cast to their widget types. After construction,
 * mDirtyFlags records whether a rebind is pending. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.chaos.module_bill_payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.chaos.module_bill_payment.R;

/**
 * Binding for R.layout.fragment_payment_result; it declares no variables, so it only looks up views.
 */
public class FragmentPaymentResultBindingImpl extends FragmentPaymentResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number decides which constructor argument a view becomes; for example,
        // layout_root must stay at 7 because bindings[7] is cast to ConstraintLayout and passed as
        // layoutRoot.
        sViewsWithIds.put(R.id.bill_amount_value, 1);
        sViewsWithIds.put(R.id.bill_num_value, 2);
        sViewsWithIds.put(R.id.confirm_tv, 3);
        sViewsWithIds.put(R.id.fee_amount_value, 4);
        sViewsWithIds.put(R.id.layout_customer_name, 5);
        sViewsWithIds.put(R.id.layout_external_serial_number, 6);
        sViewsWithIds.put(R.id.layout_root, 7);
        sViewsWithIds.put(R.id.logo_iv, 8);
        sViewsWithIds.put(R.id.payact_amount_title, 9);
        sViewsWithIds.put(R.id.payact_amount_value, 10);
        sViewsWithIds.put(R.id.paydis_amount_title, 11);
        sViewsWithIds.put(R.id.paydis_amount_value, 12);
        sViewsWithIds.put(R.id.payment_amount_value, 13);
        sViewsWithIds.put(R.id.state_des_tv, 14);
        sViewsWithIds.put(R.id.tips_tv, 15);
        sViewsWithIds.put(R.id.tv_customer_value, 16);
        sViewsWithIds.put(R.id.tv_external_title_value, 17);
    }
    /**
     * Starting at -1 sets every bit, so the binding counts as dirty before invalidateAll narrows
     * it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentPaymentResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the seventeen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 because the layout has no observable fields to watch.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag is cleared and replaced by setRootTag, so
        // ViewDataBinding.getBinding can find this binding from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind is queued from the constructor, so hasPendingBindings stays true until
        // executeBindings runs.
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
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding knows no variable ids, so nothing is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag under the lock is the entire work of a rebind here.
            mDirtyFlags = 0;
        }
    }
}
