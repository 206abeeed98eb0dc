/*
 * Concrete binding for layout_assist_recording, with no variables or observed fields. The
 * constructor maps the view tree into a five-slot array: slot 0 is the root and slots 1 to 4 are
 * the IDs in sViewsWithIds. It passes these to the superclass fields. mDirtyFlags, guarded by
 * synchronized(this), marks a pending rebind: invalidateAll sets it and requests one,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public class LayoutAssistRecordingBindingImpl extends LayoutAssistRecordingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array built by mapBindings; for example, iv_help_record
        // goes to slot 4 and becomes ivHelpRecord.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bargain_specials_tip, 1);
        sViewsWithIds.put(R.id.ic_icon_sjx, 2);
        sViewsWithIds.put(R.id.layout_help_record, 3);
        sViewsWithIds.put(R.id.iv_help_record, 4);
    }

    public LayoutAssistRecordingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutAssistRecordingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // The root lands in slot 0 and is cast to RelativeLayout as relClose; its tag is cleared
        // after mapping, and setRootTag then links the root view to this binding.
        this.relClose.setTag(null);
        setRootTag(root);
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
        // There are no variable fields, so nothing is stored and true is returned for any
        // variableId.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
