/*
 * Binds the pay-way fragment layout. mapBindings finds the FrameLayout root and 21 id'd views in
 * one pass and returns them as a 22-slot array, and the private constructor casts each slot to its
 * field's type and passes the slots, in order, to PayWayCommonFragmentBinding. Slot 9 is the one
 * exception: its view is wrapped by CashPayWayUnderFragmentBinding.bind, and if that slot is null,
 * null is passed instead of a binding. The layout has no variables or observed fields, so a rebind
 * does nothing beyond clearing mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings
 * each touch that flag only while synchronized on this.
 */
package com.chaos.module_common_business.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_common_business.R;
import com.fenmemex.im.ui.weight.MarqueTextView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public class PayWayCommonFragmentBindingImpl extends PayWayCommonFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the named views take slots 1 to 21. The included pay-way layout
        // is found by its id and bound as a view binding.
        sViewsWithIds.put(R.id.cash_on, 1);
        sViewsWithIds.put(R.id.cash_on_delivery, 2);
        sViewsWithIds.put(R.id.cash_on_delivery_tip, 3);
        sViewsWithIds.put(R.id.checked_iv, 4);
        sViewsWithIds.put(R.id.cl_cash_on_delivery_tip, 5);
        sViewsWithIds.put(R.id.clScanView, 6);
        sViewsWithIds.put(R.id.clUnderView, 7);
        sViewsWithIds.put(R.id.igv_cash_on_delivery, 8);
        // This view's slot is checked for null in the constructor rather than cast directly.
        sViewsWithIds.put(R.id.includePayWay, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.notification_txt, 11);
        sViewsWithIds.put(R.id.payOfflineCl, 12);
        sViewsWithIds.put(R.id.pay_offline_cl_cover, 13);
        sViewsWithIds.put(R.id.pay_online, 14);
        sViewsWithIds.put(R.id.pay_online_cl, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.txtAmt, 17);
        sViewsWithIds.put(R.id.txt_amt_aut, 18);
        sViewsWithIds.put(R.id.txt_confirm, 19);
        sViewsWithIds.put(R.id.v_click, 20);
        // Slot 21 is the highest, so the 22 passed to mapBindings must grow if an id is added
        // here.
        sViewsWithIds.put(R.id.wm_cash_on_delivery_tip, 21);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * All bits set at first. The constructor's invalidateAll overwrites it with 1 before anything
     * can read it.
     */
    private long mDirtyFlags = -1L;

    public PayWayCommonFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers the root in slot 0 plus slots 1 to 21 mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PayWayCommonFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position, so this order must follow the base constructor's
        // parameter list. Several slots share a type, such as TextView or ConstraintLayout, so a
        // swap would compile and still bind the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (BLConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[8]
            , (bindings[9] != null) ? CashPayWayUnderFragmentBinding.bind((View) bindings[9]) : null
            , (ImageView) bindings[10]
            , (MarqueTextView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (View) bindings[13]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (View) bindings[20]
            , (BLTextView) bindings[21]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // After mapping, the root's tag is cleared, and setRootTag links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is written under the lock, but requestRebind is called after the lock
                // is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, not only the 1 that invalidateAll writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view receives a bound value.
            mDirtyFlags = 0;
        }
    }
}
