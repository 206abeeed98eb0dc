/*
 * Exposes a SmartRefreshLayout and a RecyclerView from the past-coupon layout as final fields
 * fixed at construction. Instances are created by inflating shop_coupon_past_fragment, attached to
 * a parent or detached, or by binding an already inflated view of that layout. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated variants, which
 * call ViewDataBinding.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * Binding for R.layout.shop_coupon_past_fragment: one field per view id the screen reads.
 */
public abstract class ShopCouponPastFragmentBinding extends ViewDataBinding {
  /**
   * Refresh container that wraps the recyclerView list.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The refresh layout comes first and the list second, the order the subclass casts its slots in.
   */
  protected ShopCouponPastFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefresh = smartRefresh;
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot true the root joins the given parent; with false the parent only supplies
   * layout params.
   */
  @NonNull
  public static ShopCouponPastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopCouponPastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopCouponPastFragmentBinding>inflateInternal(inflater, R.layout.shop_coupon_past_fragment, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned root is detached.
   */
  @NonNull
  public static ShopCouponPastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopCouponPastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopCouponPastFragmentBinding>inflateInternal(inflater, R.layout.shop_coupon_past_fragment, null, false, component);
  }

  /**
   * Wraps an existing view of shop_coupon_past_fragment using the default component.
   */
  public static ShopCouponPastFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopCouponPastFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopCouponPastFragmentBinding)bind(component, view, R.layout.shop_coupon_past_fragment);
  }
}
