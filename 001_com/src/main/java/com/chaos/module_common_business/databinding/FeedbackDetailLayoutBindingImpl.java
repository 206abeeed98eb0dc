/*
 * Binds the feedback detail layout, which has no binding expressions or variables: it only hands
 * the layout's root and its 14 ID'd views to the base class as typed fields. The public
 * constructor collects the views into a 15-slot array with mapBindings, using sViewsWithIds to
 * place each ID'd view. The private constructor then casts those slots into the base class's
 * argument order. After that, a bind pass only sets and clears the dirty flag.
 */
package com.chaos.module_common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.module_common_business.R;

public class FeedbackDetailLayoutBindingImpl extends FeedbackDetailLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the array that mapBindings builds. Slot 0 is the root,
        // so the IDs fill slots 1 to 14, which is why the array size passed below is 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title_reply, 1);
        sViewsWithIds.put(R.id.txt_time_reply, 2);
        sViewsWithIds.put(R.id.igv_line, 3);
        sViewsWithIds.put(R.id.txt_content_reply, 4);
        sViewsWithIds.put(R.id.rv_photo, 5);
        sViewsWithIds.put(R.id.txt_title_me, 6);
        sViewsWithIds.put(R.id.txt_time_me, 7);
        sViewsWithIds.put(R.id.igv_line_me, 8);
        sViewsWithIds.put(R.id.txt_content_me, 9);
        sViewsWithIds.put(R.id.rv_photo_me, 10);
        sViewsWithIds.put(R.id.bottom_title_txt, 11);
        sViewsWithIds.put(R.id.txt_done, 12);
        sViewsWithIds.put(R.id.txt_not_done, 13);
        sViewsWithIds.put(R.id.goto_feedback_txt, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeedbackDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FeedbackDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's parameter order, not slot order. For example, the
        // first view passed is bindings[11], the slot mapped from bottom_title_txt, and
        // bindings[1] comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the binding compiler put on the root for mapping, so the root ends up
        // with no tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass, which has nothing to
        // evaluate.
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
        boolean variableSet = true;
        // There are no variables, so any id is accepted and ignored while still reporting true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Clearing the flag is the only effect, and it
            // makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
