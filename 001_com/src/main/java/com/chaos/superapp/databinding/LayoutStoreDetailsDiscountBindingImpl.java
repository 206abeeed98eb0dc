/*
 * Concrete binding for the store discount layout, which nests two included widget layouts inside
 * an inner container. Construction maps seven view slots, registers the nested bindings as
 * contained ones and starts a rebind. Three dirty bits record a change in either nested binding or
 * a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to both nested bindings, so the included widgets refresh and observe the lifecycle
 * together with this layout.
 */
package com.chaos.superapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.BR;
import com.chaos.superapp.R;

public class LayoutStoreDetailsDiscountBindingImpl extends LayoutStoreDetailsDiscountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root and inner container at 0 and 1, the two includes at 2 and 3, and three
        // id-located views at 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit inside the view in slot 1; the expanded widget lands in slot 2 and the
        // collapsed one in slot 3, matching the casts in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"widget_store_details_discount_expanded", "widget_store_details_discount"},
            new int[] {2, 3},
            new int[] {R.layout.widget_store_details_discount_expanded, R.layout.widget_store_details_discount});
        // Views found by id rather than by binding tag get the slots listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.store_adv, 5);
        sViewsWithIds.put(R.id.sv_main, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public LayoutStoreDetailsDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutStoreDetailsDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local field ids that onFieldChange handles, 0 for the expanded
        // widget and 1 for the collapsed one.
        super(bindingComponent, root, 2
            , (com.chaos.superapp.databinding.WidgetStoreDetailsDiscountBinding) bindings[3]
            , (com.chaos.superapp.databinding.WidgetStoreDetailsDiscountExpandedBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.youth.banner.Banner) bindings[5]
            , (com.noober.background.view.BLScrollView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the included bindings as children of this one, so a rebind either of them requests
        // goes through this binding.
        setContainedBinding(this.clDiscount);
        setContainedBinding(this.clDiscountExpanded);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; the nested bindings keep their own flags, so
                // they are invalidated separately next.
                mDirtyFlags = 0x4L;
        }
        clDiscountExpanded.invalidateAll();
        clDiscount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, since executeBindings here also runs theirs.
        if (clDiscountExpanded.hasPendingBindings()) {
            return true;
        }
        if (clDiscount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included widgets observe the same lifecycle owner as this layout.
        clDiscountExpanded.setLifecycleOwner(lifecycleOwner);
        clDiscount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the expanded and collapsed widgets; any other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeClDiscountExpanded((com.chaos.superapp.databinding.WidgetStoreDetailsDiscountExpandedBinding) object, fieldId);
            case 1 :
                return onChangeClDiscount((com.chaos.superapp.databinding.WidgetStoreDetailsDiscountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClDiscountExpanded(com.chaos.superapp.databinding.WidgetStoreDetailsDiscountExpandedBinding ClDiscountExpanded, int fieldId) {
        // Only a whole-object change (BR._all) marks the expanded widget dirty; a change to one of
        // its single properties returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClDiscount(com.chaos.superapp.databinding.WidgetStoreDetailsDiscountBinding ClDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 records the collapsed widget, per the flag mapping below.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the nested passes, so a change arriving
            // during them sets a fresh bit.
            mDirtyFlags = 0;
        }
        // No values are bound here; the pass only runs the two included bindings, expanded first.
        executeBindingsOn(clDiscountExpanded);
        executeBindingsOn(clDiscount);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clDiscountExpanded
        flag 1 (0x2L): clDiscount
        flag 2 (0x4L): null
    flag mapping end*/
}
