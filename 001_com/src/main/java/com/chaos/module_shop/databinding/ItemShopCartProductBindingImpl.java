/*
 * Concrete binding for the shop-cart product row: it locates its 15 identified views plus the
 * root, passes them to the abstract parent, and binds no data. mapBindings fills a 16-slot array
 * using sViewsWithIds. The private constructor casts each slot in the parent's parameter order.
 * mDirtyFlags, guarded by the instance lock, only records whether a rebind is pending.
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_shop.R;

public class ItemShopCartProductBindingImpl extends ItemShopCartProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because mapBindings stores the root at index 0. The highest slot, 15
        // for product_tips, must stay below the 16 passed to mapBindings.
        sViewsWithIds.put(R.id.check, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.name_layout, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.prop_layout, 5);
        sViewsWithIds.put(R.id.prop, 6);
        sViewsWithIds.put(R.id.select_count, 7);
        sViewsWithIds.put(R.id.infact_amount, 8);
        sViewsWithIds.put(R.id.amount, 9);
        sViewsWithIds.put(R.id.number_cl, 10);
        sViewsWithIds.put(R.id.sub_img, 11);
        sViewsWithIds.put(R.id.count, 12);
        sViewsWithIds.put(R.id.add_img, 13);
        sViewsWithIds.put(R.id.delete, 14);
        sViewsWithIds.put(R.id.product_tips, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemShopCartProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root plus the 15 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemShopCartProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The parent's parameters run in field-name order, so
        // the slots jump around: addImg comes first from bindings[13], then amount from
        // bindings[9] and check from bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            );
        // Index 0 is the root view that mapBindings stored.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so the library can find it later from the view.
        setRootTag(root);
        // Leaves a pass pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and it replaces the initial -1L.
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
        // Any variableId is reported as set, and the object is dropped.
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
            // With nothing to evaluate, clearing the flag completes the pass and makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
