/*
 * Maps the express-detail layout's views into the typed fields and tracks one dirty bit.
 * mapBindings fills a 19-slot array: slot 0 is the root LinearLayout and slots 1 to 18 come from
 * the id table. The private constructor casts them into the superclass, clears the root tag and
 * calls invalidateAll. There are no variables or observed fields. executeBindings only clears the
 * flag, and setVariable accepts every id without storing anything.
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShopOrderexpressDetailFragmentBindingImpl extends ShopOrderexpressDetailFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every slot comes from sViewsWithIds.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers drive the constructor's casts. For example, express_map_view maps to
        // 3 and bindings[3] is cast to BaseMapView, so changing a number means changing its cast
        // as well.
        sViewsWithIds.put(com.chaos.module_shop.R.id.express_coordinator_layout, 1);
        sViewsWithIds.put(com.chaos.module_shop.R.id.layout_map, 2);
        sViewsWithIds.put(com.chaos.module_shop.R.id.express_map_view, 3);
        sViewsWithIds.put(com.chaos.module_shop.R.id.iv_refresh, 4);
        sViewsWithIds.put(com.chaos.module_shop.R.id.nestedScrollView, 5);
        sViewsWithIds.put(com.chaos.module_shop.R.id.layout_rider_info, 6);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_order_status, 7);
        sViewsWithIds.put(com.chaos.module_shop.R.id.img_rider, 8);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_rider_name, 9);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_take_phone, 10);
        sViewsWithIds.put(com.chaos.module_shop.R.id.status_cl, 11);
        sViewsWithIds.put(com.chaos.module_shop.R.id.rel_rxpress, 12);
        sViewsWithIds.put(com.chaos.module_shop.R.id.img_express_icon, 13);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_delivery_corp, 14);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_tracking_no, 15);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_tracking_time, 16);
        sViewsWithIds.put(com.chaos.module_shop.R.id.detail_recycle, 17);
        sViewsWithIds.put(com.chaos.module_shop.R.id.tv_null_data, 18);
    }
    /**
     * The root LinearLayout at slot 0. Its tag is cleared after mapping and it is not exposed.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 19 is the root plus the 18 mapped ids, and it must grow if a view is added to the table.
     */
    public ShopOrderexpressDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ShopOrderexpressDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to dispatch. The cast list follows the
        // superclass parameter order, not the slot order: for example, bindings[17] is passed
        // first as detailRecycle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.fenmemex.map.BaseMapView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag, and requestRebind schedules a pass that simply clears it.
     */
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

    /**
     * Always false, because no observable field is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * With no expressions in the layout, a rebind only resets the flag, so hasPendingBindings
     * reports false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts any variable id and keeps nothing, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
