/*
 * Concrete wn_bill_detail_fragmemnt binding that only looks up views. The constructor maps the
 * root and twelve id'd views into an array, passes slots 1 to 12 up in order, tags the root with
 * this binding and marks it dirty. The layout declares no variables or observed fields, so
 * executeBindings merely clears the dirty flag. hasPendingBindings is true only from invalidateAll
 * until that pass runs.
 */
package com.chaos.module_supper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chaos.module_supper.R;

/**
 * Binding for R.layout.wn_bill_detail_fragmemnt; it declares no variables, so it only looks up views.
 */
public class WnBillDetailFragmemntBindingImpl extends WnBillDetailFragmemntBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns each id a slot in the bindings array, in field order: bill_recycle 1 through
        // tag_icon 12. Slot 0 is the root, which is why the array size passed to mapBindings is
        // 13; adding a view needs a new slot and a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bill_recycle, 1);
        sViewsWithIds.put(R.id.business_name_tv, 2);
        sViewsWithIds.put(R.id.charge_amount_tv, 3);
        sViewsWithIds.put(R.id.charge_phone_tv, 4);
        sViewsWithIds.put(R.id.des_tv, 5);
        sViewsWithIds.put(R.id.expand_iv, 6);
        sViewsWithIds.put(R.id.option_tv, 7);
        sViewsWithIds.put(R.id.phone_info_cl, 8);
        sViewsWithIds.put(R.id.service_logo_iv, 9);
        sViewsWithIds.put(R.id.status_info_cl, 10);
        sViewsWithIds.put(R.id.status_name_tv, 11);
        sViewsWithIds.put(R.id.tag_icon, 12);
    }
    /**
     * All bits set at first; invalidateAll narrows it to 1, and only executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public WnBillDetailFragmemntBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WnBillDetailFragmemntBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so 0. Each cast reads the slot given in the id map, e.g. slot 8 is
        // phone_info_cl as a ConstraintLayout and slot 12 is tag_icon as an ImageView. The order
        // must match the super constructor.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[12]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a rebind pass that ends in executeBindings.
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
        // No variables exist, so any variable id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
