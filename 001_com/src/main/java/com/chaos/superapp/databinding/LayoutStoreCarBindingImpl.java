/*
 * Concrete binding for layout_store_car that locates its views once and has no variables or
 * expressions to apply. The public constructor calls mapBindings with sViewsWithIds to fill a
 * 20-slot array by view id. The private constructor then casts each slot to its field type and
 * passes them up. mDirtyFlags is guarded by synchronized(this): invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.superapp.R;

public class LayoutStoreCarBindingImpl extends LayoutStoreCarBinding {

    /**
     * Left null, so mapBindings builds no nested bindings for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 19 with none
        // repeated, and slot 0 is never assigned here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backg, 1);
        sViewsWithIds.put(R.id.cl_amount_change_layout, 2);
        sViewsWithIds.put(R.id.tv_order_amount_change, 3);
        sViewsWithIds.put(R.id.shop_cart_layout, 4);
        sViewsWithIds.put(R.id.discount_info, 5);
        sViewsWithIds.put(R.id.sub_cart_layout, 6);
        sViewsWithIds.put(R.id.deliver_icon, 7);
        sViewsWithIds.put(R.id.total_layout, 8);
        sViewsWithIds.put(R.id.sub_tv, 9);
        sViewsWithIds.put(R.id.total_dis_amount, 10);
        sViewsWithIds.put(R.id.tv_rate_total_dis_amount, 11);
        sViewsWithIds.put(R.id.tv_activity_dis_amount, 12);
        sViewsWithIds.put(R.id.order, 13);
        sViewsWithIds.put(R.id.rest_layout, 14);
        sViewsWithIds.put(R.id.deliver_icon3, 15);
        sViewsWithIds.put(R.id.rest, 16);
        sViewsWithIds.put(R.id.deliver_icon2, 17);
        sViewsWithIds.put(R.id.store_busy_layout, 18);
        sViewsWithIds.put(R.id.tv_similiar_store, 19);
    }

    public LayoutStoreCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 20 is one more than the highest slot, 19, so every id in sViewsWithIds has a place
        // in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutStoreCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: for example, backg reads slot 1 and deliverIcon2
        // reads slot 17. clMain reads slot 0, the one slot missing from sViewsWithIds. A local
        // field count of 0 means no observable objects are tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.noober.background.view.BLLinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            );
        // clMain's tag is cleared first, and setRootTag then records this binding on root, so a
        // later lookup on the same view can find it.
        this.clMain.setTag(null);
        setRootTag(root);
        // A fresh instance therefore reports pending bindings until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit. hasPendingBindings only tests for nonzero, so any set bit
                // means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind schedules executeBindings rather than running it
        // on the spot.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no expression values to push into the views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run after the super call and before the rest of the constructor body.
     * This all-bits-set value is therefore replaced with 0x1L by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
