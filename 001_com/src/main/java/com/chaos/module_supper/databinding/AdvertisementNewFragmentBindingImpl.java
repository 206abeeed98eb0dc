/*
 * Concrete binding for advertisement_new_fragment. It maps the root and thirteen id-carrying views
 * into a slot array, passes the views to the abstract parent and records pending work in one
 * dirty-flag word. The first nine ids use the same slots as the advertisement_fragment binding,
 * and the shake views follow at 10 to 13. With no variables or observed fields, a binding pass
 * only clears the flags.
 */
package com.chaos.module_supper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_supper.R;

public class AdvertisementNewFragmentBindingImpl extends AdvertisementNewFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root. For example, R.id.cl_shake is put at 10, and bindings[10] becomes
        // the clShake argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_img, 1);
        sViewsWithIds.put(R.id.ad_video, 2);
        sViewsWithIds.put(R.id.first_frame, 3);
        sViewsWithIds.put(R.id.logo_video_gsy, 4);
        sViewsWithIds.put(R.id.logo_img, 5);
        sViewsWithIds.put(R.id.ad_click, 6);
        sViewsWithIds.put(R.id.count_down_tv, 7);
        sViewsWithIds.put(R.id.tv_skip, 8);
        sViewsWithIds.put(R.id.txt_guide, 9);
        sViewsWithIds.put(R.id.cl_shake, 10);
        sViewsWithIds.put(R.id.igv_shake, 11);
        sViewsWithIds.put(R.id.igv_shake_icon, 12);
        sViewsWithIds.put(R.id.txt_shake_title, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdvertisementNewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 is thirteen mapped ids plus the root; sIncludes is null since nothing is
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AdvertisementNewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters. A slot change in the table must be
        // mirrored here, or a cast fails or the wrong view lands in a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.VideoView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (com.chaos.module_common_business.view.GSYCommonVideoPlayer) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set all 64 bits; invalidateAll narrows them to 0x1 and requests
        // the first pass.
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
        // Clearing under the lock keeps hasPendingBindings false until invalidateAll sets the bit
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
