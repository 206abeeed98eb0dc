/*
 * Binds the views of the suggestion fragment layout with no variables or observable fields to
 * update. The public constructor has mapBindings walk the inflated tree into a 25-slot array,
 * using sViewsWithIds to place each id at its index and slot 0 for the root. The private
 * constructor casts those slots into the parent's view fields. A dirty-flag word tracks pending
 * work: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings only clears it.
 */
package com.chaos.module_supper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_supper.R;

public class AppsuggestionFragmentSBindingImpl extends AppsuggestionFragmentSBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; indices run 1 to 24 with
     * no gaps, because slot 0 is kept for the root ConstraintLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_suggestion, 1);
        sViewsWithIds.put(R.id.content_ed, 2);
        sViewsWithIds.put(R.id.txt_size, 3);
        sViewsWithIds.put(R.id.txt_line, 4);
        sViewsWithIds.put(R.id.address_photo, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.igv_one, 7);
        sViewsWithIds.put(R.id.igv_two, 8);
        sViewsWithIds.put(R.id.igv_three, 9);
        sViewsWithIds.put(R.id.igv_four, 10);
        sViewsWithIds.put(R.id.igv_five, 11);
        sViewsWithIds.put(R.id.igv_one_close, 12);
        sViewsWithIds.put(R.id.igv_two_close, 13);
        sViewsWithIds.put(R.id.igv_three_close, 14);
        sViewsWithIds.put(R.id.igv_four_close, 15);
        sViewsWithIds.put(R.id.igv_five_close, 16);
        sViewsWithIds.put(R.id.add_photo_layout, 17);
        sViewsWithIds.put(R.id.submit_txt, 18);
        sViewsWithIds.put(R.id.cl_suggestion_card, 19);
        sViewsWithIds.put(R.id.head_bg, 20);
        sViewsWithIds.put(R.id.guideline, 21);
        sViewsWithIds.put(R.id.title, 22);
        sViewsWithIds.put(R.id.subTitle, 23);
        sViewsWithIds.put(R.id.rv_suggestion, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AppsuggestionFragmentSBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 25 covers slot 0 plus indices 1 to 24; a smaller count would leave no room for
        // index 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private AppsuggestionFragmentSBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so
        // bindings[17] (add_photo_layout) comes first and bindings[7] (igv_one) is thirteenth; the
        // leading 0 is the local field count, as nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (com.noober.background.view.BLEditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.noober.background.view.BLTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from inflation; setRootTag then stores this binding as
        // root's tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the field's all-ones starting value with the single bit 0x1 and asks for one
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same monitor as hasPendingBindings and executeBindings, so the flag is never
        // read half-updated.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for whichever variableId is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no fields are observed, so no change is ever reported as
        // needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, which ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
