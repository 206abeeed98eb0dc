/*
 * Fills the view fields of TaxiRideEndPayFragmentBinding by walking the inflated tree once. The
 * public constructor calls mapBindings with 31 slots: slot 0 for the CoordinatorLayout root and
 * slots 1 to 30 for the ids listed in sViewsWithIds. The private constructor then casts each slot
 * to the type the superclass constructor expects. No variables or observable fields are bound, so
 * the dirty flag only records that a pass is pending, and executeBindings clears it without
 * writing to any view.
 */
package com.chaos.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

public class TaxiRideEndPayFragmentBindingImpl extends TaxiRideEndPayFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts to map, so there is no include table.
        sIncludes = null;
        // Key is a view resource id and value is its slot in the bindings array. Each value must
        // be unique and below the 31 passed to mapBindings, so adding an id also means raising
        // that count and adding the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapFragmentContainer, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.btnLayout, 3);
        sViewsWithIds.put(R.id.btnFeedback, 4);
        sViewsWithIds.put(R.id.btnSecurity, 5);
        sViewsWithIds.put(R.id.advertiseView, 6);
        sViewsWithIds.put(R.id.llBottom, 7);
        sViewsWithIds.put(R.id.tvCar, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.tvContent, 10);
        sViewsWithIds.put(R.id.clDriverInfo, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.tvDriverName, 13);
        sViewsWithIds.put(R.id.tvScore, 14);
        sViewsWithIds.put(R.id.tvCarNo, 15);
        sViewsWithIds.put(R.id.tvCarType, 16);
        sViewsWithIds.put(R.id.ivDriverPicture, 17);
        sViewsWithIds.put(R.id.tvOrderNo, 18);
        sViewsWithIds.put(R.id.btnBill, 19);
        sViewsWithIds.put(R.id.title07, 20);
        sViewsWithIds.put(R.id.tvPrice, 21);
        sViewsWithIds.put(R.id.title08, 22);
        sViewsWithIds.put(R.id.title08Price, 23);
        sViewsWithIds.put(R.id.title09, 24);
        sViewsWithIds.put(R.id.title09Price, 25);
        sViewsWithIds.put(R.id.line2, 26);
        sViewsWithIds.put(R.id.ivService, 27);
        sViewsWithIds.put(R.id.btnGoPay, 28);
        sViewsWithIds.put(R.id.bannerView, 29);
        sViewsWithIds.put(R.id.indicator, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public TaxiRideEndPayFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the 30 listed ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private TaxiRideEndPayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. The first view argument is
        // slot 6 for advertiseView, the second slot 29 for bannerView. A mismatched type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.chaos.taxi.order.widget.AdvertiseView) bindings[6]
            , (com.chaos.taxi.common.ui.BannerView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.chaos.taxi.common.ui.CustomIndicatorView) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root, which has no entry in sViewsWithIds. The cast requires the layout's
        // root to be a CoordinatorLayout.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // The all-bits-set initializer of mDirtyFlags has already run, because field initializers
        // run right after super returns. invalidateAll overwrites it with 1, so one pass is
        // pending when construction ends.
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
            // Any set bit counts as pending. After construction the value is 1 until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false afterwards; no view is
            // touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
