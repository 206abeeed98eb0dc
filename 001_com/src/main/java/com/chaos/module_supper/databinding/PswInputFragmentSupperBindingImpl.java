/*
 * Binds the psw_input_fragment_supper layout, mapping eight id'd views and its root FrameLayout
 * into slots. sViewsWithIds gives each view id a slot, and the public constructor has mapBindings
 * fill a 9-slot array from it. The private constructor casts each slot and hands the slots to the
 * superclass constructor in order. Because no variables are declared, the dirty-flag methods only
 * record whether a rebind is pending and executeBindings merely clears it.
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
import commons.android.app.chaosource.uinorm_library.widget.NormalEditText;

/**
 * Binding for R.layout.psw_input_fragment_supper; it declares no variables, so it only looks up views.
 */
public class PswInputFragmentSupperBindingImpl extends PswInputFragmentSupperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to bindings slots; e.g. R.id.psw1 maps to 5, so bindings[5] becomes the
        // psw1 argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input, 1);
        sViewsWithIds.put(R.id.line1_view, 2);
        sViewsWithIds.put(R.id.line2_view, 3);
        sViewsWithIds.put(R.id.line3_view, 4);
        sViewsWithIds.put(R.id.psw1, 5);
        sViewsWithIds.put(R.id.psw2, 6);
        sViewsWithIds.put(R.id.submit, 7);
        sViewsWithIds.put(R.id.tips_tv, 8);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public PswInputFragmentSupperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: eight ids from the table plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PswInputFragmentSupperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match both the table and the superclass parameter order; the three line
        // views are passed as plain View, so any view type fits there.
        super(bindingComponent, root, 0
            , (NormalEditText) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (NormalEditText) bindings[5]
            , (NormalEditText) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // The root must be a FrameLayout; its tag is cleared after mapBindings has read it.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores the binding on root so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; only bit 0x1 is ever set again.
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
        // Every variableId is refused because this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without writing to any view.
            mDirtyFlags = 0;
        }
    }
}
