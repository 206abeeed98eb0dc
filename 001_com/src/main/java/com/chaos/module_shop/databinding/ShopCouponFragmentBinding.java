/*
 * Exposes three views of the shop_coupon_fragment layout as fields: a RecyclerView, a
 * SmartRefreshLayout and a view named viewShadow. Subclasses fill them through the protected
 * constructor. The static inflate and bind overloads reach the framework with
 * R.layout.shop_coupon_fragment and use the default DataBindingComponent when none is given.
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ShopCouponFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final View viewShadow;
    /**
     * _localFieldCount tells ViewDataBinding how many observable local fields the subclass will
     * track; the three view references are stored as passed.
     */
    protected ShopCouponFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout smartRefresh
        , View viewShadow
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
        this.viewShadow = viewShadow;
    }
    @NonNull
    public static ShopCouponFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopCouponFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the framework maps shop_coupon_fragment to a subclass of this
        // type; otherwise it throws ClassCastException.
        return (ShopCouponFragmentBinding)inflateInternal(inflater, R.layout.shop_coupon_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ShopCouponFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopCouponFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent and attachToRoot false, so the caller must
        // add the returned root to a container.
        return (ShopCouponFragmentBinding)inflateInternal(inflater, R.layout.shop_coupon_fragment, null, false, component);
    }

    @NonNull
    public static ShopCouponFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopCouponFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view tree already inflated from shop_coupon_fragment instead of inflating a new
        // one, and casts the result to this type.
        return (ShopCouponFragmentBinding)bind(component, view, R.layout.shop_coupon_fragment);
    }
}
