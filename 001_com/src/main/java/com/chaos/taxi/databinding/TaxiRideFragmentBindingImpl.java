/*
 * Builds the concrete binding for taxi_ride_fragment. mapBindings scans the view tree into 20
 * slots: slot 0 is the CoordinatorLayout root, and slots 1 to 19 hold the views whose ids appear
 * in sViewsWithIds. The private constructor casts those slots in the superclass's parameter order.
 * With no variables and no observed fields, invalidateAll only sets the dirty flag and schedules a
 * pass, and executeBindings just clears it.
 */
package com.chaos.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

public class TaxiRideFragmentBindingImpl extends TaxiRideFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there is no include table.
        sIncludes = null;
        // Maps each view id to its slot. Slots must be unique and stay below 20, the count given
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapFragmentContainer, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.lyNavigation, 3);
        sViewsWithIds.put(R.id.tvAddress, 4);
        sViewsWithIds.put(R.id.btnNavigation, 5);
        sViewsWithIds.put(R.id.tvDiscount, 6);
        sViewsWithIds.put(R.id.advertiseView, 7);
        sViewsWithIds.put(R.id.llBottom, 8);
        sViewsWithIds.put(R.id.rideMiddleCardView, 9);
        sViewsWithIds.put(R.id.shadow, 10);
        sViewsWithIds.put(R.id.seekingRideInfoView, 11);
        sViewsWithIds.put(R.id.ongoingRideInfoView, 12);
        sViewsWithIds.put(R.id.bannerView, 13);
        sViewsWithIds.put(R.id.indicator, 14);
        sViewsWithIds.put(R.id.btnLayout, 15);
        sViewsWithIds.put(R.id.btnFeedback, 16);
        sViewsWithIds.put(R.id.btnSecurity, 17);
        sViewsWithIds.put(R.id.btnResetLocation, 18);
        sViewsWithIds.put(R.id.btnRefresh, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public TaxiRideFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the 19 listed ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private TaxiRideFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // First view argument is slot 7 for advertiseView, then slot 13 for bannerView. Order
        // follows the superclass parameters, not slot numbers.
        super(bindingComponent, root, 0
            , (com.chaos.taxi.order.widget.AdvertiseView) bindings[7]
            , (com.chaos.taxi.common.ui.BannerView) bindings[13]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[17]
            , (com.chaos.taxi.common.ui.CustomIndicatorView) bindings[14]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.chaos.taxi.ride.widget.OngoingRideInfoView) bindings[12]
            , (com.chaos.taxi.ride.widget.RideMiddleCardView) bindings[9]
            , (com.chaos.taxi.ride.widget.SeekingRideInfoView) bindings[11]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Slot 0 is the root view itself; the cast requires a CoordinatorLayout at the top of the
        // layout.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set mDirtyFlags to all ones. It leaves the value 1 and
        // one pass scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and value, keeps nothing, and returns true.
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
            // Nothing is bound, so a pass consists only of resetting the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
