/*
 * Concrete binding for cash_order_fragment. It maps the inflated tree into a fixed array of view
 * slots, hands the slots to the base class constructor, and binds the included pay-way layout when
 * present. It handles no variables and observes no fields, so its rebinding cycle only moves the
 * dirty flag between pending and clean. invalidateAll sets the flag and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether that clear has happened yet.
 */
package com.chaos.module_common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;

public class CashOrderFragmentBindingImpl extends CashOrderFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each id-bearing view a fixed slot in the bindings array; for example, submit_txt
        // goes to slot 16. Slots 0, 1 and 2 are not listed here, and the constructor reads them as
        // clRoot, clUnderView and the included layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_line, 3);
        sViewsWithIds.put(R.id.back_igv, 4);
        sViewsWithIds.put(R.id.title_txt, 5);
        sViewsWithIds.put(R.id.notification_txt, 6);
        sViewsWithIds.put(R.id.price_txt, 7);
        sViewsWithIds.put(R.id.txt_amt_aut, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.cl_awl_root, 10);
        sViewsWithIds.put(R.id.iv_awl_close, 11);
        sViewsWithIds.put(R.id.tv_awl_pay_amount_khr, 12);
        sViewsWithIds.put(R.id.tv_awl_pay_amount, 13);
        sViewsWithIds.put(R.id.barrier, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.submit_txt, 16);
    }
    /**
     * Binding for the view held in slot 2. It stays null when that slot is empty.
     */
    @Nullable
    private final CashPayWayUnderFragmentBinding mboundView1;

    /**
     * 17 is the slot count, one more than the highest index (16) used in the map.
     */
    public CashOrderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The order of casts must match the base constructor's parameter order. A slot paired with the
     * wrong type throws ClassCastException during construction.
     */
    private CashOrderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (com.fenmemex.im.ui.weight.MarqueTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // mapBindings has already located these views, so their tags are cleared; code reading
        // these tags afterwards sees null.
        this.clRoot.setTag(null);
        this.clUnderView.setTag(null);
        // the included layout may be absent
        this.mboundView1 = (bindings[2] != null) ? CashPayWayUnderFragmentBinding.bind((View) bindings[2]) : null;
        // Stores this binding on the root so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings pass runs.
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

    /**
     * Accepts every variable id and ignores the value, returning true even for ids this layout
     * does not declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed (the local field count is 0), so no change ever triggers a rebind
     * from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag; no view is updated, since nothing is bound.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
