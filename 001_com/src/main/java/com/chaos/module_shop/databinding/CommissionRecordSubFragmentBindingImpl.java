/*
 * Builds the commission-record binding from an inflated view tree. mapBindings walks the tree once
 * and fills a 59-slot array according to the static id table, and the private constructor casts
 * each slot into its typed superclass field. The layout declares no variables and no observed
 * fields, so binding itself does nothing. mDirtyFlags, read and written under a lock on this, only
 * records whether a rebind is pending: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public class CommissionRecordSubFragmentBindingImpl extends CommissionRecordSubFragmentBinding  {

    /**
     * Null because no included layouts are tracked for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots run from 1 to
        // 58, and slot 0 is left for the root view. For example, R.id.tv_total_assets maps to slot
        // 3, so bindings[3] becomes tvTotalAssets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.view1, 2);
        sViewsWithIds.put(R.id.tv_total_assets, 3);
        sViewsWithIds.put(R.id.iv_explain, 4);
        sViewsWithIds.put(R.id.tv_assets, 5);
        sViewsWithIds.put(R.id.layout_assets, 6);
        sViewsWithIds.put(R.id.layout_profit, 7);
        sViewsWithIds.put(R.id.with_drawable_layout, 8);
        sViewsWithIds.put(R.id.tv_with_drawal, 9);
        sViewsWithIds.put(R.id.tv_withdrawable_cash, 10);
        sViewsWithIds.put(R.id.part_time_layout, 11);
        sViewsWithIds.put(R.id.tv_part_time_title, 12);
        sViewsWithIds.put(R.id.iv_part_time_explain, 13);
        sViewsWithIds.put(R.id.tv_parttime_profit, 14);
        sViewsWithIds.put(R.id.layout_estimate_income, 15);
        sViewsWithIds.put(R.id.tv_estimate_profit, 16);
        sViewsWithIds.put(R.id.tv_estimated_revenue, 17);
        sViewsWithIds.put(R.id.tv_cash_out, 18);
        sViewsWithIds.put(R.id.nestedScrollView, 19);
        // Slot 20 is later passed as layout_4, so this plain id backs that field.
        sViewsWithIds.put(R.id.layout, 20);
        sViewsWithIds.put(R.id.layout_tab_filter, 21);
        sViewsWithIds.put(R.id.tab_layout, 22);
        sViewsWithIds.put(R.id.layout_general_income, 23);
        sViewsWithIds.put(R.id.tv_general_income, 24);
        sViewsWithIds.put(R.id.iv_general_explain, 25);
        sViewsWithIds.put(R.id.view_general_income, 26);
        sViewsWithIds.put(R.id.layout_parttime_income, 27);
        sViewsWithIds.put(R.id.tv_parttime_income, 28);
        // This id is distinct from iv_part_time_explain at slot 13, and the two feed
        // ivParttimeExplain and ivPartTimeExplain respectively.
        sViewsWithIds.put(R.id.iv_parttime_explain, 29);
        sViewsWithIds.put(R.id.view_parttime_income, 30);
        sViewsWithIds.put(R.id.layout_all_expend, 31);
        sViewsWithIds.put(R.id.time_recycler, 32);
        sViewsWithIds.put(R.id.layout_filter_time, 33);
        sViewsWithIds.put(R.id.tv_custom, 34);
        sViewsWithIds.put(R.id.tv_start_time, 35);
        sViewsWithIds.put(R.id.view_line, 36);
        sViewsWithIds.put(R.id.tv_end_time, 37);
        sViewsWithIds.put(R.id.layout_total, 38);
        sViewsWithIds.put(R.id.tv_total_num, 39);
        sViewsWithIds.put(R.id.tv_total_profit, 40);
        sViewsWithIds.put(R.id.layout_expend, 41);
        sViewsWithIds.put(R.id.tv_expend, 42);
        sViewsWithIds.put(R.id.iv_arrow, 43);
        sViewsWithIds.put(R.id.layout_date, 44);
        sViewsWithIds.put(R.id.layout_title, 45);
        sViewsWithIds.put(R.id.tv_date, 46);
        sViewsWithIds.put(R.id.tv_money, 47);
        sViewsWithIds.put(R.id.tv_des, 48);
        sViewsWithIds.put(R.id.recycler_view, 49);
        // Slots 50 through 58 hold the Adsorbent views, which are separate from the tab views at
        // slots 21 through 30.
        sViewsWithIds.put(R.id.adsorbent_tab_layout, 50);
        sViewsWithIds.put(R.id.layout_general_income_adsorbent, 51);
        sViewsWithIds.put(R.id.tv_general_income_adsorbent, 52);
        sViewsWithIds.put(R.id.iv_general_explain_adsorbent, 53);
        sViewsWithIds.put(R.id.view_general_income_adsorbent, 54);
        sViewsWithIds.put(R.id.layout_parttime_income_adsorbent, 55);
        sViewsWithIds.put(R.id.tv_parttime_income_adsorbent, 56);
        sViewsWithIds.put(R.id.iv_parttime_explain_adsorbent, 57);
        sViewsWithIds.put(R.id.view_parttime_income_adsorbent, 58);
    }

    /**
     * The 59 passed to mapBindings is the array size, which is the highest slot, 58, plus the root
     * slot 0. Adding a view id means raising this count as well.
     */
    public CommissionRecordSubFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument casts one slot in the exact order of the superclass parameters. A wrong index
     * passes the wrong view or throws ClassCastException when the cast does not fit. The 0 means
     * no observable fields are registered.
     */
    private CommissionRecordSubFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // The root view is smartRefresh, at slot 0, and its plain tag is cleared so it does not
        // keep whatever tag the layout gave it.
        this.smartRefresh.setTag(null);
        // Records this binding on the root view, so looking up a binding for that view later
        // returns this instance.
        setRootTag(root);
        // Marks the binding dirty right after construction, so the first executeBindings runs and
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is in use because the layout has no variables that could need
                // separate bits.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so a scheduled rebind does not run while this monitor
        // is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from invalidateAll until executeBindings resets the flags.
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
        // Returning false tells the base class that nothing changed; no fields are observed, so no
        // change can come in.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to write into views, so running the bindings only resets the
        // flags, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces this with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
