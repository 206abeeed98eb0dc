/*
 * Builds the ride detail binding. mapBindings walks the inflated tree and fills a 40-slot array,
 * placing the root at slot 0 and each view whose id appears in sViewsWithIds at its listed slot.
 * The private constructor casts 39 of those slots into the parent's fields, in the parent's
 * argument order. With no variables or observed fields, rebinding reduces to one dirty flag that
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package com.chaos.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.taxi.R;

public class TaxiRideDetailFragmentBindingImpl extends TaxiRideDetailFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers only need to be unique and match the indexes the private constructor reads.
        // An id missing from the inflated tree leaves its slot null, and the constructor passes
        // that null on unchanged.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lineTop, 1);
        sViewsWithIds.put(R.id.scrollContainer, 2);
        sViewsWithIds.put(R.id.tvDate, 3);
        sViewsWithIds.put(R.id.tvOrderNoTitle, 4);
        sViewsWithIds.put(R.id.tvOrderNo, 5);
        sViewsWithIds.put(R.id.ivOrderCopy, 6);
        // Ids such as cl_between are underscored while the matching field is clBetween; the slot
        // number, 7, links them, and it is read as the fourteenth constructor argument.
        sViewsWithIds.put(R.id.cl_between, 7);
        sViewsWithIds.put(R.id.tvOrderStatus, 8);
        sViewsWithIds.put(R.id.layoutPayStatus, 9);
        sViewsWithIds.put(R.id.tvPayStatus, 10);
        sViewsWithIds.put(R.id.tvReason, 11);
        sViewsWithIds.put(R.id.tvPayContent, 12);
        sViewsWithIds.put(R.id.btnPay, 13);
        sViewsWithIds.put(R.id.barrierStatus, 14);
        sViewsWithIds.put(R.id.tvOriginPriceTitle, 15);
        sViewsWithIds.put(R.id.tvOriginPrice, 16);
        sViewsWithIds.put(R.id.title08, 17);
        sViewsWithIds.put(R.id.title07Price, 18);
        sViewsWithIds.put(R.id.lineMiddle1, 19);
        sViewsWithIds.put(R.id.tvSpecialPriceTitle, 20);
        sViewsWithIds.put(R.id.tvSpecialPrice, 21);
        sViewsWithIds.put(R.id.rideRateView, 22);
        sViewsWithIds.put(R.id.mapFragmentContainer, 23);
        sViewsWithIds.put(R.id.btnSecurity, 24);
        sViewsWithIds.put(R.id.btnFeedback, 25);
        sViewsWithIds.put(R.id.bannerView, 26);
        sViewsWithIds.put(R.id.indicator, 27);
        sViewsWithIds.put(R.id.cl_between_cancel, 28);
        sViewsWithIds.put(R.id.txt_title_order_cancel, 29);
        sViewsWithIds.put(R.id.txt_title_order_cancel_driver, 30);
        sViewsWithIds.put(R.id.addressLayout, 31);
        sViewsWithIds.put(R.id.btnFeedback2, 32);
        sViewsWithIds.put(R.id.btnSecurity2, 33);
        sViewsWithIds.put(R.id.advertiseView, 34);
        sViewsWithIds.put(R.id.lineBottom, 35);
        sViewsWithIds.put(R.id.btnCustomerService, 36);
        sViewsWithIds.put(R.id.btnBackRide, 37);
        sViewsWithIds.put(R.id.btnRepeatRide, 38);
        sViewsWithIds.put(R.id.btnCallRide, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TaxiRideDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is one more than the highest slot, 39, so every index read below is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private TaxiRideDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: addressLayout, the first
        // argument, reads slot 31, and txtTitleOrderCancelDriver, the last, reads slot 30.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[31]
            , (com.chaos.taxi.order.widget.AdvertiseView) bindings[34]
            , (com.chaos.taxi.common.ui.BannerView) bindings[26]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[25]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[38]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[24]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.chaos.taxi.common.ui.CustomIndicatorView) bindings[27]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[23]
            , (com.chaos.taxi.ride.widget.RideRateView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            );
        // The root ConstraintLayout is slot 0 and has no id entry; its binding tag is cleared once
        // the reference is kept.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrowed from all ones to 1; any non-zero value keeps hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that invalidateAll and executeBindings use, so a
            // concurrent write to the long is never half-seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and returns true without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the constructor passed a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
