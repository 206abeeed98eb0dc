/*
 * Abstract binding for R.layout.favorite_stores_fragment. It holds final references to a
 * SmartRefreshLayout and a RecyclerView, which a subclass constructor hands in after locating
 * them, and it offers static factories. Each inflate overload without a component adds
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one, which calls
 * inflateInternal with this layout id. The bind methods follow the same pattern for a view that is
 * already inflated.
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
 * Binding for R.layout.favorite_stores_fragment: one field per view id the screen reads.
 */
public abstract class FavoriteStoresFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The _localFieldCount value goes to ViewDataBinding unchanged. The two views are stored exactly
   * as the subclass passes them, in this parameter order.
   */
  protected FavoriteStoresFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefresh = smartRefresh;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FavoriteStoresFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree joins root. With a null root, LayoutInflater
    // supplies no parent layout params and does not attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteStoresFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoriteStoresFragmentBinding>inflateInternal(inflater, R.layout.favorite_stores_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteStoresFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteStoresFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and has no
    // container layout params.
    return ViewDataBinding.<FavoriteStoresFragmentBinding>inflateInternal(inflater, R.layout.favorite_stores_fragment, null, false, component);
  }

  public static FavoriteStoresFragmentBinding bind(@NonNull View view) {
    // Use this when the layout was inflated elsewhere; the view must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteStoresFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id; the cast then narrows that
    // result to this type.
    return (FavoriteStoresFragmentBinding)bind(component, view, R.layout.favorite_stores_fragment);
  }
}
