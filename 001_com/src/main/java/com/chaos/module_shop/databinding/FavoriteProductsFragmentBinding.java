/*
 * Holds typed references to the favourite products screen's RecyclerView and its
 * SmartRefreshLayout, passed in already found and kept as final fields. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.favorite_products_fragment, and bind wraps
 * an existing view. The forms without a component use DataBindingUtil's default one.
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
 * Binding for R.layout.favorite_products_fragment: one field per view id the screen reads.
 */
public abstract class FavoriteProductsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;

  /**
   * Views arrive in field order; _localFieldCount is how many observable fields the base tracks.
   */
  protected FavoriteProductsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static FavoriteProductsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and the attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteProductsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and is attached to only when attachToRoot is true.
    return ViewDataBinding.<FavoriteProductsFragmentBinding>inflateInternal(inflater, R.layout.favorite_products_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteProductsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteProductsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<FavoriteProductsFragmentBinding>inflateInternal(inflater, R.layout.favorite_products_fragment, null, false, component);
  }

  public static FavoriteProductsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteProductsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view as this layout and casts the result to this type.
    return (FavoriteProductsFragmentBinding)bind(component, view, R.layout.favorite_products_fragment);
  }
}
