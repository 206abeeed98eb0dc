/*
 * Concrete binding for mine_fragment_sp that locates its 15 views plus the root once, in the
 * constructor, and binds no data afterwards. mapBindings fills a 16-slot array using
 * sViewsWithIds, and the private constructor casts each slot and passes the views to
 * MineFragmentSpBinding in its alphabetical parameter order. The shared dirty flag is set by
 * invalidateAll, which also requests a rebind, and cleared by executeBindings; hasPendingBindings
 * reads it under the same lock.
 */
package com.chaos.module_supper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_supper.R;

public class MineFragmentSpBindingImpl extends MineFragmentSpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers differ from MineFragmentSBindingImpl's for the same ids: cms_plugin_v is
        // slot 1 here but slot 36 there, so each table and constructor must be edited on its own.
        sViewsWithIds.put(R.id.cms_plugin_v, 1);
        sViewsWithIds.put(R.id.head_layout, 2);
        sViewsWithIds.put(R.id.msg, 3);
        sViewsWithIds.put(R.id.igv_read, 4);
        sViewsWithIds.put(R.id.unread_num, 5);
        sViewsWithIds.put(R.id.set, 6);
        sViewsWithIds.put(R.id.avator_layout, 7);
        sViewsWithIds.put(R.id.head, 8);
        sViewsWithIds.put(R.id.account, 9);
        sViewsWithIds.put(R.id.account_level_bg, 10);
        sViewsWithIds.put(R.id.account_level_icon, 11);
        sViewsWithIds.put(R.id.account_level, 12);
        sViewsWithIds.put(R.id.account_count, 13);
        sViewsWithIds.put(R.id.account_sign_in, 14);
        sViewsWithIds.put(R.id.right, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineFragmentSpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 means slot 0 for the root plus slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MineFragmentSpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parent parameter order, not slot order: account comes first from slot 9,
        // cmsPluginV is eighth from slot 1, and unreadNum is last from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.chaos.module_common_business.cms.view.CMSPluginView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Slot 0 is the root ConstraintLayout, which needs no id entry.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout marker tag from the root after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so the first pass runs even though nothing is
        // bound.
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
            // A nonzero flag means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
