/*
 * Concrete binding for the feedback screen. At construction it walks the inflated tree once,
 * gathers the root and the 22 views that have ids into an array by fixed index, and hands them to
 * the parent constructor. It holds no variables and no observable fields. The invalidateAll,
 * requestRebind and executeBindings cycle therefore only sets and then clears mDirtyFlags, and
 * every access to that field runs inside synchronized(this).
 */
package com.chaos.module_supper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_supper.R;

public class ImFeedbackFragmentBindingImpl extends ImFeedbackFragmentBinding  {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids fill slots 1 through 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.ll_type, 3);
        sViewsWithIds.put(R.id.cg_list, 4);
        sViewsWithIds.put(R.id.ll_desc, 5);
        sViewsWithIds.put(R.id.content_ed, 6);
        sViewsWithIds.put(R.id.txt_size, 7);
        sViewsWithIds.put(R.id.ll_upload, 8);
        sViewsWithIds.put(R.id.igv_one, 9);
        sViewsWithIds.put(R.id.igv_two, 10);
        sViewsWithIds.put(R.id.igv_three, 11);
        sViewsWithIds.put(R.id.igv_four, 12);
        sViewsWithIds.put(R.id.igv_five, 13);
        sViewsWithIds.put(R.id.igv_one_close, 14);
        sViewsWithIds.put(R.id.igv_two_close, 15);
        sViewsWithIds.put(R.id.igv_three_close, 16);
        sViewsWithIds.put(R.id.igv_four_close, 17);
        sViewsWithIds.put(R.id.igv_five_close, 18);
        sViewsWithIds.put(R.id.add_photo_layout, 19);
        sViewsWithIds.put(R.id.ll_bottom, 20);
        sViewsWithIds.put(R.id.submit_txt, 21);
        sViewsWithIds.put(R.id.cancel_txt, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImFeedbackFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 23: the root in slot 0 plus the 22 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ImFeedbackFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds. For example, add_photo_layout maps to 19, so bindings[19]
        // becomes addPhotoLayout, and cancel_txt maps to 22, so bindings[22] becomes cancelTxt.
        // The 0 argument declares no observable fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            );
        // The root is always in slot 0, because that slot never appears in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that the data-binding inflater placed on the root. setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here. Because the field starts with all bits set, the
                // binding already counts as dirty before this line runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. The lock keeps this read consistent with the
            // writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flags is the whole bind. After
            // this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
