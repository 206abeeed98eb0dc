/*
 * Binds the group order submit layout to the 32 view fields of its parent class, with no data
 * expressions. The static table maps each view id to a slot from 1 to 32 of the array that
 * mapBindings fills from the root view. The private constructor casts each slot to its view class
 * and passes it in the parent's argument order, keeping slot 0 as the root ConstraintLayout.
 * Without variables or observable fields, binding is just dirty-flag bookkeeping: invalidateAll
 * sets a flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.chaos.module_groupon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

public class LayoutGroupOrderSubmitFragmentBindingImpl extends LayoutGroupOrderSubmitFragmentBinding {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the indices the private constructor reads: content_layout goes to slot
        // 1, so bindings[1] is cast to ScrollView and passed as the sixth argument, contentLayout.
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.store_iv, 2);
        sViewsWithIds.put(R.id.store_name_tv, 3);
        sViewsWithIds.put(R.id.pic, 4);
        sViewsWithIds.put(R.id.product_name_tv, 5);
        sViewsWithIds.put(R.id.count_limit, 6);
        sViewsWithIds.put(R.id.user_limit, 7);
        sViewsWithIds.put(R.id.sale_price, 8);
        sViewsWithIds.put(R.id.orig_price, 9);
        sViewsWithIds.put(R.id.operator_layout, 10);
        sViewsWithIds.put(R.id.sub_tv, 11);
        sViewsWithIds.put(R.id.num_et, 12);
        sViewsWithIds.put(R.id.add_tv, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.subTotal_tv, 15);
        sViewsWithIds.put(R.id.subTotal_value, 16);
        sViewsWithIds.put(R.id.vat_tv, 17);
        sViewsWithIds.put(R.id.vat_value, 18);
        sViewsWithIds.put(R.id.promo_tv, 19);
        sViewsWithIds.put(R.id.promo_value, 20);
        sViewsWithIds.put(R.id.line2, 21);
        sViewsWithIds.put(R.id.payment_type_tv, 22);
        sViewsWithIds.put(R.id.payment_type_value, 23);
        sViewsWithIds.put(R.id.promo_code_tv, 24);
        sViewsWithIds.put(R.id.promo_code_value, 25);
        sViewsWithIds.put(R.id.appoint_info_tv, 26);
        sViewsWithIds.put(R.id.appoint_info_value, 27);
        sViewsWithIds.put(R.id.bottom_layout, 28);
        sViewsWithIds.put(R.id.total_tv, 29);
        sViewsWithIds.put(R.id.total_value, 30);
        sViewsWithIds.put(R.id.buy_now, 31);
        // Slot 32 is the highest, which is why the array below has 33 entries.
        sViewsWithIds.put(R.id.shadow, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutGroupOrderSubmitFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 33 entries cover the root at slot 0 and slots 1 to 32 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private LayoutGroupOrderSubmitFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, not slot order: addTv comes
        // first, from slot 13. Each cast must match the view class the layout declares, or
        // construction throws ClassCastException; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.noober.background.view.BLTextView) bindings[31]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[21]
            , (android.widget.EditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[32]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag(root) stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag, 0x1, is enough because there are no variables to track
                // separately.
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
            // Only clears the flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
