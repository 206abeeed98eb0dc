/*
 * Binds the seeking-ride info layout, which has no data variables. The constructor collects the
 * tagged views into a seven-slot array and passes them to the parent as typed fields. It then
 * registers the binding on the root view and marks it dirty. The only state is one dirty-flag
 * word: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
 */
package com.chaos.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

public class SeekingRideInfoViewBindingImpl extends SeekingRideInfoViewBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the array that mapBindings fills. Slot 0 is left for the
     * root, so btnBanner goes to slot 6 and arrives as bindings[6], the TextView passed second to
     * the parent.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivCart, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.ivWaiting, 3);
        sViewsWithIds.put(R.id.addressLayout, 4);
        sViewsWithIds.put(R.id.line2, 5);
        sViewsWithIds.put(R.id.btnBanner, 6);
    }
    /**
     * Starts nonzero so the binding already counts as pending before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SeekingRideInfoViewBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // Seven slots are the six mapped ids plus the root at index 0, so the count must stay one
        // above the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SeekingRideInfoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate this view, so the tag is not left on it.
        this.root.setTag(null);
        // Stores this binding on the root view so the view can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * There are no expressions to evaluate, so a pass only clears the flags, and
     * hasPendingBindings then returns false.
     */
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the parent was given 0 local fields, so no field change
        // ever triggers a rebind.
        return false;
    }

}
