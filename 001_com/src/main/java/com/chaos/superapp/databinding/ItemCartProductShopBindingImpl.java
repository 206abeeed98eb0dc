/*
 * Connects the fifteen identified views of the shop cart product row to the base fields and keeps
 * a lock-guarded dirty flag as its only state. mapBindings fills a sixteen-slot array using the
 * table's indices, and the private constructor casts each slot in the base constructor's order.
 * Construction ends by tagging the root and requesting a rebind; executeBindings just clears the
 * flag, since nothing is bound.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.superapp.R;

public class ItemCartProductShopBindingImpl extends ItemCartProductShopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 15, with 0 reserved for the root. For example, R.id.product_tips maps to
        // 15, which the constructor passes as the tenth view argument, productTips.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.name_layout, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.prop_layout, 5);
        sViewsWithIds.put(R.id.prop, 6);
        sViewsWithIds.put(R.id.select_count, 7);
        sViewsWithIds.put(R.id.infact_amount, 8);
        sViewsWithIds.put(R.id.amount, 9);
        sViewsWithIds.put(R.id.tv_rate_infact_amount, 10);
        sViewsWithIds.put(R.id.add_img, 11);
        sViewsWithIds.put(R.id.count, 12);
        sViewsWithIds.put(R.id.sub_img, 13);
        sViewsWithIds.put(R.id.delete, 14);
        sViewsWithIds.put(R.id.product_tips, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemCartProductShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one slot per mapped id plus the root; adding an id with index 16 would require
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemCartProductShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three TextViews, bindings[9], [12] and [14], go to amount, count and delete. A mix-up
        // among same-typed slots compiles and runs but wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Instantiate root view
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The mapping tag on the root is cleared here, before setRootTag stores this binding on
        // the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed last so the flag and rebind request come after every field exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests the rebind without running it; the later pass reaches executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because zero local fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, the only effect of a rebind is this reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
