/*
 * Gives typed access to the item_cart_product_shop_tinh layout. The class declares no view fields,
 * so callers reach only the root through it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a view that was
 * already inflated. Overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated variants, which do the work.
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
 * Binding for R.layout.item_cart_product_shop_tinh: one field per view id the screen reads.
 */
public abstract class ItemCartProductShopTinhBinding extends ViewDataBinding {
  protected ItemCartProductShopTinhBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates under the given parent. With attachToRoot true the new root is added to that parent;
   * with false the parent only supplies layout params.
   */
  @NonNull
  public static ItemCartProductShopTinhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartProductShopTinhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCartProductShopTinhBinding>inflateInternal(inflater, R.layout.item_cart_product_shop_tinh, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root comes back detached.
   */
  @NonNull
  public static ItemCartProductShopTinhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartProductShopTinhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCartProductShopTinhBinding>inflateInternal(inflater, R.layout.item_cart_product_shop_tinh, null, false, component);
  }

  /**
   * Wraps an existing view using the default component. The cast expects a view inflated from
   * item_cart_product_shop_tinh.
   */
  public static ItemCartProductShopTinhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartProductShopTinhBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCartProductShopTinhBinding)bind(component, view, R.layout.item_cart_product_shop_tinh);
  }
}
