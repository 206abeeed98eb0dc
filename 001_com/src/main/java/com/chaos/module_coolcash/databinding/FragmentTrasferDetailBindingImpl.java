/*
 * Maps the ten views of a transfer-detail layout, under a ConstraintLayout root, onto superclass
 * fields; there are no data variables or observed fields. The public constructor runs mapBindings
 * with the static id-to-slot table, and the private constructor casts each slot and passes it up.
 * One dirty-flag word holds all bind state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_coolcash.R;

public class FragmentTrasferDetailBindingImpl extends FragmentTrasferDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so these ids take slots 1 to 10 and mapBindings needs an array of
        // 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_name_tv, 1);
        sViewsWithIds.put(R.id.status_tv, 2);
        sViewsWithIds.put(R.id.amount_tv, 3);
        sViewsWithIds.put(R.id.layout_withdraw_code, 4);
        sViewsWithIds.put(R.id.withdraw_code_title, 5);
        sViewsWithIds.put(R.id.withdraw_code_value, 6);
        sViewsWithIds.put(R.id.copy_iv, 7);
        sViewsWithIds.put(R.id.withdraw_tips, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.detail_info_recycle, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout layoutRoot;

    public FragmentTrasferDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTrasferDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor: slot 3, from amount_tv, comes
        // first after a local-field count of 0.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[10]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        // Slot 0 is the root itself; its tag is cleared, then setRootTag attaches this binding to
        // it.
        this.layoutRoot.setTag(null);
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
        // No variables exist, so every id returns true and nothing is stored.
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
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
