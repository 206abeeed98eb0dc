/*
 * Binds the taxi pay screen's layout to its views by walking the root view tree once and
 * collecting 34 views into an array by slot index. It then passes them to the superclass
 * constructor in that class's parameter order. The layout declares no variables and no observed
 * fields. Binding therefore does little more than set and clear a single dirty flag under a lock:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.chaos.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

public class TaxiRidePayFragmentBindingImpl extends TaxiRidePayFragmentBinding  {

    /**
     * Null because the layout embeds no included sub-layouts that would need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource id to its slot in the bindings array; slot 0 is kept for the
        // root, so the ids use slots 1 to 33.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTop, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvUnpaidRideStatus, 3);
        sViewsWithIds.put(R.id.ivCustomerService, 4);
        sViewsWithIds.put(R.id.unpaidContainer, 5);
        sViewsWithIds.put(R.id.tvAbAInfo, 6);
        sViewsWithIds.put(R.id.tvPayStatus, 7);
        sViewsWithIds.put(R.id.tvUnpaidPricePrefix, 8);
        sViewsWithIds.put(R.id.tvUnpaidPrice, 9);
        sViewsWithIds.put(R.id.tvOriginPrice, 10);
        sViewsWithIds.put(R.id.tvUnPaidExchangePrice, 11);
        sViewsWithIds.put(R.id.tvUnPaidExchangeRate, 12);
        sViewsWithIds.put(R.id.tvCouponTip, 13);
        sViewsWithIds.put(R.id.btnBill, 14);
        sViewsWithIds.put(R.id.tvChoosePayWayTitle, 15);
        sViewsWithIds.put(R.id.tvChoosePayWay, 16);
        sViewsWithIds.put(R.id.btnPay, 17);
        sViewsWithIds.put(R.id.ivCash, 18);
        sViewsWithIds.put(R.id.tvCash, 19);
        sViewsWithIds.put(R.id.paidContainer, 20);
        sViewsWithIds.put(R.id.ivPaidRideStatus, 21);
        sViewsWithIds.put(R.id.tvPaidRideStatus, 22);
        sViewsWithIds.put(R.id.tvPayWay, 23);
        sViewsWithIds.put(R.id.tvPaidPricePrefix, 24);
        sViewsWithIds.put(R.id.tvPaidPrice, 25);
        sViewsWithIds.put(R.id.tvPaidExchangePrice, 26);
        sViewsWithIds.put(R.id.tvPaidExchangeRate, 27);
        sViewsWithIds.put(R.id.tvCouponTip2, 28);
        sViewsWithIds.put(R.id.btnRideDetail, 29);
        sViewsWithIds.put(R.id.payLoading, 30);
        sViewsWithIds.put(R.id.payLoadingLottie, 31);
        sViewsWithIds.put(R.id.payLoadingTv, 32);
        sViewsWithIds.put(R.id.tvAbAHint, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry used when the layout is inflated or bound; mapBindings fills the array by
     * walking root and placing each view at the slot that sViewsWithIds gives its id.
     */
    public TaxiRidePayFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the root slot plus the 33 mapped ids; a smaller count would leave higher slots out
        // of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks the slot that sViewsWithIds assigned to the matching id. For example,
     * btnBill comes first in the superclass parameters and R.id.btnBill maps to 14, so
     * bindings[14] leads the list.
     */
    private TaxiRidePayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing in the layout is observed, so the superclass allocates
        // no listeners.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[30]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Slot 0 always holds the root view that mapBindings started from, which is a
        // ConstraintLayout here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag the layout placed on the root so it is not mistaken for one on a
        // later lookup.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so code holding only the view can find its binding
        // again.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under this lock because a rebind can be requested and
        // executed at different times and from different callers.
        synchronized(this) {
                // 0x1L is the only flag this layout defines, so setting it means "rebind
                // everything".
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations can
        // fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared nothing is stored, yet the call reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change can trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no binding expressions to evaluate, so a pass only resets the flag, which
        // makes hasPendingBindings false again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
