/*
 * Binds the second evaluation layout's views to the fields of OrderEvaluateFragment2Binding.
 * mapBindings fills a 25-slot array: slot 0 is the root, slots 3 to 24 come from the ID table, and
 * slots 1 and 2 are found without it. The private constructor hands 23 views to the parent and
 * wraps slot 2, when present, in a LayoutEvaluateGoodsBinding. Dirty tracking uses one flag, which
 * invalidateAll sets and executeBindings clears.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.superapp.R;

public class OrderEvaluateFragment2BindingImpl extends OrderEvaluateFragment2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table starts at 3 because slots 0, 1 and 2 are not looked up by ID.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notice, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.root_layout, 5);
        sViewsWithIds.put(R.id.delivery_cl, 6);
        sViewsWithIds.put(R.id.tag_1, 7);
        sViewsWithIds.put(R.id.rider_icon_iv, 8);
        sViewsWithIds.put(R.id.rider_name_tv, 9);
        sViewsWithIds.put(R.id.tv_rider_time, 10);
        sViewsWithIds.put(R.id.rider_tag_tv, 11);
        sViewsWithIds.put(R.id.delivery_star_rb, 12);
        sViewsWithIds.put(R.id.delivery_rate_iv, 13);
        sViewsWithIds.put(R.id.delivery_labels, 14);
        sViewsWithIds.put(R.id.content_rider_edt, 15);
        sViewsWithIds.put(R.id.counts_rider_tv, 16);
        sViewsWithIds.put(R.id.tag_2, 17);
        sViewsWithIds.put(R.id.tv_ano, 18);
        sViewsWithIds.put(R.id.store_logo_iv, 19);
        sViewsWithIds.put(R.id.store_name_tv, 20);
        sViewsWithIds.put(R.id.dinner_tag_tv, 21);
        sViewsWithIds.put(R.id.dinner_star_rb, 22);
        sViewsWithIds.put(R.id.diningner_rate_iv, 23);
        sViewsWithIds.put(R.id.submit_tv, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Nullable because slot 2 may be missing, and then no goods binding is created.
     */
    @Nullable
    private final com.chaos.superapp.databinding.LayoutEvaluateGoodsBinding mboundView1;

    public OrderEvaluateFragment2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 = the root + slots 1 and 2 + the 22 IDs in the table (slots 3 to 24).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private OrderEvaluateFragment2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, not slot order; for example, the
        // first, contentRiderEdt, is slot 15, and dinnerCl is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.chaos.lib_common.widget.LablesView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (per.wsj.library.AndRatingBar) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (per.wsj.library.AndRatingBar) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.noober.background.view.BLTextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            );
        // dinnerCl is slot 1, which has no ID entry; its tag is cleared here, as the root's is
        // below.
        this.dinnerCl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // When slot 2 holds a view, LayoutEvaluateGoodsBinding.bind wraps it in a separate
        // binding. That binding is not refreshed by this class's executeBindings.
        this.mboundView1 = (bindings[2] != null) ? com.chaos.superapp.databinding.LayoutEvaluateGoodsBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because nothing is bound by variable or field.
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
        // Reports success for every variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
