/*
 * Looks up the ten id-carrying views of the entertainment-detail layout once, at construction, and
 * passes them to the superclass constructor. The public constructor calls mapBindings with
 * sViewsWithIds, which puts each view into an 11-slot array: slot 0 is the root FrameLayout and
 * slots 1 to 10 are cast in order into the super call. mDirtyFlags is the only state.
 * invalidateAll sets it and queues a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, each under the binding's lock.
 */
package com.chaos.module_bill_payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chaos.module_bill_payment.R;

/**
 * Binding for R.layout.fragment_entertainment_detail; it declares no variables, so it only looks up views.
 */
public class FragmentEntertainmentDetailBindingImpl extends FragmentEntertainmentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indexes into the array mapBindings returns and must match the casts in
        // the private constructor; for example, R.id.tv_submit goes to slot 10 and is passed as
        // the last TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_game_id, 1);
        sViewsWithIds.put(R.id.et_game_zone, 2);
        sViewsWithIds.put(R.id.iv_background, 3);
        sViewsWithIds.put(R.id.iv_image, 4);
        sViewsWithIds.put(R.id.layout_input_info, 5);
        sViewsWithIds.put(R.id.rv_game_info, 6);
        sViewsWithIds.put(R.id.rv_game_product, 7);
        sViewsWithIds.put(R.id.tv_description, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_submit, 10);
    }
    /**
     * -1 sets every bit, so hasPendingBindings reports true even before invalidateAll narrows the
     * value to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentEntertainmentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots hold the root at 0 plus the ten id-carrying views at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEntertainmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        // Clearing the root's layout tag and then calling setRootTag leaves the root tagged with
        // this binding instead.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind, so executeBindings runs once before the first frame and clears
        // the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as hasPendingBindings and executeBindings, so the flag is never read
        // half-updated.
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
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
