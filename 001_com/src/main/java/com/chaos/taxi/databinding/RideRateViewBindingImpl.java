/*
 * Builds the concrete binding for ride_rate_view from a single scan of the inflated view tree.
 * mapBindings fills eleven slots: slot 0 is the top ShadowView, and slots 1 to 10 follow the id
 * table. The private constructor casts each slot into the parent's fields and keeps the top view
 * in a private field, because the parent exposes no field for it. With no variables or expressions
 * in the layout, invalidateAll, hasPendingBindings and executeBindings only manage one dirty flag.
 */
package com.chaos.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

public class RideRateViewBindingImpl extends RideRateViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers follow this table, not the parent's argument order: btn_awful is slot
        // 3, btn_soso slot 4 and btn_excellent slot 5, yet the constructor passes them as slots 3,
        // 5 and 4 to match the fields btnAwful, btnExcellent and btnSoso.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.btn_awful, 3);
        sViewsWithIds.put(R.id.btn_soso, 4);
        sViewsWithIds.put(R.id.btn_excellent, 5);
        sViewsWithIds.put(R.id.group_rate, 6);
        sViewsWithIds.put(R.id.group_detail, 7);
        sViewsWithIds.put(R.id.tv_subTitle, 8);
        sViewsWithIds.put(R.id.btn, 9);
        sViewsWithIds.put(R.id.btnTv, 10);
    }
    // views
    @NonNull
    private final com.chaos.taxi.common.ui.ShadowView mboundView0;

    public RideRateViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the ten views with ids plus the top view in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RideRateViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // The top ShadowView has no id entry and no parent field, so it is reachable here only
        // through slot 0.
        this.mboundView0 = (com.chaos.taxi.common.ui.ShadowView) bindings[0];
        // Clears the marker tag that the scan relied on; setRootTag afterwards stores this binding
        // on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit, replacing the all-ones starting value, and
                // requestRebind schedules a pass of executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the scheduled executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression updates any view; clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered, since the local field count passed up is 0.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
