/*
 * Concrete binding for taxi_address_select_new_fragment: it walks the inflated view tree once and
 * collects the views that carry ids into an array indexed by slot. It then hands each view to the
 * parent constructor, which stores it in a public field. A static table maps each view id to its
 * slot; the public constructor runs mapBindings with that table, and the private constructor reads
 * the resulting array. Nothing is ever written into a view, so the dirty-flag methods only record
 * whether a rebind was requested, and executeBindings just clears that record.
 */
package com.chaos.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

public class TaxiAddressSelectNewFragmentBindingImpl extends TaxiAddressSelectNewFragmentBinding {

    /**
     * Null tells mapBindings that there are no included layouts to map into child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keyed by view id, with the slot in the array that mapBindings returns as the value. Slot 0
     * is kept for the root view, which is why the numbering here runs from 1 to 52.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapFragmentContainer, 1);
        sViewsWithIds.put(R.id.topAddressInputContainer, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.tvPoint, 5);
        sViewsWithIds.put(R.id.editAddress, 6);
        sViewsWithIds.put(R.id.expandAddressContainer, 7);
        sViewsWithIds.put(R.id.expandHomeContainer, 8);
        sViewsWithIds.put(R.id.ivExpandHome, 9);
        sViewsWithIds.put(R.id.tvExpandHomeTitle, 10);
        sViewsWithIds.put(R.id.tvExpandHome, 11);
        sViewsWithIds.put(R.id.ivExpandHomeSetting, 12);
        sViewsWithIds.put(R.id.expandBusinessContainer, 13);
        sViewsWithIds.put(R.id.ivExpandBusiness, 14);
        sViewsWithIds.put(R.id.tvExpandBusinessTitle, 15);
        sViewsWithIds.put(R.id.tvExpandBusiness, 16);
        sViewsWithIds.put(R.id.ivExpandBusinessSetting, 17);
        sViewsWithIds.put(R.id.tvAddressHis, 18);
        sViewsWithIds.put(R.id.rvExpandAddress, 19);
        sViewsWithIds.put(R.id.btnMapSelect, 20);
        sViewsWithIds.put(R.id.barrier, 21);
        sViewsWithIds.put(R.id.defaultAddressContainer, 22);
        sViewsWithIds.put(R.id.ivDefaultReset, 23);
        sViewsWithIds.put(R.id.bgDefaultAddress, 24);
        sViewsWithIds.put(R.id.defaultHomeContainer, 25);
        sViewsWithIds.put(R.id.ivDefaultHome, 26);
        sViewsWithIds.put(R.id.tvHomeTitle, 27);
        sViewsWithIds.put(R.id.tvDefaultHome, 28);
        sViewsWithIds.put(R.id.ivDefaultHomeSetting, 29);
        sViewsWithIds.put(R.id.defaultBusinessContainer, 30);
        sViewsWithIds.put(R.id.ivDefaultBusiness, 31);
        sViewsWithIds.put(R.id.tvDefaultBusinessTitle, 32);
        sViewsWithIds.put(R.id.tvDefaultBusiness, 33);
        sViewsWithIds.put(R.id.ivDefaultBusinessSetting, 34);
        sViewsWithIds.put(R.id.lineDefault, 35);
        sViewsWithIds.put(R.id.tvUsualAddress, 36);
        sViewsWithIds.put(R.id.rvUsualAddress, 37);
        sViewsWithIds.put(R.id.btnDefault, 38);
        sViewsWithIds.put(R.id.confirmAddressContainer, 39);
        sViewsWithIds.put(R.id.ivConfirmReset, 40);
        sViewsWithIds.put(R.id.lyGuide, 41);
        sViewsWithIds.put(R.id.guideIv, 42);
        sViewsWithIds.put(R.id.guideTv, 43);
        sViewsWithIds.put(R.id.guideTv2, 44);
        sViewsWithIds.put(R.id.bgBottom, 45);
        sViewsWithIds.put(R.id.tvAoiDisableTip, 46);
        sViewsWithIds.put(R.id.ivConfirmAddress, 47);
        sViewsWithIds.put(R.id.tvConfirmShortAddress, 48);
        sViewsWithIds.put(R.id.tvConfirmLongAddress, 49);
        sViewsWithIds.put(R.id.groupAddress, 50);
        sViewsWithIds.put(R.id.rvPoi, 51);
        sViewsWithIds.put(R.id.btnConfirm, 52);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 53 is the size of the array mapBindings fills: the 52 id slots from sViewsWithIds plus slot
     * 0 for the root. A slot number in the table at or above this count would fall outside the
     * array.
     */
    public TaxiAddressSelectNewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array that is already mapped, so it can pass casts of its entries to the super
     * constructor, which has to run first.
     */
    private TaxiAddressSelectNewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given in the static table, for example barrier from slot 21 and
        // btnConfirm from slot 52. The argument order follows the parent constructor, not the slot
        // numbers, and the leading 0 means no observable fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[50]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[36]
            );
        // Slot 0 is the layout's top ConstraintLayout; it is kept in a private field because the
        // parent exposes no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's plain tag once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup for that view finds this binding
        // instead of creating another.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind; see the note on mDirtyFlags for how the
        // flag value changes during construction.
        invalidateAll();
    }

    /**
     * Sets the single flag 0x1 under the lock, then requests the rebind outside it; requestRebind
     * may defer the call to executeBindings instead of running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flags; reading under the
     * same lock used by the writers keeps the answer consistent across threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This class has no variable fields, so the value is not stored anywhere and every id reports
     * true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No local fields were registered in the constructor, so nothing is observed and this never
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags under the lock; no view property is written, and afterwards
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
