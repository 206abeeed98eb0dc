/*
 * Binds an error-state layout whose text view shows a formatted empty-results message built from
 * the keyWords variable. The constructor maps the inflated views into a four-slot array, clears
 * their binding tags and marks everything dirty. setKeyWords stores the value, sets its own dirty
 * bit and requests a rebind. executeBindings later reads and clears the bits under the object lock
 * and rewrites the text whenever either bit is set. No observable fields are tracked, so only
 * setKeyWords and invalidateAll cause updates.
 */
package com.chaos.module_groupon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_groupon.BR;
import com.chaos.module_groupon.R;

public class LayoutErrorGroupBindingImpl extends LayoutErrorGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go to fixed slots in the bindings array: igv to slot 2 and btn to slot 3.
        // Slot 0 is the root and slot 1 is the text view, which is found without an id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.igv, 2);
        sViewsWithIds.put(R.id.btn, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutErrorGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 4 must exceed every slot index read in the next constructor, which is 3
        // at most.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutErrorGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x2. The first executeBindings therefore sets the text even if setKeyWords
        // was never called, with keyWords still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false, so the caller knows this layout has no such variable.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.keyWords);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the layout binds no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A setKeyWords call that arrives during
        // a binding pass sets a fresh bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keyWords = mKeyWords;
        java.lang.String textView4JavaLangStringTextView4ResourcesGetStringREmptyTips = null;

        // The mask 0x3 covers both the keyWords bit and the invalidate-all bit. After
        // invalidateAll (0x2) or setKeyWords (0x1) the message is rebuilt; when neither bit is
        // set, the text is left as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            textView4JavaLangStringTextView4ResourcesGetStringREmptyTips = textView4.getResources().getString(R.string.empty_tips, keyWords);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, textView4JavaLangStringTextView4ResourcesGetStringREmptyTips);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyWords
        flag 1 (0x2L): null
    flag mapping end*/
}
