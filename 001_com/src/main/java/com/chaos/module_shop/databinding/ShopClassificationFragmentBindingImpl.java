/*
 * Builds ShopClassificationFragmentBinding from a ten-slot array. sViewsWithIds assigns slots 1 to
 * 9 to the nine child view ids, and mapBindings walks the root once to fill them. Slot 0 holds the
 * root ConstraintLayout, kept in rootLayout. invalidateAll sets a dirty bit and requests a rebind,
 * hasPendingBindings reads that bit, and executeBindings only clears it because the layout binds
 * no data.
 */
package com.chaos.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public class ShopClassificationFragmentBindingImpl extends ShopClassificationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.banner_ads maps to 7, so the private constructor casts bindings[7] to
        // Banner and the base class stores it as bannerAds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_cl, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.order_title_tv, 3);
        sViewsWithIds.put(R.id.share_iv, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.recyclerView1, 6);
        sViewsWithIds.put(R.id.banner_ads, 7);
        sViewsWithIds.put(R.id.magic_indicator, 8);
        sViewsWithIds.put(R.id.recyclerView2, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ShopClassificationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one past the highest slot, 9; an added id needs this size raised so its slot stays
        // in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ShopClassificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order, so
        // bindings[2] (back_iv) comes first and bindings[1] (bar_cl) comes third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.youth.banner.Banner) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Keeps hasPendingBindings reporting true until the first binding pass clears the flags.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass evaluates nothing; resetting the flags to 0 is all that marks the binding as up
        // to date.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
