/*
 * Binds the address select fragment layout, which has no data variables. The public constructor
 * has mapBindings gather the tagged views into a twenty-one-slot array. The private constructor
 * casts each slot to its view type in the parent's parameter order, then keeps the root, clears
 * its tag, registers the binding on it and marks it dirty. One dirty-flag word is the only shared
 * state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.chaos.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

public class TaxiAddressSelectFragmentBindingImpl extends TaxiAddressSelectFragmentBinding {

    /**
     * Keeps the root ConstraintLayout, which the parent class does not expose as a field.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each view id a slot, with slot 0 kept for the root. For example, tvPoint goes to
     * slot 5, so bindings[5] is the TextView passed as the last view argument to the parent.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mapFragmentContainer, 1);
        sViewsWithIds.put(R.id.topAddressInputContainer, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.topBg, 4);
        sViewsWithIds.put(R.id.tvPoint, 5);
        sViewsWithIds.put(R.id.editAddress, 6);
        sViewsWithIds.put(R.id.confirmAddressContainer, 7);
        sViewsWithIds.put(R.id.ivConfirmReset, 8);
        sViewsWithIds.put(R.id.lyGuide, 9);
        sViewsWithIds.put(R.id.guideIv, 10);
        sViewsWithIds.put(R.id.guideTv, 11);
        sViewsWithIds.put(R.id.guideTv2, 12);
        sViewsWithIds.put(R.id.bgBottom, 13);
        sViewsWithIds.put(R.id.tvAoiDisableTip, 14);
        sViewsWithIds.put(R.id.ivConfirmAddress, 15);
        sViewsWithIds.put(R.id.tvConfirmShortAddress, 16);
        sViewsWithIds.put(R.id.tvConfirmLongAddress, 17);
        sViewsWithIds.put(R.id.groupAddress, 18);
        sViewsWithIds.put(R.id.rvPoi, 19);
        sViewsWithIds.put(R.id.btnConfirm, 20);
    }
    /**
     * Starts nonzero so a pass counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public TaxiAddressSelectFragmentBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // Twenty-one slots are the twenty mapped ids plus the root, so the count must stay one
        // above the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private TaxiAddressSelectFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; each cast must line up with the parent's
        // parameter of the same position.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the lookup tag from the root once it has been captured.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so the view can be mapped back to its binding.
        setRootTag(root);
        // Sets the flag and schedules the first rebind pass.
        invalidateAll();
    }
    /**
     * No expressions exist, so a pass only resets the flags to zero.
     */
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables and returns true for whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
