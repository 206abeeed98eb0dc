/*
 * Declares the typed view fields for the classification fragment layout and the static entry
 * points that inflate or bind it. Each inflate overload without a component forwards to its
 * counterpart with DataBindingUtil's default component, and those pass this layout's id to
 * inflateInternal. bind follows the same route for a view that already exists. A concrete subclass
 * supplies the field values through the protected constructor.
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
 * Binding for R.layout.home_shop_classification_fragment: one field per view id the screen reads.
 */
public abstract class HomeShopClassificationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * A nested binding for an included layout rather than a plain view; the views inside it are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutTopBinding layoutToTop;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; the views arrive already
   * found and in the same order as the fields.
   */
  protected HomeShopClassificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      LayoutTopBinding layoutToTop,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.layoutToTop = layoutToTop;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static HomeShopClassificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeShopClassificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the new view is not added to root, but root still supplies its
    // layout params.
    return ViewDataBinding.<HomeShopClassificationFragmentBinding>inflateInternal(inflater, R.layout.home_shop_classification_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeShopClassificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeShopClassificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<HomeShopClassificationFragmentBinding>inflateInternal(inflater, R.layout.home_shop_classification_fragment, null, false, component);
  }

  public static HomeShopClassificationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeShopClassificationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view was inflated from this layout.
    return (HomeShopClassificationFragmentBinding)bind(component, view, R.layout.home_shop_classification_fragment);
  }
}
