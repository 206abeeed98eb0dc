/*
 * Data binding for the fragment_pay_result_new layout. It maps the view hierarchy into 14 slots,
 * wraps the two included layouts in their own bindings, and hands everything to
 * FragmentPayResultNewBinding in that class's parameter order. Unlike the fragment_pay_result
 * version, it has a second tagged container in slot 1, kept as mboundView1, which shifts every
 * other slot up by one. There are no variables or expressions, so a bind pass only clears the
 * dirty flag.
 */
package com.chaos.module_common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_common_business.R;

public class FragmentPayResultNewBindingImpl extends FragmentPayResultNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 are not listed here: 0 is the root, and 1 and 2 are found through binding
        // tags. The remaining 11 views are placed by ID.
        sViewsWithIds.put(R.id.layout_point, 3);
        sViewsWithIds.put(R.id.layout_banner, 4);
        sViewsWithIds.put(R.id.top_cl, 5);
        sViewsWithIds.put(R.id.order_title_tv, 6);
        sViewsWithIds.put(R.id.complete_tv, 7);
        sViewsWithIds.put(R.id.cms_plugin_v, 8);
        sViewsWithIds.put(R.id.view_bg, 9);
        sViewsWithIds.put(R.id.result_iv, 10);
        sViewsWithIds.put(R.id.result_des_tv, 11);
        sViewsWithIds.put(R.id.pay_value_tv, 12);
        sViewsWithIds.put(R.id.view_order_iv, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1, a container that mapBindings finds by its tag and that this class keeps privately
     * rather than exposing.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentPayResultNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 counts the root, the two tag-mapped containers and the 11 ID'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPayResultNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to resultCl. Each included binding is built only when its slot is non-null,
        // so it is null if its root view was not found.
        super(bindingComponent, root, 0
            , (com.chaos.module_common_business.cms.view.CMSPluginView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , bindings[4] != null ? LayoutPayCouponBinding.bind((android.view.View) bindings[4]) : null
            , bindings[3] != null ? PayResultPointCommonLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Restores the tag this container has in the layout, which the compiler replaced with a
        // binding tag for mapping, so a lookup by the tag cmsOutLayout finds it.
        this.mboundView1.setTag("cmsOutLayout");
        // resultCl, in slot 2, was also mapped by tag, so its tag is cleared.
        this.resultCl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 makes hasPendingBindings return true until the scheduled
                // pass runs.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
