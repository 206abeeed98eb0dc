/*
 * Builds the fragment_customer_code_input binding. mapBindings fills a fifteen-slot array, with
 * slot 0 the root FrameLayout and slots 1 to 14 the views whose ids are keyed in sViewsWithIds,
 * and the private constructor casts each slot to the type the superclass expects. With no
 * variables or observed fields, the only state is mDirtyFlags, which invalidateAll raises and
 * executeBindings clears.
 */
package com.chaos.module_bill_payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.chaos.module_bill_payment.R;

/**
 * Binding for R.layout.fragment_customer_code_input; it declares no variables, so it only looks up views.
 */
public class FragmentCustomerCodeInputBindingImpl extends FragmentCustomerCodeInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the superclass parameter order. A new id needs a new slot, a
        // matching cast in the constructor and a larger array size in mapBindings.
        sViewsWithIds.put(R.id.amount_currency_tv, 1);
        sViewsWithIds.put(R.id.amount_et, 2);
        sViewsWithIds.put(R.id.currency_title, 3);
        sViewsWithIds.put(R.id.currency_tv, 4);
        sViewsWithIds.put(R.id.customer_num_et, 5);
        sViewsWithIds.put(R.id.customer_num_title, 6);
        sViewsWithIds.put(R.id.layout_root, 7);
        sViewsWithIds.put(R.id.note_et, 8);
        sViewsWithIds.put(R.id.note_title, 9);
        sViewsWithIds.put(R.id.pay_to, 10);
        sViewsWithIds.put(R.id.phone_et, 11);
        sViewsWithIds.put(R.id.phone_title, 12);
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.submit_tv, 14);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentCustomerCodeInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerCodeInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing observable is declared.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (EditText) bindings[5]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (EditText) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (EditText) bindings[11]
            , (TextView) bindings[12]
            , (ScrollView) bindings[13]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty straight away so that a first binding pass is requested.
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
            // True from construction until executeBindings runs, because both -1 and 1 are
            // nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are reset; the views keep whatever the layout or code using the fields
        // set on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
