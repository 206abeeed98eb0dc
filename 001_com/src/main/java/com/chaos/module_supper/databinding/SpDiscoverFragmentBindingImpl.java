/*
 * Maps the discover layout into five slots: the FrameLayout root at 0 and the ids cms_plugin_v,
 * layout_floating_layout, load_fail_layout and refresh_btn at 1 to 4. Slot 2 is wrapped by
 * TaskCountDownLayoutBinding.bind, and the other three are cast to their view types before being
 * passed to the parent constructor. With no variables, a rebind only clears mDirtyFlags.
 */
package com.chaos.module_supper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.chaos.module_common_business.cms.view.CMSPluginView;
import com.chaos.module_common_business.databinding.TaskCountDownLayoutBinding;
import com.chaos.module_supper.R;

/**
 * Binding for R.layout.sp_discover_fragment; it declares no variables, so it only looks up views.
 */
public class SpDiscoverFragmentBindingImpl extends SpDiscoverFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cms_plugin_v, 1);
        // The included layout is reached by its id like a plain view, which is why sIncludes stays
        // null.
        sViewsWithIds.put(R.id.layout_floating_layout, 2);
        sViewsWithIds.put(R.id.load_fail_layout, 3);
        sViewsWithIds.put(R.id.refresh_btn, 4);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public SpDiscoverFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: four ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SpDiscoverFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Building the nested binding here means its own bind runs during this constructor, before
        // this binding is tagged on the root.
        super(bindingComponent, root, 0
            , (CMSPluginView) bindings[1]
            , TaskCountDownLayoutBinding.bind((View) bindings[2])
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules executeBindings.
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

    /**
     * Always returns false, because there are no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending state; no views are written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
