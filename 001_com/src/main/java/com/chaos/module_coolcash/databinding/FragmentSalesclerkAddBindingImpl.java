/*
 * Builds the add-salesclerk binding from an inflated tree. mapBindings fills a 22-slot array from
 * the id table, and the constructor hands 21 typed views to the parent and keeps the root
 * ConstraintLayout. Nothing is bound to variables, so the only state is mDirtyFlags. invalidateAll
 * sets it to 0x1 and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is non-zero, all under a lock on this.
 */
package com.chaos.module_coolcash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_coolcash.R;

public class FragmentSalesclerkAddBindingImpl extends FragmentSalesclerkAddBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run 1 to 21 in the order the ids are put, and slot 0 is the root. That makes 21
        // plus 1, the 22 passed to mapBindings.
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.store_name_title, 2);
        sViewsWithIds.put(R.id.store_name_value, 3);
        sViewsWithIds.put(R.id.line_1, 4);
        sViewsWithIds.put(R.id.role_title, 5);
        sViewsWithIds.put(R.id.cb_manager, 6);
        sViewsWithIds.put(R.id.tv_manager, 7);
        sViewsWithIds.put(R.id.cb_clerk, 8);
        sViewsWithIds.put(R.id.tv_salesclerk, 9);
        sViewsWithIds.put(R.id.tv_account_title, 10);
        sViewsWithIds.put(R.id.layout_input_phone, 11);
        sViewsWithIds.put(R.id.tv_855, 12);
        sViewsWithIds.put(R.id.et_account, 13);
        sViewsWithIds.put(R.id.close_iv, 14);
        sViewsWithIds.put(R.id.tv_name_title, 15);
        sViewsWithIds.put(R.id.tv_name_value, 16);
        sViewsWithIds.put(R.id.layout_permission, 17);
        sViewsWithIds.put(R.id.tv_permission_name, 18);
        sViewsWithIds.put(R.id.tb_switch, 19);
        sViewsWithIds.put(R.id.tv_des, 20);
        sViewsWithIds.put(R.id.tv_submit, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSalesclerkAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSalesclerkAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's alphabetical order, not slot order. For example,
        // cb_clerk was put at slot 8 and cb_manager at 6, so bindings[8] comes first and fills
        // cbClerk, then bindings[6] fills cbManager. Changing the id table without updating these
        // indexes would cast the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (com.chaos.module_coolcash.common.view.SKT1EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ToggleButton) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            );
        // Slot 0 is the root, held here as a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to root so a later bind on that view returns this instance.
        setRootTag(root);
        // Replaces the initial all-ones flag with 0x1 and schedules the first pass of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, since the layout has no bound
        // expressions.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // the layout has no bound expressions, only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
