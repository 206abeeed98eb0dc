/*
 * Gives typed access to R.layout.shop_profit_explain, which exposes no id-mapped views, so the
 * binding holds only the root. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with this layout id. bind casts the result of looking up an
 * already inflated view.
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
 * Binding for R.layout.shop_profit_explain: one field per view id the screen reads.
 */
public abstract class ShopProfitExplainBinding extends ViewDataBinding {
  /**
   * There are no view fields to fill, so the subclass passes only the component, the root and a
   * local field count of 0.
   */
  protected ShopProfitExplainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShopProfitExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopProfitExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before it is returned.
    return ViewDataBinding.<ShopProfitExplainBinding>inflateInternal(inflater, R.layout.shop_profit_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ShopProfitExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopProfitExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the layout root gets no parent layout parameters.
    return ViewDataBinding.<ShopProfitExplainBinding>inflateInternal(inflater, R.layout.shop_profit_explain, null, false, component);
  }

  public static ShopProfitExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopProfitExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a shop_profit_explain tree; a view from another layout
    // fails the cast.
    return (ShopProfitExplainBinding)bind(component, view, R.layout.shop_profit_explain);
  }
}
