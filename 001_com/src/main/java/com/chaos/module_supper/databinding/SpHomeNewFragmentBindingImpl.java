/*
 * Maps the new home layout into a ten-slot array and wires the nine id-bearing views into the
 * fields of its base class. Slot 0 is the root FrameLayout. Slots 1 to 9 follow the id table built
 * in the static block, and slot 6 is wrapped in the included layout's own binding. After
 * construction, one dirty bit is set and a rebind is requested. executeBindings then just clears
 * the bit, because the layout has no variables.
 */
package com.chaos.module_supper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.chaos.module_common_business.cms.view.CMSPluginView;
import com.chaos.module_common_business.databinding.TaskCountDownLayoutBinding;
import com.chaos.module_supper.R;

/**
 * Binding for R.layout.sp_home_new_fragment; it declares no variables, so it only looks up views.
 */
public class SpHomeNewFragmentBindingImpl extends SpHomeNewFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered 1 to 9 in the same order as the base-class constructor's view
        // parameters, which is how each cast below lands on the right field.
        sViewsWithIds.put(R.id.cl_bg, 1);
        sViewsWithIds.put(R.id.cms_plugin_v, 2);
        sViewsWithIds.put(R.id.iv_head_bg, 3);
        sViewsWithIds.put(R.id.iv_lang, 4);
        sViewsWithIds.put(R.id.iv_scan, 5);
        sViewsWithIds.put(R.id.layout_floating_layout, 6);
        sViewsWithIds.put(R.id.search_txt, 7);
        sViewsWithIds.put(R.id.tv_location, 8);
        sViewsWithIds.put(R.id.tv_location_tip, 9);
    }
    /**
     * Starts at -1, not 0, so the binding counts as pending even before invalidateAll is called.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public SpHomeNewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 10 is the root plus the nine ids. It must stay one more than the largest
        // slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SpHomeNewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type the layout declares for that id. A mismatch throws
        // ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (CMSPluginView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , TaskCountDownLayoutBinding.bind((View) bindings[6])
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the root's mapping tag once mapBindings has consumed it.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so lookups on that view return it.
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass of executeBindings.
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
            // Any non-zero value, including the starting -1, means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always false, since no variable id belongs to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observable fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag without touching any view, ending the pending state until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
