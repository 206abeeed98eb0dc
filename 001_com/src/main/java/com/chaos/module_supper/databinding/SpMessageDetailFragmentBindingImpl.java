/*
 * Builds the message detail binding by mapping the layout's root and its three id-bearing text
 * views into a four-slot array. It hands slots 1 to 3 to the base constructor and keeps slot 0 as
 * the root FrameLayout. One dirty bit tracks whether a rebind is pending. invalidateAll sets it
 * and schedules the rebind, and executeBindings clears it without changing any view.
 */
package com.chaos.module_supper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.chaos.module_supper.R;

/**
 * Binding for R.layout.sp_message_detail_fragment; it declares no variables, so it only looks up views.
 */
public class SpMessageDetailFragmentBindingImpl extends SpMessageDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the base-class parameter order of content, time and title. Reordering these
        // entries without reordering the constructor arguments would mix up the three text fields.
        sViewsWithIds.put(R.id.txt_content, 1);
        sViewsWithIds.put(R.id.txt_time, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
    }
    /**
     * The value -1 keeps hasPendingBindings true from the moment the object exists.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public SpMessageDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers slot 0 for the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SpMessageDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. This agrees with onFieldChange, which never handles one.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the mapping tag from the root once mapping is done.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view for later lookups.
        setRootTag(root);
        // Requests the first rebind. Until it runs, the dirty bit stays 1.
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
            // Only zero counts as clean. Both 1 and the starting -1 report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Rejects every variable id, because this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag to 0. No view is written, because there are no bound expressions.
            mDirtyFlags = 0;
        }
    }
}
