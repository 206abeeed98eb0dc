/*
 * Builds the home-change binding from an inflated tree. mapBindings fills a fourteen-slot array
 * with the ConstraintLayout root and thirteen id-bearing views. The constructor reorders those
 * slots into the parent's parameter list and keeps the root itself. It then marks the binding
 * dirty, so one rebind runs; that rebind only resets the flag, since no variables or observed
 * fields exist.
 */
package com.chaos.module_supper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_supper.R;

public class SpHomeChangeFragmentBindingImpl extends SpHomeChangeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this listing order; slot 0 is the root, so the thirteen ids plus the
        // root give mapBindings its count of 14.
        sViewsWithIds.put(R.id.error_view, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.logo_tv, 3);
        sViewsWithIds.put(R.id.location_tv, 4);
        sViewsWithIds.put(R.id.switch_lang, 5);
        sViewsWithIds.put(R.id.scan, 6);
        sViewsWithIds.put(R.id.smartRefresh, 7);
        sViewsWithIds.put(R.id.pick_recyclerView, 8);
        sViewsWithIds.put(R.id.cms_plugin_v, 9);
        sViewsWithIds.put(R.id.load_fail_layout, 10);
        sViewsWithIds.put(R.id.img_fail, 11);
        sViewsWithIds.put(R.id.fail_tv, 12);
        sViewsWithIds.put(R.id.refresh_btn, 13);
    }
    /**
     * Kept privately because the parent class exposes no field for the root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SpHomeChangeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SpHomeChangeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is matched to the parent's parameter order. For example, R.id.refresh_btn maps
        // to slot 13, and bindings[13] is the ninth argument, refreshBtn; R.id.cms_plugin_v maps
        // to slot 9 and is passed first as cmsPluginV.
        super(bindingComponent, root, 0
            , (com.chaos.module_common_business.cms.view.CMSPluginView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit covers the whole binding, because nothing else can change.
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
        // Reports any variable as set without keeping it; the layout has none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist to evaluate, so executing bindings only clears the pending flag
        // that hasPendingBindings reads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
