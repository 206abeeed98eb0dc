/*
 * Base binding for the hot sale fragment layout, with no view fields, only the entry points that
 * inflate or bind it. Overloads without a component forward to their counterparts with
 * DataBindingUtil's default component, which pass this layout's id to inflateInternal, and the
 * concrete subclass builds the instance.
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
 * Binding for R.layout.hot_sale_fragment: one field per view id the screen reads.
 */
public abstract class HotSaleFragmentBinding extends ViewDataBinding {
  /**
   * No view fields: the layout exposes no id-tagged views, so only the base state is set up.
   */
  protected HotSaleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HotSaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotSaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the new view is not added to root, but root still supplies its
    // layout params.
    return ViewDataBinding.<HotSaleFragmentBinding>inflateInternal(inflater, R.layout.hot_sale_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HotSaleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotSaleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is neither attached nor given layout params.
    return ViewDataBinding.<HotSaleFragmentBinding>inflateInternal(inflater, R.layout.hot_sale_fragment, null, false, component);
  }

  public static HotSaleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotSaleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view was inflated from this layout.
    return (HotSaleFragmentBinding)bind(component, view, R.layout.hot_sale_fragment);
  }
}
