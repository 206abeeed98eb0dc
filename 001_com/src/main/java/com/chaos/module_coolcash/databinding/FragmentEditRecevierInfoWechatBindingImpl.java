/*
 * Builds the wechat edit-receiver binding from a single walk of the inflated tree. A static table
 * assigns view ids to slots 1 through 29 of a 30-entry array, with the root at slot 0. The private
 * constructor casts each slot and passes it to the abstract parent. No observable field is
 * registered and no binding pass touches a view. The only binding state is a dirty flag:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it, all under the
 * instance lock.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;
import com.chaos.module_coolcash.common.view.InternationalTransferInfoInputView;

public class FragmentEditRecevierInfoWechatBindingImpl extends FragmentEditRecevierInfoWechatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps each view id to its index in the bindings array
    static {
        // A null value means mapBindings has no included layouts to look for.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: the id R.id.layout_address goes into slot 24, and the private constructor casts
        // that slot to InternationalTransferInfoInputView for layoutAddress. Each slot number here
        // has to agree with its cast below.
        sViewsWithIds.put(R.id.nested_scroll_view, 1);
        sViewsWithIds.put(R.id.tv_operate_1, 2);
        sViewsWithIds.put(R.id.tv_operate_2, 3);
        sViewsWithIds.put(R.id.tv_operate_3, 4);
        sViewsWithIds.put(R.id.tv_operate_4, 5);
        sViewsWithIds.put(R.id.layout_read, 6);
        sViewsWithIds.put(R.id.cb_read, 7);
        sViewsWithIds.put(R.id.tv_receiver_account_info_title, 8);
        sViewsWithIds.put(R.id.layout_account_info, 9);
        sViewsWithIds.put(R.id.layout_mobile, 10);
        sViewsWithIds.put(R.id.layout_email, 11);
        sViewsWithIds.put(R.id.layout_id_type, 12);
        sViewsWithIds.put(R.id.layout_id_code, 13);
        sViewsWithIds.put(R.id.tv_receiver_receiver_info_title, 14);
        sViewsWithIds.put(R.id.iv_receiver_hint, 15);
        sViewsWithIds.put(R.id.layout_last_name, 16);
        sViewsWithIds.put(R.id.layout_first_name, 17);
        sViewsWithIds.put(R.id.layout_middie_name, 18);
        sViewsWithIds.put(R.id.layout_full_name, 19);
        sViewsWithIds.put(R.id.layout_birth_date, 20);
        sViewsWithIds.put(R.id.layout_nationality, 21);
        sViewsWithIds.put(R.id.layout_province, 22);
        sViewsWithIds.put(R.id.layout_city, 23);
        sViewsWithIds.put(R.id.layout_address, 24);
        sViewsWithIds.put(R.id.layout_relation, 25);
        sViewsWithIds.put(R.id.layout_other_relation, 26);
        sViewsWithIds.put(R.id.layout_bottom, 27);
        sViewsWithIds.put(R.id.tv_delete, 28);
        // Slot 29 is the largest index, which is why the array passed to mapBindings holds 30
        // entries.
        sViewsWithIds.put(R.id.tv_save, 29);
    }

    public FragmentEditRecevierInfoWechatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once. It puts the root at slot 0 and every id listed
        // in sViewsWithIds at its assigned slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order follows the parent constructor's parameters, not the slots. For example,
     * the first view, cbRead, comes from slot 7. A wrong view type in any slot throws
     * ClassCastException here. A field count of 0 means nothing is observed.
     */
    private FragmentEditRecevierInfoWechatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[7]
            , (ImageView) bindings[15]
            , (ConstraintLayout) bindings[9]
            , (InternationalTransferInfoInputView) bindings[24]
            , (InternationalTransferInfoInputView) bindings[20]
            , (ConstraintLayout) bindings[27]
            , (InternationalTransferInfoInputView) bindings[23]
            , (InternationalTransferInfoInputView) bindings[11]
            , (InternationalTransferInfoInputView) bindings[17]
            , (InternationalTransferInfoInputView) bindings[19]
            , (InternationalTransferInfoInputView) bindings[13]
            , (InternationalTransferInfoInputView) bindings[12]
            , (InternationalTransferInfoInputView) bindings[16]
            , (InternationalTransferInfoInputView) bindings[18]
            , (InternationalTransferInfoInputView) bindings[10]
            , (InternationalTransferInfoInputView) bindings[21]
            , (InternationalTransferInfoInputView) bindings[26]
            , (InternationalTransferInfoInputView) bindings[22]
            , (ConstraintLayout) bindings[6]
            , (InternationalTransferInfoInputView) bindings[25]
            , (FrameLayout) bindings[0]
            , (ScrollView) bindings[1]
            , (TextView) bindings[28]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[29]
            );
        // Removes the tag on the root view once mapBindings has read it.
        this.layoutRoot.setTag(null);
        // Attaches this binding to the root view so the library can look it up from that view
        // later.
        setRootTag(root);
        // The flag field begins with every bit set, so a pass is already pending. This call
        // reduces it to bit 0 and schedules the first pass, which must happen after all fields are
        // assigned, because requestRebind can lead to executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is pending. Nothing in this class tests
                // individual bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings hold while
        // writing it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so no field change ever sets the dirty flag.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A pass only zeroes the flag, so hasPendingBindings then returns false until the next
     * invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
