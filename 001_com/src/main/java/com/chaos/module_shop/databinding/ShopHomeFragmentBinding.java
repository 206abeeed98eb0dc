/*
 * Gives callers a typed handle on the shop_home_fragment layout, which exposes no id-bound views,
 * so the handle carries only the state ViewDataBinding keeps. Each inflate overload ends in
 * inflateInternal with this layout id, and each bind overload ends in ViewDataBinding.bind, with
 * the component taken from DataBindingUtil.getDefaultComponent() when the caller passes none.
 * ShopHomeFragmentBindingImpl extends this class and does the view mapping and dirty tracking.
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
 * Binding for R.layout.shop_home_fragment: one field per view id the screen reads.
 */
public abstract class ShopHomeFragmentBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * ShopHomeFragmentBindingImpl passes 0.
   */
  protected ShopHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShopHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters for the new tree, and attachToRoot
    // decides whether the tree is also added to root.
    return ViewDataBinding.<ShopHomeFragmentBinding>inflateInternal(inflater, R.layout.shop_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShopHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached tree, which the caller must add to a container
    // itself.
    return ViewDataBinding.<ShopHomeFragmentBinding>inflateInternal(inflater, R.layout.shop_home_fragment, null, false, component);
  }

  public static ShopHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from shop_home_fragment.
    return (ShopHomeFragmentBinding)bind(component, view, R.layout.shop_home_fragment);
  }
}
