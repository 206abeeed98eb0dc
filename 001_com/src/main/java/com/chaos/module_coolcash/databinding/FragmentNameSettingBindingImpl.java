/*
 * Binds fragment_name_setting by mapping 18 view ids to slots 1 to 18, with the root
 * ConstraintLayout in slot 0. mapBindings fills a 19-slot array in one walk, and the private
 * constructor casts the slots into the parent's fields. There are no variables or observed fields,
 * so invalidateAll only sets one dirty bit and schedules a pass, and executeBindings only clears
 * it. mDirtyFlags is the single piece of shared state and is guarded by the instance lock.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public class FragmentNameSettingBindingImpl extends FragmentNameSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes. For example, R.id.et_first_name is 9, so bindings[9] becomes
     * etFirstName.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_avatar, 1);
        sViewsWithIds.put(R.id.avatar_title_tv, 2);
        sViewsWithIds.put(R.id.avatar_img, 3);
        sViewsWithIds.put(R.id.go_iv, 4);
        sViewsWithIds.put(R.id.tv_last_name, 5);
        sViewsWithIds.put(R.id.et_last_name, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.tv_first_name, 8);
        sViewsWithIds.put(R.id.et_first_name, 9);
        sViewsWithIds.put(R.id.line_2, 10);
        sViewsWithIds.put(R.id.tv_gender_title, 11);
        sViewsWithIds.put(R.id.tv_gender_value, 12);
        sViewsWithIds.put(R.id.go_gender_iv, 13);
        sViewsWithIds.put(R.id.line_3, 14);
        sViewsWithIds.put(R.id.tv_birthday_title, 15);
        sViewsWithIds.put(R.id.tv_birthday, 16);
        sViewsWithIds.put(R.id.go_birthday_iv, 17);
        // With 18 as the top slot and slot 0 for the root, mapBindings needs a length of 19.
        // Adding a view means adding an entry here and raising that count.
        sViewsWithIds.put(R.id.tv_btn_next, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNameSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 must stay larger than every index in sViewsWithIds, or some view would have no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentNameSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not slot numbers. etFirstName takes
        // bindings[9] before etLastName takes bindings[6], and the ImageView goIv comes from
        // bindings[4] after goGenderIv from bindings[13].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        // The root always occupies slot 0 and has no public field of its own.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout marker tag from the root so that setRootTag can attach this binding
        // to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first scheduled pass runs once by leaving a dirty bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x1. Only 0x1 and 0 are written after
                // that.
                mDirtyFlags = 0x1L;
        }
        // Defers the work to a scheduled pass instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Reports pending work until executeBindings resets the flags to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are declared, so the value is dropped and true is returned for every id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never trigger rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all a pass does, because nothing is bound from expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
