/*
 * Wraps the views of an inflated count-down layout: mapBindings fills four slots, which the
 * constructor hands to the generated base class, while the root FrameLayout stays in this class.
 * The layout declares no variables or observable fields, so a rebind only clears mDirtyFlags.
 * invalidateAll sets the single dirty bit and requests a rebind, and executeBindings clears the
 * flags again.
 */
package com.chaos.module_common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_common_business.R;

/**
 * Binding for task_count_down_layout: slot 0 is the root, the others are the views with ids.
 */
public class TaskCountDownLayoutBindingImpl extends TaskCountDownLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the casts in the private constructor: 1 is the FrameLayout,
        // 2 the TextView and 3 the ConstraintLayout.
        sViewsWithIds.put(R.id.layout_floating_count_down, 1);
        sViewsWithIds.put(R.id.txt_floating_count_down, 2);
        sViewsWithIds.put(R.id.cl_tips_bottom_count_down, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TaskCountDownLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers the root in slot 0 plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TaskCountDownLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit, because nothing else can change.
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
        // Nothing is stored, and the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starting with every bit set keeps hasPendingBindings true until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
