/*
 * Concrete binding for the ride detail layout. A static table links each view id to a slot number,
 * mapBindings walks the inflated tree and fills a 43-slot array with the matching views, and the
 * private constructor casts each slot to its field's type before passing it to the parent class.
 * Slot 0 holds the root ConstraintLayout. A single dirty-flag word tracks whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it. With no variables or observed
 * fields, a rebind does nothing beyond clearing the flag.
 */
package com.chaos.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

public class TaxiRideDetailFragmentNewBindingImpl extends TaxiRideDetailFragmentNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so mapBindings has no nested layouts to resolve.
        sIncludes = null;
        // Slot numbers run from 1 to 42 with no gaps or repeats, and slot 0 is kept for the root,
        // which is why mapBindings is asked for 43 slots. For example, R.id.addressLayout goes to
        // slot 38, and bindings[38] becomes the addressLayout field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.taxiToolbar, 1);
        sViewsWithIds.put(R.id.taxiToolbarBack, 2);
        sViewsWithIds.put(R.id.scrollContainer, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.tvOrderNoTitle, 5);
        sViewsWithIds.put(R.id.tvOrderNo, 6);
        sViewsWithIds.put(R.id.ivOrderCopy, 7);
        sViewsWithIds.put(R.id.cl_between, 8);
        sViewsWithIds.put(R.id.tvOrderStatus, 9);
        sViewsWithIds.put(R.id.layoutPayStatus, 10);
        sViewsWithIds.put(R.id.tvPayStatus, 11);
        sViewsWithIds.put(R.id.tvReason, 12);
        sViewsWithIds.put(R.id.tvPayContent, 13);
        sViewsWithIds.put(R.id.btnPay, 14);
        sViewsWithIds.put(R.id.barrierStatus, 15);
        sViewsWithIds.put(R.id.tvOriginPriceTitle, 16);
        sViewsWithIds.put(R.id.tvOriginPrice, 17);
        sViewsWithIds.put(R.id.title08, 18);
        sViewsWithIds.put(R.id.title07Price, 19);
        sViewsWithIds.put(R.id.lineMiddle1, 20);
        sViewsWithIds.put(R.id.tvSpecialPriceTitle, 21);
        sViewsWithIds.put(R.id.tvSpecialPrice, 22);
        sViewsWithIds.put(R.id.rideRateView, 23);
        sViewsWithIds.put(R.id.rideButton, 24);
        sViewsWithIds.put(R.id.btnRepeatRide, 25);
        sViewsWithIds.put(R.id.btnCustomerService, 26);
        sViewsWithIds.put(R.id.btnTip, 27);
        sViewsWithIds.put(R.id.btnBackRide, 28);
        sViewsWithIds.put(R.id.btnMore, 29);
        sViewsWithIds.put(R.id.mapFragmentContainer, 30);
        sViewsWithIds.put(R.id.btnSecurity, 31);
        sViewsWithIds.put(R.id.btnFeedback, 32);
        sViewsWithIds.put(R.id.bannerView, 33);
        sViewsWithIds.put(R.id.indicator, 34);
        sViewsWithIds.put(R.id.cl_between_cancel, 35);
        sViewsWithIds.put(R.id.txt_title_order_cancel, 36);
        sViewsWithIds.put(R.id.txt_title_order_cancel_driver, 37);
        sViewsWithIds.put(R.id.addressLayout, 38);
        sViewsWithIds.put(R.id.btnFeedback2, 39);
        sViewsWithIds.put(R.id.btnSecurity2, 40);
        sViewsWithIds.put(R.id.advertiseView, 41);
        // Each slot number used here must stay below the count passed to mapBindings and must
        // match a cast in the constructor.
        sViewsWithIds.put(R.id.btnCallRide, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TaxiRideDetailFragmentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finishes before the private constructor runs, so every slot is filled when
        // the casts happen. A view whose id is absent from the inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private TaxiRideDetailFragmentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[38]
            , (com.chaos.taxi.order.widget.AdvertiseView) bindings[41]
            , (com.chaos.taxi.common.ui.BannerView) bindings[33]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.TextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[32]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[39]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[31]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.chaos.taxi.common.ui.CustomIndicatorView) bindings[34]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[20]
            , (android.widget.FrameLayout) bindings[30]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[24]
            , (com.chaos.taxi.ride.widget.RideRateView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            );
        // bindings[0] is the root element, so this cast requires the layout's root to be a
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that marked the root during mapping. From here on, the view is
        // linked back to this object through setRootTag instead.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, which is how DataBindingUtil.getBinding
        // finds it later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit in use, since there are no variables that would need
                // bits of their own.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing anything, and returns true whatever is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so none can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty word, under the same lock used by invalidateAll and
            // hasPendingBindings, because there are no expressions to evaluate. The field below
            // starts with every bit set, but invalidateAll in the constructor replaces that with
            // 0x1L.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
