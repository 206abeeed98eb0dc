/*
 * Data binding for the fragment_pay_result layout, exposing its views and two included layouts
 * through the FragmentPayResultBinding fields. The constructor maps the hierarchy into 13 slots
 * and wraps each included layout's root in its own binding. It then passes everything in the base
 * class's order and clears the mapping tags. There are no variables or expressions, so a bind pass
 * only toggles the dirty flag.
 */
package com.chaos.module_common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_common_business.R;

public class FragmentPayResultBindingImpl extends FragmentPayResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are not listed here. Slot 0 is the root, and slot 1 is resultCl, which
        // mapBindings finds by the tag the binding compiler gave it rather than by ID.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_point, 2);
        // The included layouts are placed in slots by the ID of their root view, and the
        // constructor wraps each one with its own bind method.
        sViewsWithIds.put(R.id.layout_banner, 3);
        sViewsWithIds.put(R.id.top_cl, 4);
        sViewsWithIds.put(R.id.order_title_tv, 5);
        sViewsWithIds.put(R.id.complete_tv, 6);
        sViewsWithIds.put(R.id.view_bg, 7);
        sViewsWithIds.put(R.id.result_iv, 8);
        sViewsWithIds.put(R.id.result_des_tv, 9);
        sViewsWithIds.put(R.id.pay_value_tv, 10);
        sViewsWithIds.put(R.id.view_order_iv, 11);
        sViewsWithIds.put(R.id.cms_plugin_v, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each included binding is built only when its slot is filled, and is passed as null when
        // that view is not found in the inflated tree. Slot 1 goes to resultCl.
        super(bindingComponent, root, 0
            , (com.chaos.module_common_business.cms.view.CMSPluginView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , bindings[3] != null ? LayoutPayCouponBinding.bind((android.view.View) bindings[3]) : null
            , bindings[2] != null ? PayResultPointCommonLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // resultCl was mapped through its binding tag, so that tag is cleared just as the root's
        // is.
        this.resultCl.setTag(null);
        setRootTag(root);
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
        // Any variable id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to evaluate, the pass only clears the flag set by invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
