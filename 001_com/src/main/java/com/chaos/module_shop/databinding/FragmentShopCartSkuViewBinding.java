/*
 * Inflates and binds the fragment_shop_cart_sku_view layout, which exposes no views by id. All
 * that a caller gets is the root, through the base class. The inflate overloads pass this layout
 * id to ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already
 * inflated.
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
 * Binding for R.layout.fragment_shop_cart_sku_view: one field per view id the screen reads.
 */
public abstract class FragmentShopCartSkuViewBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because this layout has no views with ids to pass on.
   */
  protected FragmentShopCartSkuViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentShopCartSkuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopCartSkuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopCartSkuViewBinding>inflateInternal(inflater, R.layout.fragment_shop_cart_sku_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopCartSkuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the returned root to the
   * hierarchy.
   */
  @NonNull
  @Deprecated
  public static FragmentShopCartSkuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopCartSkuViewBinding>inflateInternal(inflater, R.layout.fragment_shop_cart_sku_view, null, false, component);
  }

  public static FragmentShopCartSkuViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast from the lookup keyed by fragment_shop_cart_sku_view, so the view passed in
   * must come from that layout.
   */
  @Deprecated
  public static FragmentShopCartSkuViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopCartSkuViewBinding)bind(component, view, R.layout.fragment_shop_cart_sku_view);
  }
}
