/*
 * Turns the keyWords variable into the formatted empty_tips string shown on textView4. The
 * constructor gathers three views into slots, clears their tags and calls invalidateAll so that a
 * first bind is scheduled. setKeyWords sets a dirty bit and requests a rebind, and executeBindings
 * reads and clears the bits under a lock, then updates the text when either bit is set.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.BR;
import com.chaos.module_shop.R;

public class ShopLayoutEmptyDelBindingImpl extends ShopLayoutEmptyDelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // img has an id but no expression, so it is listed here to land in slot 2; slot 0 is the
        // root and slot 1 is textView4.
        sViewsWithIds.put(R.id.img, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShopLayoutEmptyDelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must match the highest slot index read from bindings, which is 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShopLayoutEmptyDelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full refresh; assigning rather than or-ing replaces older bits,
                // and 0x2 alone still passes the 0x3 mask.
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
            // Only the keyWords id is accepted; any other id changes nothing and returns false. A
            // value that is not a String makes the cast throw.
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
            // Bit 0 records a keyWords change; the lock stops it from being lost while
            // executeBindings is clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.keyWords);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing it under the lock means a setter call made during the
            // rest of this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keyWords = mKeyWords;
        java.lang.String androidXDatabindingViewDataBindingKeyWordsTextViewAndroidStringEmptyTipsTextView4AndroidStringEmptyTipsKeyWords = null;

        // Mask 0x3 covers both bits: flags are 0x2 after construction, 0x1 after setKeyWords and
        // 0x3 when both happened, and each case rebuilds the string.
        if ((dirtyFlags & 0x3L) != 0) {



                // read @string/empty_tips
                androidXDatabindingViewDataBindingKeyWordsTextViewAndroidStringEmptyTipsTextView4AndroidStringEmptyTipsKeyWords = textView4.getResources().getString(R.string.empty_tips, keyWords);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, androidXDatabindingViewDataBindingKeyWordsTextViewAndroidStringEmptyTipsTextView4AndroidStringEmptyTipsKeyWords);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyWords
        flag 1 (0x2L): null
    flag mapping end*/
}
