/*
 * Concrete binding for delivery_map_fragment. It maps each tagged child view to a slot in an
 * array, passes those slots to the abstract parent in its constructor order, and tracks pending
 * work through a dirty bit field. The layout declares no variables or observable fields, so the
 * rebind cycle only sets and then clears the flag. The sequence is invalidateAll, then
 * requestRebind, then a later executeBindings.
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public class DeliveryMapFragmentBindingImpl extends DeliveryMapFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root LinearLayout,
        // and slots 1 to 19 are these IDs, which gives the array size of 20 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.shop_goods_special_topic_fragment_tvTitle, 3);
        sViewsWithIds.put(R.id.map_view, 4);
        sViewsWithIds.put(R.id.delivery_area, 5);
        sViewsWithIds.put(R.id.iv_zoom_in, 6);
        sViewsWithIds.put(R.id.iv_zoom_out, 7);
        sViewsWithIds.put(R.id.layout_bottom, 8);
        sViewsWithIds.put(R.id.tv_color_title, 9);
        sViewsWithIds.put(R.id.tv_click_rang_tips, 10);
        sViewsWithIds.put(R.id.rv_area, 11);
        sViewsWithIds.put(R.id.layout_expend, 12);
        sViewsWithIds.put(R.id.tv_expend, 13);
        sViewsWithIds.put(R.id.iv_arrow, 14);
        sViewsWithIds.put(R.id.tv_address, 15);
        sViewsWithIds.put(R.id.tv_tips, 16);
        sViewsWithIds.put(R.id.layout_operation, 17);
        sViewsWithIds.put(R.id.tv_store, 18);
        sViewsWithIds.put(R.id.tv_select_address, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DeliveryMapFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 20-element array using sViewsWithIds,
        // so every child is found in a single pass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DeliveryMapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by the table above. For example, R.id.delivery_area maps to
        // 5, so bindings[5] becomes deliveryArea, the first parent parameter. The 0 means no
        // observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.gms.maps.MapView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 holds the root view. Its own tag is cleared, and setRootTag then records this
        // binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a full rebind as pending; requestRebind schedules executeBindings to
                // run later.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work. The flag is read under the same lock that
            // invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and reports it as handled, without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is nothing to react to, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are bound from data, so executing bindings only clears the dirty bits, and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * The field initializer runs before the constructor body, so every bit is set first;
     * invalidateAll in the constructor then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
