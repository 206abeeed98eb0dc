/*
 * Implements the layout_empty_group binding with a bitmask in mDirtyFlags that records what must
 * be redrawn. setKeyWords and invalidateAll set bits and request a rebind. executeBindings later
 * reads and clears the bits under the object lock, then formats the empty_tips string with
 * keyWords into textView4 when any relevant bit is set. The image is located by id only and never
 * written.
 */
package com.chaos.module_groupon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.BR;
import com.chaos.module_groupon.R;

public class LayoutEmptyGroupBindingImpl extends LayoutEmptyGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the img id to slot 2 of the array that mapBindings fills. The constructor reads the
        // root from slot 0 and textView4 from slot 1, neither of which has an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutEmptyGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 3 slots, one more than the highest index the constructor reads (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutEmptyGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes the text even if keyWords
        // was never set. In that case empty_tips is formatted with a null argument.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 instead of OR-ing, which drops a pending 0x1.
                // executeBindings tests the mask 0x3, so either bit alone triggers the same
                // update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind has been requested but executeBindings has not yet
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // keyWords is the only variable this binding recognises. Other ids leave state untouched
        // and return false. A non-String value for keyWords throws ClassCastException in the cast.
        if (BR.keyWords == variableId) {
            setKeyWords((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeyWords(@Nullable String KeyWords) {
        this.mKeyWords = KeyWords;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a rebind survives to the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.keyWords);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observable fields to react to and every
        // change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step. Bits set after this point trigger a later
            // pass instead of being erased by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDatabindingExpressionValue1 = null;
        java.lang.String keyWords = mKeyWords;

        // For example, after setKeyWords the flags are 0x1, and 0x1 & 0x3 is non-zero, so the text
        // is reformatted. With flags 0 neither block runs and textView4 keeps its current text.
        if ((dirtyFlags & 0x3L) != 0) {
                androidXDatabindingViewDatabindingExpressionValue1 = this.textView4.getResources().getString(R.string.empty_tips, keyWords);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, androidXDatabindingViewDatabindingExpressionValue1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyWords
        flag 1 (0x2L): null
    flag mapping end*/
}
