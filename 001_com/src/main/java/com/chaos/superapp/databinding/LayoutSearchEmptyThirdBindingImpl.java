/*
 * Concrete binding for the search-empty layout that turns the keyWords variable into the text of
 * textView4. setKeyWords, called directly or through setVariable, stores the value, sets flag 0x1
 * and requests a rebind, while invalidateAll sets flag 0x2. executeBindings takes and clears the
 * flags under the lock. When either flag is set, it formats the search_empty_info string with the
 * keywords and writes the result to textView4.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.chaos.superapp.BR;
import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;

public class LayoutSearchEmptyThirdBindingImpl extends LayoutSearchEmptyThirdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the bindings array. Slot 1 is not listed, yet the constructor
        // reads textView4 from bindings[1], so mapBindings fills that slot from something other
        // than this ID table.
        sViewsWithIds.put(R.id.gudeline, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.textView5, 4);
        sViewsWithIds.put(R.id.textView6, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutSearchEmptyThirdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSearchEmptyThirdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (BLTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // textView4 gets the same tag reset as the root, because it is the one child this binding
        // writes to.
        this.textView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate flag, replacing the all-ones start value.
                // executeBindings treats it like a keyWords change because both flags fall within
                // the mask 0x3.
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
        // Any other variable ID leaves variableSet false, telling the caller the value was not
        // consumed.
        if (BR.keyWords == variableId) {
            setKeyWords((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKeyWords(@Nullable String KeyWords) {
        this.mKeyWords = KeyWords;
        synchronized(this) {
            // ORs rather than assigns, so a pending full invalidation (0x2) survives a keyword
            // change.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the keyWords property first; requestRebind then schedules
        // executeBindings.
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
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh flags that trigger another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keyWords = mKeyWords;
        java.lang.String textView4AndroidStringSearchEmptyInfoKeyWords = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // For example, keyWords "tea" becomes the format argument of search_empty_info. A
                // null keyWords is formatted as the text null, following String.format rules.
                textView4AndroidStringSearchEmptyInfoKeyWords = textView4.getResources().getString(R.string.search_empty_info, keyWords);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView4, textView4AndroidStringSearchEmptyInfoKeyWords);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyWords
        flag 1 (0x2L): null
        flag mapping end*/
}
