/*
 * Binds the launcher language screen: mapBindings puts the root and five id'd views into a
 * six-slot array, and the private constructor casts each into the superclass field of its type.
 * The views are never filled with data; the binding keeps only one dirty flag, set to 1 by
 * invalidateAll and cleared by executeBindings.
 */
package com.chaos.module_supper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import com.chaos.module_supper.R;
import com.noober.background.view.BLTextView;

/**
 * Binding for R.layout.launcher_language_fragment; it declares no variables, so it only looks up views.
 */
public class LauncherLanguageFragmentBindingImpl extends LauncherLanguageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here fix which cast each view receives in the private constructor.
        sViewsWithIds.put(R.id.bottomSelectCl, 1);
        sViewsWithIds.put(R.id.language_rv, 2);
        sViewsWithIds.put(R.id.space_holder, 3);
        sViewsWithIds.put(R.id.tagLanguageTv, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public LauncherLanguageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: five mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LauncherLanguageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot map: slot 1 a ConstraintLayout, slot 2 the RecyclerView, slot 3 an
        // androidx.legacy Space, slot 4 an AppCompatTextView and slot 5 a BLTextView; a type
        // change in the layout would fail the matching cast.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (Space) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (BLTextView) bindings[5]
            );
        // Untags the root FrameLayout, then tags the root with this binding.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so hasPendingBindings is true until the first executeBindings.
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
        // Refuses every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all the pass does; the lock matches invalidateAll and
        // hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
