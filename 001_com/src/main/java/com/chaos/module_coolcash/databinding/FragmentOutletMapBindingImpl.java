/*
 * Ties the fragment_outlet_map layout to its abstract binding: 29 view IDs are mapped into a
 * 30-slot array, and 20 of those slots are cast into the superclass fields, including a map view
 * and a labels view from other libraries. A dirty-flag word tracks a pending pass. The layout has
 * no variables or observed fields, so a pass only clears the flag.
 */
package com.chaos.module_coolcash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chaos.module_coolcash.R;

/**
 * Binding of fragment_outlet_map: a layout with no variables, so a binding pass only clears the dirty flag.
 */
public class FragmentOutletMapBindingImpl extends FragmentOutletMapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Several views are registered under both a camelCase and a snake_case ID, each in its own
        // slot, e.g. addressTitle at 1 and address_title at 21.
        sViewsWithIds.put(R.id.addressTitle, 1);
        sViewsWithIds.put(R.id.address_tv, 2);
        sViewsWithIds.put(R.id.clear, 3);
        sViewsWithIds.put(R.id.coolcashLogo, 4);
        sViewsWithIds.put(R.id.et_keyword, 5);
        sViewsWithIds.put(R.id.iconCenter, 6);
        sViewsWithIds.put(R.id.iconMyLocation, 7);
        sViewsWithIds.put(R.id.layout_address, 8);
        sViewsWithIds.put(R.id.layoutNetworkInfo, 9);
        sViewsWithIds.put(R.id.layout_search, 10);
        sViewsWithIds.put(R.id.mapView, 11);
        sViewsWithIds.put(R.id.merchant_name, 12);
        sViewsWithIds.put(R.id.nameTitle, 13);
        sViewsWithIds.put(R.id.navigationTv, 14);
        sViewsWithIds.put(R.id.notice_layout, 15);
        sViewsWithIds.put(R.id.notice_tv, 16);
        sViewsWithIds.put(R.id.rvAddress, 17);
        sViewsWithIds.put(R.id.search_img, 18);
        sViewsWithIds.put(R.id.serviceLabels, 19);
        sViewsWithIds.put(R.id.serviceTitle, 20);
        // Slots 21 to 29 hold the snake_case spellings, and these are the slots the constructor
        // reads for those nine views.
        sViewsWithIds.put(R.id.address_title, 21);
        sViewsWithIds.put(R.id.coolcash_logo, 22);
        sViewsWithIds.put(R.id.icon_center, 23);
        sViewsWithIds.put(R.id.icon_my_location, 24);
        sViewsWithIds.put(R.id.layout_network_info, 25);
        sViewsWithIds.put(R.id.name_title, 26);
        sViewsWithIds.put(R.id.navigation_tv, 27);
        sViewsWithIds.put(R.id.service_labels, 28);
        sViewsWithIds.put(R.id.service_title, 29);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentOutletMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: the root at 0 and IDs mapped up to slot 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentOutletMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for views with two IDs
        // the snake_case slot is read, e.g. bindings[22] for the logo and bindings[29] for the
        // service title. Each cast must match the view's class in the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.fenmemex.map.BaseMapView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.chaos.lib_common.widget.LablesView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variable ID but stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, since no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass consists only of resetting the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
