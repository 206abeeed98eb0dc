/*
 * Builds the concrete binding for ongoing_ride_info_view. mapBindings first gathers the layout's
 * views into a 20-slot array, indexed through the id table below. The private constructor then
 * casts each slot and passes them on in the parent's order. Binding work reduces to a dirty flag
 * guarded by this object's lock: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package com.chaos.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.taxi.R;

public class OngoingRideInfoViewBindingImpl extends OngoingRideInfoViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id a slot from 1 to 19, leaving slot 0 for the root; for example,
        // R.id.ivCall maps to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTime, 1);
        sViewsWithIds.put(R.id.tvBannerTitle, 2);
        sViewsWithIds.put(R.id.tvBannerTitle2, 3);
        sViewsWithIds.put(R.id.tvBannerMsg, 4);
        sViewsWithIds.put(R.id.tvBannerMsg2, 5);
        sViewsWithIds.put(R.id.clDriverInfo, 6);
        sViewsWithIds.put(R.id.ivCarPicture, 7);
        sViewsWithIds.put(R.id.ivDriverPicture, 8);
        sViewsWithIds.put(R.id.tvScore, 9);
        sViewsWithIds.put(R.id.tvDriverName, 10);
        sViewsWithIds.put(R.id.tvPrice, 11);
        sViewsWithIds.put(R.id.tvOriginalPrice, 12);
        sViewsWithIds.put(R.id.tvCarNo, 13);
        sViewsWithIds.put(R.id.tvCarType, 14);
        sViewsWithIds.put(R.id.tvOrderNo, 15);
        sViewsWithIds.put(R.id.llContact, 16);
        sViewsWithIds.put(R.id.llMsg, 17);
        sViewsWithIds.put(R.id.llMsgCount, 18);
        sViewsWithIds.put(R.id.ivCall, 19);
    }

    public OngoingRideInfoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots are the root plus the 19 mapped ids, and this size must change whenever an id
        // is added to or removed from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private OngoingRideInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's alphabetical parameters, not the slots. ivCall, the
        // second parameter, reads slot 19, and ivTime reads slot 1. The leading 0 means no
        // observed fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tag on the root field, which is the LinearLayout from slot 0. setRootTag then
        // records this binding on the view passed in.
        this.root.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that with
        // 0x1. A new binding therefore reports pending bindings until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Keeps nothing and answers true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can trigger a rebind from here.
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
