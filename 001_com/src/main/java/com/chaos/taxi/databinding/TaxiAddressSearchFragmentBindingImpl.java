/*
 * Binds the address search fragment layout, which has no data variables. The public constructor
 * lets mapBindings collect the tagged views into a nineteen-slot array; the private one casts each
 * slot to its view type and passes the views to the parent in its parameter order. The constructor
 * then keeps the root, clears its tag, registers the binding on it and marks the binding dirty. A
 * single dirty-flag word is the only state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.chaos.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

public class TaxiAddressSearchFragmentBindingImpl extends TaxiAddressSearchFragmentBinding {

    /**
     * The root ConstraintLayout is kept here because the parent class has no field for it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots, with slot 0 kept for the root. For example, ivBack goes to
     * slot 2, so bindings[2] is the ImageView passed as the eleventh view argument to the parent.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topAddressInputContainer, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.waypointsRecycler, 3);
        sViewsWithIds.put(R.id.btnAddPoint, 4);
        sViewsWithIds.put(R.id.btnAddPoint2, 5);
        sViewsWithIds.put(R.id.btnAddPoint3, 6);
        sViewsWithIds.put(R.id.btnDone, 7);
        sViewsWithIds.put(R.id.homeBusiness, 8);
        sViewsWithIds.put(R.id.bgHomeBusiness, 9);
        sViewsWithIds.put(R.id.btnCollect, 10);
        sViewsWithIds.put(R.id.tvAddressHome, 11);
        sViewsWithIds.put(R.id.ivAddressHomeSetting, 12);
        sViewsWithIds.put(R.id.tvAddressBusiness, 13);
        sViewsWithIds.put(R.id.ivAddressBusinessSetting, 14);
        sViewsWithIds.put(R.id.listBg, 15);
        sViewsWithIds.put(R.id.tvAddressHis, 16);
        sViewsWithIds.put(R.id.rvExpandAddress, 17);
        sViewsWithIds.put(R.id.btnMapSelect, 18);
    }
    /**
     * Starts nonzero so the binding counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TaxiAddressSearchFragmentBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // Nineteen slots are the eighteen mapped ids plus the root, so the count must stay one
        // above the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private TaxiAddressSearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked; the cast order must match the
        // parent's parameter list exactly.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root, after the root has been
        // captured.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can be found from the view later.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so the first pending pass runs.
        invalidateAll();
    }
    /**
     * Because there are no expressions, a pass only clears the flags.
     */
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, since the class has no variable fields, and returns true for every id.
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
