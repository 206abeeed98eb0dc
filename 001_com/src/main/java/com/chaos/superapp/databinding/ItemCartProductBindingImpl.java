/*
 * Connects the eleven identified views of the cart product row to the base fields, without
 * variables or expressions. The static table gives each id an index into a twelve-slot array
 * filled by mapBindings, and the constructor casts each index to its widget type. After
 * construction, a dirty flag guarded by this object's lock tracks whether a rebind is pending;
 * executeBindings only resets it.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.superapp.R;

public class ItemCartProductBindingImpl extends ItemCartProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 11 are taken, leaving 0 for the root. For example, R.id.tv_invalid_label
        // maps to 7, which becomes the final BLTextView argument, tvInvalidLabel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_product, 1);
        sViewsWithIds.put(R.id.iv_good_bg, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.prop, 4);
        sViewsWithIds.put(R.id.infact_amount, 5);
        sViewsWithIds.put(R.id.amount, 6);
        sViewsWithIds.put(R.id.tv_invalid_label, 7);
        sViewsWithIds.put(R.id.add_img, 8);
        sViewsWithIds.put(R.id.count, 9);
        sViewsWithIds.put(R.id.sub_img, 10);
        sViewsWithIds.put(R.id.delete, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemCartProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest index, 11, so every mapped id and the root fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCartProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must track the base constructor: bindings[8] is addImg and bindings[10] is subImg.
        // Swapping those two would compile, since both are ImageView, yet wire the wrong buttons.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.noober.background.view.BLCheckBox) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[7]
            );
        // Instantiate root view
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag used while mapping, so only the binding's own entry from setRootTag
        // remains on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The last step sets the flag to 1 and requests a rebind once all fields are in place.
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
            // Pending means non-zero, which holds right after construction or any invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
