/*
 * Concrete binding for login_launch_fragment. It finds the root and twelve id'd views in one
 * mapBindings pass and passes them on to the parent constructor by slot. With no stored variables
 * and no observed fields, its binding state is one dirty bit. The constructor sets that bit and
 * schedules a pass, and executeBindings clears it.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class LoginLaunchFragmentBindingImpl extends LoginLaunchFragmentBinding {

    /**
     * No included layouts are declared, so this table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot from 1 to 12. Slot 0 holds the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.igv_default, 1);
        sViewsWithIds.put(R.id.logo_igv, 2);
        sViewsWithIds.put(R.id.logo_video, 3);
        sViewsWithIds.put(R.id.first_frame, 4);
        sViewsWithIds.put(R.id.logo_video_gsy, 5);
        sViewsWithIds.put(R.id.logo_banner, 6);
        sViewsWithIds.put(R.id.top_container, 7);
        sViewsWithIds.put(R.id.skip, 8);
        sViewsWithIds.put(R.id.switch_env, 9);
        sViewsWithIds.put(R.id.txt_login, 10);
        sViewsWithIds.put(R.id.txt_register, 11);
        sViewsWithIds.put(R.id.guideline, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll sets the value to bit 0 only.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LoginLaunchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: index 0 plus the twelve slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LoginLaunchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters. For example, R.id.logo_banner is
        // put at slot 6 and cast to Banner as logoBanner, while slot 4 becomes firstFrame.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (com.youth.banner.Banner) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.VideoView) bindings[3]
            , (com.chaos.module_common_business.view.GSYCommonVideoPlayer) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.chaos.lib_common.widget.ImmerseGroup) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // The root sits in slot 0 and must be a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag; setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is only one flag bit, because nothing separate needs tracking.
                mDirtyFlags = 0x1L;
        }
        // Called after releasing the lock; executeBindings runs later through the scheduled
        // rebind.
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
        // Without observed fields, this never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has no views to update, so it only zeroes the flags and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
}
