/*
 * Concrete binding for the empty-page layout; it fills textView4 with the empty_tips string
 * formatted with keyWords. setKeyWords and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the same lock and reapplies the
 * text when either bit is set. The constructor maps the views into three slots and starts with a
 * full invalidation, so the first pass writes the text.
 */
package com.chaos.module_common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_common_business.BR;
import com.chaos.module_common_business.R;

/**
 * 缺省页
 */
public class LayoutEmptyDelCommonBindingImpl extends LayoutEmptyDelCommonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only img is listed here, in slot 2; slots 0 and 1, the root and textView4, are filled by
        // mapBindings without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutEmptyDelCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root, 1 is textView4 and 2 is img.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutEmptyDelCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the two views mapped without an id are cleared once the binding holds them.
        this.mboundView0.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. Assigning it replaces any pending bits, which
                // is enough because executeBindings treats both bits alike.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only keyWords is recognized; any other id returns false, and a non-String value for
        // keyWords throws ClassCastException.
        if (BR.keyWords == variableId) {
            setKeyWords((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeyWords(@Nullable java.lang.String KeyWords) {
        this.mKeyWords = KeyWords;
        synchronized(this) {
            // Bit 0x1 marks keyWords as changed so the next executeBindings reformats the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.keyWords);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together under the lock means a setter that runs
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String KeyWords = mKeyWords;
        java.lang.String textView4Resources = null;

        // 0x3 covers both bits. After construction the flags are 0x2, and after setKeyWords they
        // include 0x1; in either case 0x2 & 0x3 or 0x1 & 0x3 is nonzero, so the text is formatted
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
                    textView4Resources = textView4.getResources().getString(R.string.empty_tips, KeyWords);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, textView4Resources);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyWords
        flag 1 (0x2L): null
    flag mapping end*/
}
