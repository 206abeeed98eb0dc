/*
 * Concrete binding for the order fragment layout that locates its fifty-one views in one pass and
 * carries no variables or expressions. The static block maps each view id to a slot from 1 to 50.
 * The public constructor has mapBindings fill a fifty-one-slot array with the root in slot 0, and
 * the private constructor casts each slot to its view type and hands it to the parent. After that
 * the only state is mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears, each under the instance lock.
 */
package com.chaos.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

public class TaxiOrderFragmentBindingImpl extends TaxiOrderFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must stay unique and below the array size of 51 given to mapBindings;
        // for example, R.id.btnOrder goes to slot 50, the last one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapFragmentContainer, 1);
        sViewsWithIds.put(R.id.topContainer, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivUserName, 4);
        sViewsWithIds.put(R.id.ivReset, 5);
        sViewsWithIds.put(R.id.bottomSheetContainer, 6);
        sViewsWithIds.put(R.id.bgCardTop, 7);
        sViewsWithIds.put(R.id.bannerContainer, 8);
        sViewsWithIds.put(R.id.tvPlatformTip, 9);
        sViewsWithIds.put(R.id.addressContainer, 10);
        sViewsWithIds.put(R.id.startAddressEditContainer, 11);
        sViewsWithIds.put(R.id.tvStartAddress, 12);
        sViewsWithIds.put(R.id.btnEndAddress1, 13);
        sViewsWithIds.put(R.id.endAddress1EditContainer, 14);
        sViewsWithIds.put(R.id.ivEndAddress1, 15);
        sViewsWithIds.put(R.id.tvEndAddress1, 16);
        sViewsWithIds.put(R.id.ivEndAddress1Clear, 17);
        sViewsWithIds.put(R.id.btnEndAddress2, 18);
        sViewsWithIds.put(R.id.endAddress2EditContainer, 19);
        sViewsWithIds.put(R.id.tvEndAddress2, 20);
        sViewsWithIds.put(R.id.ivEndAddress2Clear, 21);
        sViewsWithIds.put(R.id.btnStartAddress, 22);
        sViewsWithIds.put(R.id.tvUsualAddress, 23);
        sViewsWithIds.put(R.id.rvUsualAddress, 24);
        sViewsWithIds.put(R.id.groupUsualAddress, 25);
        sViewsWithIds.put(R.id.spaceCenter, 26);
        sViewsWithIds.put(R.id.carRecyclerview, 27);
        sViewsWithIds.put(R.id.bottomContainer, 28);
        sViewsWithIds.put(R.id.carTypeContainer, 29);
        sViewsWithIds.put(R.id.ivCarType, 30);
        sViewsWithIds.put(R.id.tvCarType, 31);
        sViewsWithIds.put(R.id.tvCarCapacity, 32);
        sViewsWithIds.put(R.id.shadow, 33);
        sViewsWithIds.put(R.id.tvPrice, 34);
        sViewsWithIds.put(R.id.tvInstantDiscount, 35);
        sViewsWithIds.put(R.id.tvPlatformDiscount, 36);
        sViewsWithIds.put(R.id.tvPriceType, 37);
        sViewsWithIds.put(R.id.btnCarType, 38);
        sViewsWithIds.put(R.id.menuContainer, 39);
        sViewsWithIds.put(R.id.paymentMethodContainer, 40);
        sViewsWithIds.put(R.id.ivPaymentMethod, 41);
        sViewsWithIds.put(R.id.tvPaymentMethod, 42);
        sViewsWithIds.put(R.id.couponContainer, 43);
        sViewsWithIds.put(R.id.ivCoupon, 44);
        sViewsWithIds.put(R.id.tvCoupon, 45);
        sViewsWithIds.put(R.id.freeUpgradeContainer, 46);
        sViewsWithIds.put(R.id.tvFreeUpgrade, 47);
        sViewsWithIds.put(R.id.ivFreeUpgrade, 48);
        sViewsWithIds.put(R.id.BtnQuestion, 49);
        sViewsWithIds.put(R.id.btnOrder, 50);
    }

    public TaxiOrderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 51 is one root slot plus the fifty id slots listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private TaxiOrderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing in the layout is observed; a cast below fails
        // with ClassCastException if its slot holds a view of another type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[49]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.chaos.taxi.common.ui.SkeletonLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.view.View) bindings[33]
            , (androidx.legacy.widget.Space) bindings[26]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            );
        // Slot 0 is the root ConstraintLayout; its tag is cleared once mapping is done, and then
        // the root is tagged with this binding.
        this.baseLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever the flags held, including the all-ones start value, with the
                // single bit 1.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the rebind it requests runs executeBindings rather than doing
        // the work inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true right after construction (flags equal 1) and false once executeBindings
            // has reset them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value, keeps nothing and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings only clears the pending state
            // and touches no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
