/*
 * Locates the views of the mine_fragment layout and tracks whether a rebind is pending. Building
 * the object calls mapBindings, which walks the view tree and fills a 28-slot array: slot 0 holds
 * the root, and slots 1 to 27 follow the id table in the static block. The private constructor
 * casts each slot to the type of the matching field and passes it up to the parent. mDirtyFlags is
 * shared under the object's lock by invalidateAll, hasPendingBindings and executeBindings. No
 * binding variables or observable fields exist, so a rebind only clears that flag.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class MineFragmentBindingImpl extends MineFragmentBinding {

    /**
     * Null because mine_fragment includes no other layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the slot that mapBindings fills. For example, R.id.head goes to
        // slot 8, which the constructor casts to RoundedImageView. Changing a slot number here
        // requires the same change in the constructor's argument list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_layout, 1);
        sViewsWithIds.put(R.id.user_back_tv, 2);
        sViewsWithIds.put(R.id.msg, 3);
        sViewsWithIds.put(R.id.igv_read, 4);
        sViewsWithIds.put(R.id.unread_num, 5);
        sViewsWithIds.put(R.id.set, 6);
        sViewsWithIds.put(R.id.avator_layout, 7);
        sViewsWithIds.put(R.id.head, 8);
        sViewsWithIds.put(R.id.account, 9);
        sViewsWithIds.put(R.id.right, 10);
        sViewsWithIds.put(R.id.ad_layout, 11);
        sViewsWithIds.put(R.id.ad_img, 12);
        sViewsWithIds.put(R.id.coupon_layout, 13);
        sViewsWithIds.put(R.id.coupon_title, 14);
        sViewsWithIds.put(R.id.cash_coupon, 15);
        sViewsWithIds.put(R.id.line1, 16);
        sViewsWithIds.put(R.id.my_evaluation, 17);
        sViewsWithIds.put(R.id.line5, 18);
        sViewsWithIds.put(R.id.fav_layout, 19);
        sViewsWithIds.put(R.id.line2, 20);
        sViewsWithIds.put(R.id.shipping_address, 21);
        sViewsWithIds.put(R.id.line4, 22);
        sViewsWithIds.put(R.id.help_center, 23);
        sViewsWithIds.put(R.id.line8, 24);
        sViewsWithIds.put(R.id.introduce, 25);
        sViewsWithIds.put(R.id.line9, 26);
        sViewsWithIds.put(R.id.merchant_entry, 27);
    }
    /**
     * The root is kept privately rather than exposed as a public field, and must be a
     * ConstraintLayout or the cast in the constructor fails.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 28 as the slot count: 27 id entries plus slot 0 for the root. Adding a view id
        // without raising this count would leave its slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observed-field count, matching onFieldChange, which ignores every field
        // change. Each cast throws ClassCastException if the layout's view at that id has a
        // different type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is filled with the layout root, which has no entry in sViewsWithIds.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find the root while mapping, so it no longer marks the view.
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so later lookups of the binding from that view
        // find this instance.
        setRootTag(root);
        // Sets the dirty flag and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to the flag happen under the object's lock, so a concurrent executeBindings
        // cannot lose this update.
        synchronized(this) {
                // Sets one bit, because a single flag covers the whole layout. This replaces the
                // field's all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
     * Returns true for any id without storing anything, since the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
