/*
 * Resolves every view of the account upgrade layout from an inflated root and hands them to the
 * abstract superclass as typed fields. The static id table gives 32 views slots 1 to 32.
 * mapBindings walks the root into a 33-slot array with the root at slot 0, and the private
 * constructor casts each slot to the type its parameter needs. Since the layout declares no
 * variables and no observed fields, rebinding reduces to setting and clearing one dirty bit under
 * the instance lock.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.chaos.module_coolcash.R;

public class FragmentAccountUpgradeBindingImpl extends FragmentAccountUpgradeBinding  {

    // Included layouts

    private static final  IncludedLayouts sIncludes;
    /**
     * The constructor's casts depend on the slot numbers put here; moving an id to another slot
     * means changing its cast as well.
     */
    private static final  SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts to bind.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.tv_1, 2);
        sViewsWithIds.put(R.id.tv_2, 3);
        sViewsWithIds.put(R.id.tv_3, 4);
        sViewsWithIds.put(R.id.tv_step_1, 5);
        sViewsWithIds.put(R.id.tv_step_2, 6);
        sViewsWithIds.put(R.id.tv_step_3, 7);
        sViewsWithIds.put(R.id.layout_avatar, 8);
        sViewsWithIds.put(R.id.avatar_title_tv, 9);
        sViewsWithIds.put(R.id.avatar_img, 10);
        sViewsWithIds.put(R.id.go_iv, 11);
        sViewsWithIds.put(R.id.layout_user_info, 12);
        sViewsWithIds.put(R.id.tv_last_name, 13);
        sViewsWithIds.put(R.id.et_last_name, 14);
        sViewsWithIds.put(R.id.line_1, 15);
        sViewsWithIds.put(R.id.tv_first_name, 16);
        sViewsWithIds.put(R.id.et_first_name, 17);
        sViewsWithIds.put(R.id.line_2, 18);
        sViewsWithIds.put(R.id.tv_gender_title, 19);
        sViewsWithIds.put(R.id.tv_gender_value, 20);
        sViewsWithIds.put(R.id.go_gender_iv, 21);
        sViewsWithIds.put(R.id.line_3, 22);
        sViewsWithIds.put(R.id.tv_birthday_title, 23);
        sViewsWithIds.put(R.id.tv_birthday, 24);
        sViewsWithIds.put(R.id.go_birthday_iv, 25);
        sViewsWithIds.put(R.id.line_4, 26);
        sViewsWithIds.put(R.id.tv_country_title, 27);
        sViewsWithIds.put(R.id.tv_country, 28);
        sViewsWithIds.put(R.id.go_country_iv, 29);
        sViewsWithIds.put(R.id.tips_img, 30);
        sViewsWithIds.put(R.id.tips_tv, 31);
        sViewsWithIds.put(R.id.tv_btn_next, 32);
    }
    // views
    private final  ConstraintLayout mboundView0;

    public FragmentAccountUpgradeBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // 33 covers slots 0 to 32, so it must stay one past the largest number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentAccountUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument after 0 is avatarImg, taken from slot 10 because avatar_img was put
        // at 10. Each cast must match the view class in the layout, or a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so later bind
        // calls on the root can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags happen under this object's lock, matching hasPendingBindings and
        // executeBindings.
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the id and value are not stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes never request a rebind.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
