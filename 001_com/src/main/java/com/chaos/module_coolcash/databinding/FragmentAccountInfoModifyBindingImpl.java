/*
 * Concrete binding for the fragment_account_info_modify views. A static table assigns each of
 * sixty-three view ids a slot from 1 to 63, and mapBindings fills a sixty-four-entry array from
 * the inflated tree with the root in slot 0. The private constructor casts each slot and passes it
 * to FragmentAccountInfoModifyBinding in that class's parameter order. State is a single long of
 * dirty flags guarded by synchronized(this). It starts with every bit set; invalidateAll narrows
 * it to one bit and schedules a rebind, and executeBindings clears it without touching any view.
 */
package com.chaos.module_coolcash.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_coolcash.R;

@SuppressWarnings("unchecked")
public class FragmentAccountInfoModifyBindingImpl extends FragmentAccountInfoModifyBinding  {

    /**
     * Null means no included layouts are registered, so mapBindings only resolves the ids listed
     * below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The order of puts fixes each view's slot. Changing a number here means changing the
        // matching bindings index in the constructor, or a view is cast to the wrong type or
        // handed to the wrong field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.account_title, 2);
        sViewsWithIds.put(R.id.account_value, 3);
        sViewsWithIds.put(R.id.line_divider, 4);
        sViewsWithIds.put(R.id.level_title, 5);
        sViewsWithIds.put(R.id.level_value, 6);
        sViewsWithIds.put(R.id.layout_user_info, 7);
        sViewsWithIds.put(R.id.tv_last_name, 8);
        sViewsWithIds.put(R.id.et_last_name, 9);
        sViewsWithIds.put(R.id.line_1, 10);
        sViewsWithIds.put(R.id.tv_first_name, 11);
        sViewsWithIds.put(R.id.et_first_name, 12);
        sViewsWithIds.put(R.id.line_2, 13);
        sViewsWithIds.put(R.id.tv_gender_title, 14);
        sViewsWithIds.put(R.id.tv_gender_value, 15);
        sViewsWithIds.put(R.id.go_gender_iv, 16);
        sViewsWithIds.put(R.id.line_3, 17);
        sViewsWithIds.put(R.id.tv_birthday_title, 18);
        sViewsWithIds.put(R.id.tv_birthday, 19);
        sViewsWithIds.put(R.id.go_birthday_iv, 20);
        sViewsWithIds.put(R.id.line_4, 21);
        sViewsWithIds.put(R.id.user_photo_title, 22);
        sViewsWithIds.put(R.id.user_photo_value, 23);
        sViewsWithIds.put(R.id.user_photo_iv, 24);
        sViewsWithIds.put(R.id.layout_user_info_bottom, 25);
        sViewsWithIds.put(R.id.tv_country_title, 26);
        sViewsWithIds.put(R.id.tv_country, 27);
        sViewsWithIds.put(R.id.go_country_iv, 28);
        sViewsWithIds.put(R.id.line_5, 29);
        sViewsWithIds.put(R.id.tv_credentials_type_title, 30);
        sViewsWithIds.put(R.id.tv_credentials, 31);
        sViewsWithIds.put(R.id.credentials_iv, 32);
        sViewsWithIds.put(R.id.line_6, 33);
        sViewsWithIds.put(R.id.tv_credentials_num, 34);
        sViewsWithIds.put(R.id.et_credentials_num, 35);
        sViewsWithIds.put(R.id.line_7, 36);
        sViewsWithIds.put(R.id.tv_expiry_title, 37);
        sViewsWithIds.put(R.id.tv_expiry_value, 38);
        sViewsWithIds.put(R.id.expiry_iv, 39);
        sViewsWithIds.put(R.id.expiry_hint_tv, 40);
        sViewsWithIds.put(R.id.line_8, 41);
        sViewsWithIds.put(R.id.layout_visa_expiry, 42);
        sViewsWithIds.put(R.id.tv_visa_expiry_title, 43);
        sViewsWithIds.put(R.id.tv_visa_expiry_value, 44);
        sViewsWithIds.put(R.id.visa_expiry_iv, 45);
        sViewsWithIds.put(R.id.visa_expiry_hint_tv, 46);
        sViewsWithIds.put(R.id.line_visa_expiry, 47);
        sViewsWithIds.put(R.id.card_front_title, 48);
        sViewsWithIds.put(R.id.card_front_value, 49);
        sViewsWithIds.put(R.id.card_front_iv, 50);
        sViewsWithIds.put(R.id.card_front_hint_tv, 51);
        sViewsWithIds.put(R.id.line_9, 52);
        sViewsWithIds.put(R.id.layout_card_back, 53);
        sViewsWithIds.put(R.id.card_back_title, 54);
        sViewsWithIds.put(R.id.card_back_value, 55);
        sViewsWithIds.put(R.id.card_back_iv, 56);
        sViewsWithIds.put(R.id.card_back_hint_tv, 57);
        sViewsWithIds.put(R.id.line_10, 58);
        sViewsWithIds.put(R.id.tv_handheld_title, 59);
        sViewsWithIds.put(R.id.tv_handheld_value, 60);
        sViewsWithIds.put(R.id.handheld_iv, 61);
        sViewsWithIds.put(R.id.tv_handheld_remark, 62);
        sViewsWithIds.put(R.id.tv_btn_submit, 63);
    }

    public FragmentAccountInfoModifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixty-four slots: the sixty-three mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    private FragmentAccountInfoModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers jump around because the table's numbering differs from the parent's
        // alphabetical field order. For example, the third argument, cardBackHintTv, comes from
        // slot 57, and layoutRoot, the twenty-second, comes from slot 0. The 0 before the views is
        // the count of observed local fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[57]
            , (ImageView) bindings[56]
            , (TextView) bindings[54]
            , (TextView) bindings[55]
            , (TextView) bindings[51]
            , (ImageView) bindings[50]
            , (TextView) bindings[48]
            , (TextView) bindings[49]
            , (ImageView) bindings[32]
            , (EditText) bindings[35]
            , (EditText) bindings[12]
            , (EditText) bindings[9]
            , (TextView) bindings[40]
            , (ImageView) bindings[39]
            , (ImageView) bindings[20]
            , (ImageView) bindings[28]
            , (ImageView) bindings[16]
            , (ImageView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[10]
            , (View) bindings[58]
            , (View) bindings[13]
            , (View) bindings[17]
            , (View) bindings[21]
            , (View) bindings[29]
            , (View) bindings[33]
            , (View) bindings[36]
            , (View) bindings[41]
            , (View) bindings[52]
            , (View) bindings[4]
            , (View) bindings[47]
            , (ScrollView) bindings[1]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[63]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[31]
            , (TextView) bindings[34]
            , (TextView) bindings[30]
            , (TextView) bindings[37]
            , (TextView) bindings[38]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[62]
            , (TextView) bindings[59]
            , (TextView) bindings[60]
            , (TextView) bindings[8]
            , (TextView) bindings[43]
            , (TextView) bindings[44]
            , (ImageView) bindings[24]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[46]
            , (ImageView) bindings[45]
            );
        // layoutRoot was already stored by the parent constructor from slot 0, so it can be used
        // here. Its marker tag is cleared, and setRootTag links this binding to the root view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing finer than whole-layout invalidation is
                // tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write with, so a
            // rebind scheduled on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled: nothing is stored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; no view receives a value here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the parent, no observable change is routed here, and
        // false reports that no rebind is needed.
        return false;
    }
}
