/*
 * Turns the merchant-info layout into typed view references for its superclass. The public
 * constructor walks the inflated tree once with mapBindings, which fills a 21-slot array with the
 * root and twenty id-tagged views. The private constructor then casts each slot and passes it on.
 * No variables or observable fields are bound, so the flag methods only record whether a rebind is
 * pending: invalidateAll sets a bit and asks for a rebind, and executeBindings clears it, both
 * under the instance lock.
 */
package com.chaos.module_groupon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

public class LayoutGroupMerchantInfoFragmentBindingImpl extends LayoutGroupMerchantInfoFragmentBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root layout (read
        // into mboundView0), so the highest slot, 20, plus the root gives the count 21 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_img, 1);
        sViewsWithIds.put(R.id.merchant_title, 2);
        sViewsWithIds.put(R.id.service_tv, 3);
        sViewsWithIds.put(R.id.service_iv, 4);
        sViewsWithIds.put(R.id.labels_service, 5);
        sViewsWithIds.put(R.id.not_set, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.busi_time_title, 8);
        sViewsWithIds.put(R.id.busi_time_value, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.introduce_pic_title, 11);
        sViewsWithIds.put(R.id.introduce_content, 12);
        sViewsWithIds.put(R.id.introduce_recyclerview, 13);
        sViewsWithIds.put(R.id.line31, 14);
        sViewsWithIds.put(R.id.env_pic_title, 15);
        sViewsWithIds.put(R.id.pics_recyclerview, 16);
        sViewsWithIds.put(R.id.line3, 17);
        sViewsWithIds.put(R.id.cetify_title, 18);
        sViewsWithIds.put(R.id.certify_recyclerview, 19);
        sViewsWithIds.put(R.id.shadow, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutGroupMerchantInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must exceed the largest slot in sViewsWithIds, or slot 20 would fall outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutGroupMerchantInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched. Slot order differs from parameter
        // order: back_img sits in slot 1 and goes first, while busi_time_title in slot 8 goes
        // second. A view of another type under one of these ids makes its cast throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.chaos.lib_common.widget.LablesView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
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
        // Reports every id as set and stores nothing, since no field here holds a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a rebind only resets the flags, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but field initializers run right after super() returns, so
     * invalidateAll in the constructor narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
