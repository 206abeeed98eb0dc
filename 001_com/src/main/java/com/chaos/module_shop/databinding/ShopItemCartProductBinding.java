/*
 * Gives callers a typed handle on the shop_item_cart_product layout, which has no id-bound views,
 * so the handle adds no fields to ViewDataBinding. Both inflate paths end in inflateInternal with
 * this layout id, and both bind paths end in ViewDataBinding.bind. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(). ShopItemCartProductBindingImpl extends this
 * class to map the root and track dirty state.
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
 * Binding for R.layout.shop_item_cart_product: one field per view id the screen reads.
 */
public abstract class ShopItemCartProductBinding extends ViewDataBinding {
  /**
   * _localFieldCount counts watched observable fields; the subclass passes 0.
   */
  protected ShopItemCartProductBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShopItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set process-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and attachToRoot decides whether the new tree is added to
    // root.
    return ViewDataBinding.<ShopItemCartProductBinding>inflateInternal(inflater, R.layout.shop_item_cart_product, root, attachToRoot, component);
  }

  @NonNull
  public static ShopItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a tree with no parent, which the caller attaches, for example
    // inside a list item container.
    return ViewDataBinding.<ShopItemCartProductBinding>inflateInternal(inflater, R.layout.shop_item_cart_product, null, false, component);
  }

  public static ShopItemCartProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopItemCartProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from shop_item_cart_product yields an object this cast accepts.
    return (ShopItemCartProductBinding)bind(component, view, R.layout.shop_item_cart_product);
  }
}
