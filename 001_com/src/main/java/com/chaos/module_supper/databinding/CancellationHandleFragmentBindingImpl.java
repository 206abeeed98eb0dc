/*
 * Binds the cancellation-handle screen: mapBindings collects the root and seven id'd views into an
 * eight-slot array, and the private constructor casts them in slot order, e.g. slot 1 becomes the
 * RecyclerView cyList and slot 3 the LinearLayout llContentEmpty. With no variables or observed
 * fields, the only state is one dirty flag that invalidateAll sets to 1 and executeBindings
 * clears.
 */
package com.chaos.module_supper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chaos.module_supper.R;

/**
 * Binding for R.layout.cancellation_handle_fragment; it declares no variables, so it only looks up views.
 */
public class CancellationHandleFragmentBindingImpl extends CancellationHandleFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the cast positions in the private constructor.
        sViewsWithIds.put(R.id.cy_list, 1);
        sViewsWithIds.put(R.id.igv_select_note, 2);
        sViewsWithIds.put(R.id.ll_content_empty, 3);
        sViewsWithIds.put(R.id.refresh_btn, 4);
        sViewsWithIds.put(R.id.txt_cancel, 5);
        sViewsWithIds.put(R.id.txt_content_note, 6);
        sViewsWithIds.put(R.id.txt_next, 7);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public CancellationHandleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: seven mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CancellationHandleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields here is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // The root FrameLayout is untagged and then tagged with this binding, so later lookups
        // from the view return this instance.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once so the first scheduled pass runs and hasPendingBindings
        // stays true until it does.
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
            // Any nonzero value, including the starting -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Rejects every variable id because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
