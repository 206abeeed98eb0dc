/*
 * Locates every view of the taxi order layout in one pass and keeps the nested uncompleted-order
 * binding in step with this one. Two static tables drive the lookup. sIncludes says which slot
 * holds the included layout, and sViewsWithIds gives each view id its slot in the bindings array.
 * mapBindings fills that array from the root view, and the private constructor casts each slot
 * into the parent constructor's positional arguments. After that, mDirtyFlags tracks what needs
 * rebinding: invalidateAll and changes reported by the nested binding set bits, and
 * executeBindings clears them and forwards the work to the nested binding.
 */
package com.chaos.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.taxi.BR;

/**
 * The layout declares no variables of its own, so the only rebinding work is done by the nested
 * uncompleted-order binding.
 */
public class TaxiOrderFragmentNewBindingImpl extends TaxiOrderFragmentNewBinding  {

    /**
     * Describes included layouts for mapBindings. It is built once per class and shared by every
     * instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its fixed slot in the bindings array. Slots 0 to 2 are absent because
     * they go to the root, the unnamed container and the included binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 55 is the total slot count, indices 0 through 54. It must match the size passed to
        // mapBindings, or the highest slots would be out of range.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        // The view in slot 1 hosts one include: item_uncompleted_order, whose binding is stored in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"item_uncompleted_order"},
            new int[] {2},
            new int[] {com.chaos.taxi.R.layout.item_uncompleted_order});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, ivBack maps to 4, so the constructor below casts bindings[4] to ImageView
        // and passes it as the ivBack argument.
        sViewsWithIds.put(com.chaos.taxi.R.id.mapFragmentContainer, 3);
        sViewsWithIds.put(com.chaos.taxi.R.id.ivBack, 4);
        sViewsWithIds.put(com.chaos.taxi.R.id.btnFeedback, 5);
        sViewsWithIds.put(com.chaos.taxi.R.id.advertiseView, 6);
        sViewsWithIds.put(com.chaos.taxi.R.id.bottomCoordinatorLayout, 7);
        sViewsWithIds.put(com.chaos.taxi.R.id.mapButton, 8);
        sViewsWithIds.put(com.chaos.taxi.R.id.btnSecurity, 9);
        sViewsWithIds.put(com.chaos.taxi.R.id.btnWaypoint, 10);
        sViewsWithIds.put(com.chaos.taxi.R.id.ivReset, 11);
        sViewsWithIds.put(com.chaos.taxi.R.id.bottomSheetContainer, 12);
        sViewsWithIds.put(com.chaos.taxi.R.id.bgCardTop, 13);
        sViewsWithIds.put(com.chaos.taxi.R.id.bannerContainer, 14);
        sViewsWithIds.put(com.chaos.taxi.R.id.tvPlatformTip, 15);
        sViewsWithIds.put(com.chaos.taxi.R.id.tvPlatformTip2, 16);
        sViewsWithIds.put(com.chaos.taxi.R.id.addressContainer, 17);
        sViewsWithIds.put(com.chaos.taxi.R.id.startAddressEditContainer, 18);
        sViewsWithIds.put(com.chaos.taxi.R.id.tvStartAddress, 19);
        sViewsWithIds.put(com.chaos.taxi.R.id.btnStartAddress, 20);
        sViewsWithIds.put(com.chaos.taxi.R.id.endAddress1EditContainer, 21);
        sViewsWithIds.put(com.chaos.taxi.R.id.tvEndAddress1, 22);
        sViewsWithIds.put(com.chaos.taxi.R.id.ivEndAddress1Clear, 23);
        sViewsWithIds.put(com.chaos.taxi.R.id.btnEndAddress1, 24);
        sViewsWithIds.put(com.chaos.taxi.R.id.bgHomeBusiness, 25);
        sViewsWithIds.put(com.chaos.taxi.R.id.btnCollect, 26);
        sViewsWithIds.put(com.chaos.taxi.R.id.tvAddressHome, 27);
        sViewsWithIds.put(com.chaos.taxi.R.id.ivAddressHomeSetting, 28);
        sViewsWithIds.put(com.chaos.taxi.R.id.tvAddressBusiness, 29);
        sViewsWithIds.put(com.chaos.taxi.R.id.ivAddressBusinessSetting, 30);
        sViewsWithIds.put(com.chaos.taxi.R.id.carRecyclerview, 31);
        sViewsWithIds.put(com.chaos.taxi.R.id.bannerView, 32);
        sViewsWithIds.put(com.chaos.taxi.R.id.indicator, 33);
        sViewsWithIds.put(com.chaos.taxi.R.id.bottomContainer, 34);
        sViewsWithIds.put(com.chaos.taxi.R.id.carTypeContainer, 35);
        sViewsWithIds.put(com.chaos.taxi.R.id.ivCarType, 36);
        sViewsWithIds.put(com.chaos.taxi.R.id.tvCarType, 37);
        sViewsWithIds.put(com.chaos.taxi.R.id.tvCarCapacity, 38);
        sViewsWithIds.put(com.chaos.taxi.R.id.shadow, 39);
        sViewsWithIds.put(com.chaos.taxi.R.id.tvPrice, 40);
        sViewsWithIds.put(com.chaos.taxi.R.id.tvInstantDiscount, 41);
        sViewsWithIds.put(com.chaos.taxi.R.id.tvPlatformDiscount, 42);
        sViewsWithIds.put(com.chaos.taxi.R.id.tvPriceType, 43);
        sViewsWithIds.put(com.chaos.taxi.R.id.btnCarType, 44);
        sViewsWithIds.put(com.chaos.taxi.R.id.menuContainer, 45);
        sViewsWithIds.put(com.chaos.taxi.R.id.paymentMethodContainer, 46);
        sViewsWithIds.put(com.chaos.taxi.R.id.ivPaymentMethod, 47);
        sViewsWithIds.put(com.chaos.taxi.R.id.tvPaymentMethod, 48);
        sViewsWithIds.put(com.chaos.taxi.R.id.couponContainer, 49);
        sViewsWithIds.put(com.chaos.taxi.R.id.ivCoupon, 50);
        sViewsWithIds.put(com.chaos.taxi.R.id.tvCoupon, 51);
        sViewsWithIds.put(com.chaos.taxi.R.id.new_flag_point, 52);
        sViewsWithIds.put(com.chaos.taxi.R.id.new_flag_coupon, 53);
        sViewsWithIds.put(com.chaos.taxi.R.id.btnOrder, 54);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Public entry used by the binding mapper. It walks root once with mapBindings and hands the
     * filled array to the private constructor.
     */
    public TaxiOrderFragmentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Kept private so the array is always produced by mapBindings with the two tables above, which
     * keeps every slot index valid.
     */
    private TaxiOrderFragmentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, id 0, which onFieldChange uses for
        // uncompletedOrder. Slot 0 is the root ConstraintLayout and is assigned to baseLayout.
        super(bindingComponent, root, 1
            , (com.chaos.taxi.common.ui.ShadowView) bindings[17]
            , (com.chaos.taxi.order.widget.AdvertiseView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.chaos.taxi.common.ui.BannerView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.ImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[5]
            , (android.widget.TextView) bindings[54]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (com.chaos.taxi.common.ui.ShadowView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.chaos.taxi.common.ui.SkeletonLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.chaos.taxi.common.ui.CustomIndicatorView) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[46]
            , (android.view.View) bindings[39]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[19]
            , (com.chaos.taxi.databinding.ItemUncompletedOrderBinding) bindings[2]
            );
        // Tags were only needed for mapBindings to find views. Clearing them leaves the tags free
        // for other code.
        this.baseLayout.setTag(null);
        // Slot 1 has no id and no public field, so it is held privately. It is the parent of the
        // included layout.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the included binding to this one, so its change reports arrive here as local field
        // 0.
        setContainedBinding(this.uncompletedOrder);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules a first pass; until it runs, hasPendingBindings
        // reports true.
        invalidateAll();
    }

    /**
     * Resets to the invalidate-all bit 0x2 under the lock, because other threads may set flags at
     * the same time.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the nested binding; otherwise its views would keep stale values after a
        // full refresh.
        uncompletedOrder.invalidateAll();
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations merge into one pass.
        requestRebind();
    }

    /**
     * Checks its own flags first, then the nested binding's, since either can have work waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (uncompletedOrder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the owner down so the nested binding follows the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        uncompletedOrder.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0 exists; any other id returns false, which means no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUncompletedOrder((com.chaos.taxi.databinding.ItemUncompletedOrderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change, BR._all, marks work. Changes to a single property inside the
     * nested binding are left for that binding to handle itself.
     */
    private boolean onChangeUncompletedOrder(com.chaos.taxi.databinding.ItemUncompletedOrderBinding UncompletedOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 0x1. For example, starting from 0x2 after construction, a change
                    // report gives 0x3, and the next executeBindings clears it to 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * No variables are stored for any variableId, and every call returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Runs on the pass that requestRebind scheduled.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested work runs, so a change reported during that work
            // sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included layout now, in this same pass.
        executeBindingsOn(uncompletedOrder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uncompletedOrder
        flag 1 (0x2L): null
    flag mapping end*/
}
