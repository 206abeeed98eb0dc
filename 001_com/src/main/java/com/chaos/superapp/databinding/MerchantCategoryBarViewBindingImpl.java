/*
 * Concrete binding for the category bar layout. One mapBindings walk fills an array of 17 slots,
 * with the root in slot 0 and the 16 views with ids in the slots given by sViewsWithIds. The
 * private constructor hands them to the parent in its field order. The layout declares no
 * variables or observables, so the dirty-flag cycle only records that a rebind was requested and
 * clears it when executeBindings runs.
 */
package com.chaos.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public class MerchantCategoryBarViewBindingImpl extends MerchantCategoryBarViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 hold the default group, starting with its container, and slots 8 to 16 hold
        // the Zh group, starting with its container. For example, R.id.back_icon goes to slot 2,
        // which becomes the first view argument, backIcon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.category_layout_default, 1);
        sViewsWithIds.put(R.id.back_icon, 2);
        sViewsWithIds.put(R.id.menu_title, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.msg, 5);
        sViewsWithIds.put(R.id.igv_read, 6);
        sViewsWithIds.put(R.id.unread_num, 7);
        sViewsWithIds.put(R.id.category_layout_zh, 8);
        sViewsWithIds.put(R.id.backIconZh, 9);
        sViewsWithIds.put(R.id.menuTitleZh, 10);
        sViewsWithIds.put(R.id.searchLayoutZh, 11);
        sViewsWithIds.put(R.id.search_img, 12);
        sViewsWithIds.put(R.id.etKeywordZh, 13);
        sViewsWithIds.put(R.id.cartTopLayoutZh, 14);
        sViewsWithIds.put(R.id.cartTopIvZh, 15);
        sViewsWithIds.put(R.id.cartGoodsZh, 16);
    }
    // pending rebind flags, all set until the first bind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MerchantCategoryBarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the 16 views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MerchantCategoryBarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 16 is cast to BLTextView and slot 15 to AppCompatImageView, so the layout must
        // declare those view classes at those ids or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag; setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the first pass as pending and requests it.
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
            // Nonzero flags mean a requested pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist to store, so true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
