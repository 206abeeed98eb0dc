/*
 * Binds the merchant service opening form layout to a typed object, so each of its 80 id-bearing
 * views is reached without repeated lookups. The public constructor walks the inflated view tree
 * with mapBindings, using sViewsWithIds to put each view into a fixed slot of an 81-entry array.
 * The private constructor hands those views to the superclass, marks the root as bound and
 * schedules one rebind. No variables or observable fields are tracked, so a rebind only clears the
 * dirty flag held in mDirtyFlags under the object's lock.
 */
package com.chaos.module_coolcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_coolcash.R;

/**
 * Concrete binding whose views are resolved once at construction; no view content is set here, so
 * callers fill the views themselves.
 */
public class FragmentMerchantServiceOpenBindingImpl extends FragmentMerchantServiceOpenBinding  {

    /**
     * Null because the layout pulls in no included layouts that need their own binding objects.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills; slots run from 1
     * to 80, because slot 0 holds the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.layout_top, 2);
        sViewsWithIds.put(R.id.tv_des_1, 3);
        sViewsWithIds.put(R.id.tv_des_2, 4);
        sViewsWithIds.put(R.id.tv_des_3, 5);
        sViewsWithIds.put(R.id.tv_1, 6);
        sViewsWithIds.put(R.id.tv_2, 7);
        sViewsWithIds.put(R.id.tv_3, 8);
        sViewsWithIds.put(R.id.img_step_1, 9);
        sViewsWithIds.put(R.id.img_step_2, 10);
        sViewsWithIds.put(R.id.img_step_3, 11);
        sViewsWithIds.put(R.id.layout_merchant_type, 12);
        sViewsWithIds.put(R.id.merchant_type_title, 13);
        sViewsWithIds.put(R.id.merchant_type_value, 14);
        sViewsWithIds.put(R.id.merchant_type_iv, 15);
        sViewsWithIds.put(R.id.legal_info_title, 16);
        sViewsWithIds.put(R.id.layout_credentials, 17);
        sViewsWithIds.put(R.id.tv_credentials_type_title, 18);
        sViewsWithIds.put(R.id.tv_credentials, 19);
        sViewsWithIds.put(R.id.credentials_iv, 20);
        sViewsWithIds.put(R.id.tv_credentials_num, 21);
        sViewsWithIds.put(R.id.et_credentials_num, 22);
        sViewsWithIds.put(R.id.family_name_title, 23);
        sViewsWithIds.put(R.id.family_name_et, 24);
        sViewsWithIds.put(R.id.given_name_title, 25);
        sViewsWithIds.put(R.id.given_name_et, 26);
        sViewsWithIds.put(R.id.upload_credentials_title, 27);
        sViewsWithIds.put(R.id.layout_front_side, 28);
        sViewsWithIds.put(R.id.camera_front, 29);
        sViewsWithIds.put(R.id.tips_front, 30);
        sViewsWithIds.put(R.id.img_front, 31);
        sViewsWithIds.put(R.id.del_front, 32);
        sViewsWithIds.put(R.id.layout_back_side, 33);
        sViewsWithIds.put(R.id.camera_back, 34);
        sViewsWithIds.put(R.id.tips_back, 35);
        sViewsWithIds.put(R.id.img_back, 36);
        sViewsWithIds.put(R.id.del_back, 37);
        sViewsWithIds.put(R.id.merchant_info_title, 38);
        sViewsWithIds.put(R.id.layout_business_num, 39);
        sViewsWithIds.put(R.id.business_num_title, 40);
        sViewsWithIds.put(R.id.business_num_et, 41);
        sViewsWithIds.put(R.id.layout_shop_name, 42);
        sViewsWithIds.put(R.id.merchant_shop_name_title, 43);
        sViewsWithIds.put(R.id.merchant_shop_name_et, 44);
        sViewsWithIds.put(R.id.business_type_title, 45);
        sViewsWithIds.put(R.id.business_type_value, 46);
        sViewsWithIds.put(R.id.business_type_iv, 47);
        sViewsWithIds.put(R.id.business_sub_type_title, 48);
        sViewsWithIds.put(R.id.business_sub_type_value, 49);
        sViewsWithIds.put(R.id.business_sub_type_iv, 50);
        sViewsWithIds.put(R.id.layout_address, 51);
        sViewsWithIds.put(R.id.merchant_address_title, 52);
        sViewsWithIds.put(R.id.merchant_address_value, 53);
        sViewsWithIds.put(R.id.merchant_address_iv, 54);
        sViewsWithIds.put(R.id.lat_lng_title, 55);
        sViewsWithIds.put(R.id.lat_lng_value, 56);
        sViewsWithIds.put(R.id.layout_business_license, 57);
        sViewsWithIds.put(R.id.business_license_title, 58);
        sViewsWithIds.put(R.id.business_license_upload_tips, 59);
        sViewsWithIds.put(R.id.layout_photo_business_license, 60);
        sViewsWithIds.put(R.id.business_license_camera, 61);
        sViewsWithIds.put(R.id.business_license_tips, 62);
        sViewsWithIds.put(R.id.business_license_img, 63);
        sViewsWithIds.put(R.id.business_license_del, 64);
        sViewsWithIds.put(R.id.layout_shop_photo, 65);
        sViewsWithIds.put(R.id.shop_photo_title, 66);
        sViewsWithIds.put(R.id.shop_photo_upload_tips, 67);
        sViewsWithIds.put(R.id.layout_photo, 68);
        sViewsWithIds.put(R.id.shop_photo_camera, 69);
        sViewsWithIds.put(R.id.shop_photo_tips, 70);
        sViewsWithIds.put(R.id.shop_photo_img, 71);
        sViewsWithIds.put(R.id.shop_photo_del, 72);
        sViewsWithIds.put(R.id.recommender_family_name_title, 73);
        sViewsWithIds.put(R.id.recommender_family_name_et, 74);
        sViewsWithIds.put(R.id.recommender_given_name_title, 75);
        sViewsWithIds.put(R.id.recommender_given_name_et, 76);
        sViewsWithIds.put(R.id.layout_agreement, 77);
        sViewsWithIds.put(R.id.cb_agreement, 78);
        sViewsWithIds.put(R.id.tv_agreement, 79);
        // 80 is the highest slot, which is why the public constructor asks mapBindings for an
        // array of 81 entries.
        sViewsWithIds.put(R.id.submit_tv, 80);
    }

    /**
     * mapBindings walks the tree under root and stores every view whose id appears in
     * sViewsWithIds at its mapped slot, with the root in slot 0; a mapped id missing from the tree
     * leaves its slot null.
     */
    public FragmentMerchantServiceOpenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass constructor's parameter order, not slot order; for example,
     * the first argument is bindings[61], the view with id business_license_camera. Moving a slot
     * or changing a view's type in the layout without updating this list gives a wrong view or a
     * ClassCastException. The 0 means no observable local fields are tracked.
     */
    private FragmentMerchantServiceOpenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (com.chaos.lib_common.widget.RequiredTextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.EditText) bindings[41]
            , (com.chaos.lib_common.widget.RequiredTextView) bindings[40]
            , (android.widget.ImageView) bindings[50]
            , (com.chaos.lib_common.widget.RequiredTextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[47]
            , (com.chaos.lib_common.widget.RequiredTextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.CheckBox) bindings[78]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[24]
            , (com.chaos.lib_common.widget.RequiredTextView) bindings[23]
            , (android.widget.EditText) bindings[26]
            , (com.chaos.lib_common.widget.RequiredTextView) bindings[25]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[54]
            , (com.chaos.lib_common.widget.RequiredTextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[38]
            , (android.widget.EditText) bindings[44]
            , (com.chaos.lib_common.widget.RequiredTextView) bindings[43]
            , (android.widget.ImageView) bindings[15]
            , (com.chaos.lib_common.widget.RequiredTextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[74]
            , (android.widget.TextView) bindings[73]
            , (android.widget.EditText) bindings[76]
            , (android.widget.TextView) bindings[75]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.TextView) bindings[70]
            , (com.chaos.lib_common.widget.RequiredTextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[19]
            , (com.chaos.lib_common.widget.RequiredTextView) bindings[21]
            , (com.chaos.lib_common.widget.RequiredTextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.chaos.lib_common.widget.RequiredTextView) bindings[27]
            );
        // layoutRoot is the slot 0 view, the root itself; its plain tag was only a marker for
        // binding, so it is cleared once the views are mapped.
        this.layoutRoot.setTag(null);
        // Stores this binding in the root view's tag, which lets a later lookup from the view find
        // this same object.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces it with 1
        // so the first rebind is still pending.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock and then asks the framework to schedule
     * executeBindings; requestRebind is called outside the lock so the scheduling does not run
     * while the lock is held.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings resets the flags to 0, and again after
     * each invalidateAll.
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
     * Returns true for any id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always returns false, since the 0 passed as the local field count means there are no
     * observed fields whose changes could trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags under the lock; no view values are written, so a rebind leaves
     * every view as the fragment code set it.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set; the constructor's invalidateAll sets it to 1 and
     * executeBindings sets it to 0, and only 0 counts as nothing pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
