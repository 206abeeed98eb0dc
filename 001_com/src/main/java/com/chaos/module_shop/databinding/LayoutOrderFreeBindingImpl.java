/*
 * Implements the order-free binding by mapping the layout's tree into numbered slots and handing
 * each slot to the superclass constructor as a typed view. The layout declares no variables and no
 * observed fields, so the rebind cycle only clears a dirty flag. invalidateAll sets the flag and
 * schedules a rebind. executeBindings later clears it, and hasPendingBindings reports whether it
 * is still set. mDirtyFlags is read and written only inside synchronized(this) blocks.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public class LayoutOrderFreeBindingImpl extends LayoutOrderFreeBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 is left for the root,
        // so these ids fill slots 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_free_mail, 1);
        sViewsWithIds.put(R.id.free_view1, 2);
        sViewsWithIds.put(R.id.free_product_recyclerView, 3);
        sViewsWithIds.put(R.id.free_amount_layout, 4);
        sViewsWithIds.put(R.id.free_sum_tv, 5);
        sViewsWithIds.put(R.id.free_view2, 6);
        sViewsWithIds.put(R.id.free_item_total_tips, 7);
        sViewsWithIds.put(R.id.free_total_amount, 8);
        sViewsWithIds.put(R.id.free_line_coupon_top, 9);
        sViewsWithIds.put(R.id.free_delivery_layout, 10);
        sViewsWithIds.put(R.id.free_delivery_tips, 11);
        sViewsWithIds.put(R.id.free_delivery_amount, 12);
        sViewsWithIds.put(R.id.free_delivery_amount_first, 13);
        sViewsWithIds.put(R.id.free_international_free_freight, 14);
        sViewsWithIds.put(R.id.layout_order_detail, 15);
        sViewsWithIds.put(R.id.change_price_reason_tv, 16);
        sViewsWithIds.put(R.id.free_view6, 17);
        sViewsWithIds.put(R.id.view6, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutOrderFreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 covers slot 0 for the root plus the 18 ids in sViewsWithIds. A smaller
        // count would leave mapped slots without room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutOrderFreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot lines up with the superclass parameter order. For example, slot 16
        // (change_price_reason_tv) goes first, and slot 1 (tv_free_mail) goes second to last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[18]
            );
        // Slot 0 is always the root, kept here as the only view the binding references directly.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root so it holds no layout marker once bound.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, so that binding lookups on that view can
        // return this instance.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings pass runs
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags against a concurrent executeBindings clearing it. Setting it to 1 is
        // enough to register a pending rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones and is set to 1 by invalidateAll, so this returns
            // true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        // The layout declares no variables, so nothing is stored for any id or value, and true is
        // returned on every call.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound in this layout, so a rebind only resets the dirty flag to 0, which
        // makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
