/*
 * Wires the transaction-info views into the base binding fields and keeps a single dirty bit that
 * drives rebinding. A static id-to-slot table feeds mapBindings, and the private constructor casts
 * slots 1 to 27 into the base constructor in parameter order. The three flag methods share
 * mDirtyFlags under the object's lock. Construction ends with invalidateAll, so one binding pass
 * is requested; it only resets the flag.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chaos.module_coolcash.R;

/**
 * Binding of fragment_transaction_info: a layout with no variables, so a binding pass only clears the dirty flag.
 */
public class FragmentTransactionInfoBindingImpl extends FragmentTransactionInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indexes 1 to 27 follow the order of the base constructor's view parameters, so
        // bindings[n] lines up with the nth view argument. Index 27 is the highest, which is why
        // the array is sized 28.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attachment_img, 1);
        sViewsWithIds.put(R.id.attachment_title, 2);
        sViewsWithIds.put(R.id.back_iv, 3);
        sViewsWithIds.put(R.id.buyer_account_title, 4);
        sViewsWithIds.put(R.id.buyer_account_value, 5);
        sViewsWithIds.put(R.id.buyer_name_title, 6);
        sViewsWithIds.put(R.id.buyer_name_value, 7);
        sViewsWithIds.put(R.id.complete_time_title, 8);
        sViewsWithIds.put(R.id.complete_time_value, 9);
        sViewsWithIds.put(R.id.createTimeValue, 10);
        sViewsWithIds.put(R.id.desValue, 11);
        sViewsWithIds.put(R.id.fee_value, 12);
        sViewsWithIds.put(R.id.img_num, 13);
        sViewsWithIds.put(R.id.layout_confirm, 14);
        sViewsWithIds.put(R.id.layoutOrderNum, 15);
        sViewsWithIds.put(R.id.layout_reason, 16);
        sViewsWithIds.put(R.id.moneyValue, 17);
        sViewsWithIds.put(R.id.orderNumValue, 18);
        sViewsWithIds.put(R.id.reason_title, 19);
        sViewsWithIds.put(R.id.reason_value, 20);
        sViewsWithIds.put(R.id.seller_account_value, 21);
        sViewsWithIds.put(R.id.seller_name_value, 22);
        sViewsWithIds.put(R.id.share_iv, 23);
        sViewsWithIds.put(R.id.step_rv, 24);
        sViewsWithIds.put(R.id.tv_btn_left, 25);
        sViewsWithIds.put(R.id.tv_btn_right, 26);
        sViewsWithIds.put(R.id.tv_des_txt, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTransactionInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 28-slot array from the view tree under root, and the private
        // constructor reads that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are tracked, matching onFieldChange returning false. If a view in
        // the layout is not of the cast type, construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.chaos.module_coolcash.common.view.StarTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        // Slot 0 is the root FrameLayout. Its tag is cleared, and setRootTag then ties root to
        // this binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field is set, so no rebind is requested on a half-built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x1L over the all-ones field initializer, which has already run by the
                // time this first call from the constructor happens.
                mDirtyFlags = 0x1L;
        }
        // Requests a later binding pass instead of running executeBindings now, so the flag stays
        // set until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock matches the one executeBindings uses, so a read here observes a clear made
            // on another thread.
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
        // Resetting to 0 is the entire pass, because this layout has no bound expressions and no
        // views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
