/*
 * Wires the eight identified views of the cart order layout into the base class's fields and keeps
 * one lock-guarded dirty flag, since no variables are bound. mapBindings fills a nine-slot array,
 * and the private constructor casts the slots by their table numbers. The root is then tagged and
 * a first rebind requested; executeBindings only clears the flag.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.superapp.R;

public class ItemCartOrderBindingImpl extends ItemCartOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Numbers 1 to 8 index the bindings array. For example, R.id.good_expand maps to 8, which
        // the constructor passes on as goodExpand.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.store_layout, 1);
        sViewsWithIds.put(R.id.check, 2);
        sViewsWithIds.put(R.id.clStoreTitle, 3);
        sViewsWithIds.put(R.id.store, 4);
        sViewsWithIds.put(R.id.tvLateToPay, 5);
        sViewsWithIds.put(R.id.ivLateToPay, 6);
        sViewsWithIds.put(R.id.product_recyclerView, 7);
        sViewsWithIds.put(R.id.good_expand, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemCartOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slot 0 for the root plus the eight mapped ids. A smaller count would leave no
        // slot for the highest numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCartOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, so bindings[3] lands in
        // clStoreTitle and bindings[7] in productRecyclerView.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLCheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.CheckedTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Instantiate root view
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's mapping tag before the binding registers itself on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers the actual pass; this method returns before any binding work
        // happens.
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
        // Any id is reported as set, and the value is discarded.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is all a rebind does for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
