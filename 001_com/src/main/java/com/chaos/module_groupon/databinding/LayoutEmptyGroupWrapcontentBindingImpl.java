/*
 * Implements the layout_empty_group_wrapcontent binding with a two-bit dirty mask. Bit 0x1 marks a
 * keyWords change and bit 0x2 a full invalidate. Each change is recorded under the object lock and
 * followed by a rebind request. executeBindings snapshots and clears the mask, then, if either bit
 * was set, formats the empty_tips string with keyWords and writes it to textView4. img is only
 * captured for callers.
 */
package com.chaos.module_groupon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.chaos.module_groupon.BR;
import com.chaos.module_groupon.R;

public class LayoutEmptyGroupWrapcontentBindingImpl extends LayoutEmptyGroupWrapcontentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only img needs an id mapping. The constructor takes the root and textView4 from slots 0
        // and 1 of the bindings array.
        sViewsWithIds.put(R.id.img, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutEmptyGroupWrapcontentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size, covering slots 0 to 2 that the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutEmptyGroupWrapcontentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, so the first pass can write textView4 even before any
        // keyWords value is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2 rather than OR-ing. Because executeBindings checks
                // 0x3, the text is still redrawn.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings resets the mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for keyWords. Any other id is ignored and returns false. A value that
        // is not a String fails the cast.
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
            // Guarded by the same lock as the snapshot in executeBindings, so this bit is either
            // seen by the current pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the keyWords property are told before the rebind is requested.
        notifyPropertyChanged(BR.keyWords);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (count 0), so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock ensures a concurrent setKeyWords sets a fresh bit that is
            // handled by a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDatabindingExpressionValue1 = null;
        java.lang.String keyWords = mKeyWords;

        // For example, the flags are 0x2 right after construction, and 0x2 & 0x3 is non-zero, so
        // the text is set. A later pass with flags 0 leaves textView4 unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                androidXDatabindingViewDatabindingExpressionValue1 = this.textView4.getResources().getString(R.string.empty_tips, keyWords);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView4, androidXDatabindingViewDatabindingExpressionValue1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyWords
        flag 1 (0x2L): null
    flag mapping end*/
}
