/*
 * Concrete binding for the wm_order_feedback_detail_item layout: it locates the views, hands them
 * to the base class fields and runs the binding lifecycle. sViewsWithIds gives each view id a slot
 * in an array that mapBindings fills from the inflated tree, and the private constructor reads
 * those slots to call the base constructor. The binding stores no variables and observes no
 * fields, so the dirty-flag methods only track whether a rebind is pending. executeBindings clears
 * that flag without touching any view.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.superapp.R;

public class WmOrderFeedbackDetailItemBindingImpl extends WmOrderFeedbackDetailItemBinding  {

    /**
     * Null because the layout has no included layouts that need binding objects of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 33. Slot 0 holds the root, which the constructor reads back
        // as mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.state_layout, 2);
        sViewsWithIds.put(R.id.state_content_layout, 3);
        sViewsWithIds.put(R.id.state_icon, 4);
        sViewsWithIds.put(R.id.state_content_message_layout, 5);
        sViewsWithIds.put(R.id.state_des_textView, 6);
        sViewsWithIds.put(R.id.state_date_textView, 7);
        sViewsWithIds.put(R.id.state_right_jt_icon, 8);
        sViewsWithIds.put(R.id.state_content_cut_line, 9);
        sViewsWithIds.put(R.id.order_product_layout, 10);
        sViewsWithIds.put(R.id.order_product_information_title, 11);
        sViewsWithIds.put(R.id.product_information_recycle, 12);
        sViewsWithIds.put(R.id.expectation_handling_layout, 13);
        sViewsWithIds.put(R.id.expectation_handling_title, 14);
        sViewsWithIds.put(R.id.expectation_handling_title_symbol, 15);
        sViewsWithIds.put(R.id.expectation_handling_content, 16);
        sViewsWithIds.put(R.id.actual_refund_amount_layout, 17);
        sViewsWithIds.put(R.id.actual_refund_amount_title, 18);
        sViewsWithIds.put(R.id.actual_refund_amount_title_symbol, 19);
        sViewsWithIds.put(R.id.actual_refund_amount_content, 20);
        sViewsWithIds.put(R.id.after_sale_reasons_layout, 21);
        sViewsWithIds.put(R.id.after_sale_reasons_title, 22);
        sViewsWithIds.put(R.id.after_sale_reasons_title_symbol, 23);
        sViewsWithIds.put(R.id.after_sale_reasons_content, 24);
        sViewsWithIds.put(R.id.note_layout, 25);
        sViewsWithIds.put(R.id.note_title, 26);
        sViewsWithIds.put(R.id.note_title_symbol, 27);
        sViewsWithIds.put(R.id.note_content, 28);
        sViewsWithIds.put(R.id.photo_recycle, 29);
        sViewsWithIds.put(R.id.refused_layout, 30);
        sViewsWithIds.put(R.id.refused_title, 31);
        sViewsWithIds.put(R.id.refused_title_symbol, 32);
        sViewsWithIds.put(R.id.refused_content, 33);
    }
    /**
     * The layout's root ConstraintLayout, taken from slot 0; unlike the views with ids, it has no
     * public field in the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WmOrderFeedbackDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size: the root plus the 33 mapped views. It must stay one more than the
        // highest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private WmOrderFeedbackDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in numeric order. For
        // example, R.id.actual_refund_amount_content maps to 20, so bindings[20] is cast to
        // TextView and becomes the first view argument. The count of 0 observable fields matches
        // onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on it, which lets a
        // later bind call on the same view find this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this lock, because requestRebind can lead to
        // executeBindings running later on the UI thread.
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
        // Returns true for any variable id and stores nothing, since this binding holds no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so binding only resets the flag;
        // hasPendingBindings then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
