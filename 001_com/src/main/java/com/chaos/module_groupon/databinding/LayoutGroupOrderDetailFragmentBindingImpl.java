/*
 * Builds the order-detail binding from an inflated view tree. The public constructor calls
 * mapBindings once to gather the root and sixty id-tagged views into a 61-slot array. The private
 * constructor then casts each slot to its view type and passes them to the superclass in its
 * name-sorted parameter order. No variables or observable fields are bound, so the remaining
 * methods only keep a dirty flag that says whether a rebind is pending: invalidateAll sets it and
 * requests a rebind, executeBindings clears it. All reads and writes of that flag happen under the
 * instance lock.
 */
package com.chaos.module_groupon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

public class LayoutGroupOrderDetailFragmentBindingImpl extends LayoutGroupOrderDetailFragmentBinding  {

    /**
     * No included layouts are mapped, so null goes to mapBindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a fixed slot from 1 to 60; slot 0 holds the root layout. Adding a view
        // means giving it a new slot, raising the count in the constructor and adding its cast to
        // the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_img, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.payment_time_left, 3);
        sViewsWithIds.put(R.id.contact_iv, 4);
        sViewsWithIds.put(R.id.title_gap, 5);
        sViewsWithIds.put(R.id.refreshLayout_header, 6);
        sViewsWithIds.put(R.id.root, 7);
        sViewsWithIds.put(R.id.tips, 8);
        sViewsWithIds.put(R.id.header_layout, 9);
        sViewsWithIds.put(R.id.img, 10);
        sViewsWithIds.put(R.id.name, 11);
        sViewsWithIds.put(R.id.servie, 12);
        sViewsWithIds.put(R.id.amount, 13);
        sViewsWithIds.put(R.id.arrow, 14);
        sViewsWithIds.put(R.id.line1, 15);
        sViewsWithIds.put(R.id.qr_code, 16);
        sViewsWithIds.put(R.id.code_layout, 17);
        sViewsWithIds.put(R.id.code_title, 18);
        sViewsWithIds.put(R.id.validate_time, 19);
        sViewsWithIds.put(R.id.btn, 20);
        sViewsWithIds.put(R.id.code_recylcer, 21);
        sViewsWithIds.put(R.id.processLayout, 22);
        sViewsWithIds.put(R.id.line6, 23);
        sViewsWithIds.put(R.id.process_tv, 24);
        sViewsWithIds.put(R.id.process_value, 25);
        sViewsWithIds.put(R.id.line2, 26);
        sViewsWithIds.put(R.id.refundDetailCl, 27);
        sViewsWithIds.put(R.id.refundStatusTv, 28);
        sViewsWithIds.put(R.id.arrowRefund, 29);
        sViewsWithIds.put(R.id.line5, 30);
        sViewsWithIds.put(R.id.cl_view_coupon, 31);
        sViewsWithIds.put(R.id.iv_coupon_bg, 32);
        sViewsWithIds.put(R.id.tv_wirte_off_title, 33);
        sViewsWithIds.put(R.id.tv_store_coupon_available, 34);
        sViewsWithIds.put(R.id.tv_view_coupons, 35);
        sViewsWithIds.put(R.id.merchant_value, 36);
        sViewsWithIds.put(R.id.merchant_nav_tv, 37);
        sViewsWithIds.put(R.id.view_gap_address, 38);
        sViewsWithIds.put(R.id.view_base_line, 39);
        sViewsWithIds.put(R.id.tv_reserve, 40);
        sViewsWithIds.put(R.id.view_gap_reserve_nav, 41);
        sViewsWithIds.put(R.id.tv_nav, 42);
        sViewsWithIds.put(R.id.tv_call, 43);
        sViewsWithIds.put(R.id.line3, 44);
        sViewsWithIds.put(R.id.content_layout, 45);
        sViewsWithIds.put(R.id.product_content_tv, 46);
        sViewsWithIds.put(R.id.content_value, 47);
        sViewsWithIds.put(R.id.line_notes, 48);
        sViewsWithIds.put(R.id.notice_tv, 49);
        sViewsWithIds.put(R.id.valide_time_title, 50);
        sViewsWithIds.put(R.id.valid_time_value, 51);
        sViewsWithIds.put(R.id.time_title, 52);
        sViewsWithIds.put(R.id.time_value, 53);
        sViewsWithIds.put(R.id.range_title, 54);
        sViewsWithIds.put(R.id.range_value, 55);
        sViewsWithIds.put(R.id.rule_title, 56);
        sViewsWithIds.put(R.id.rule_value, 57);
        sViewsWithIds.put(R.id.line4, 58);
        sViewsWithIds.put(R.id.order_info_title, 59);
        sViewsWithIds.put(R.id.order_info_recycler, 60);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutGroupOrderDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 is one more than the largest slot, 60 (order_info_recycler); a smaller count would
        // leave the last slots outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private LayoutGroupOrderDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, amount sits
        // in slot 13, so bindings[13] is cast to TextView and becomes the first view argument,
        // while arrow's slot 14 comes next and back_img's slot 1 comes fourth. The leading 0 is
        // the count of observable fields. A wrong type under an id makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[32]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[48]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (com.noober.background.view.BLTextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[50]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[41]
            );
        // Slot 0 is the layout's top view; it is kept here and is a different view from the field
        // root, which comes from slot 7.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the top view's tag so setRootTag can store this binding on the passed root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the flag methods here share.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; nothing is written to the views at this point.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind is still queued; once executeBindings has run this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set and nothing is stored, since no field here holds a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The binding has no expressions to evaluate, so a rebind only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at first; this initializer runs before the constructor body, where
     * invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
