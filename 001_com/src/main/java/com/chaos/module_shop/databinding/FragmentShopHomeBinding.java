/*
 * Gives typed access to the fragment_shop_home layout: a SmartRefreshLayout, two RecyclerViews and
 * an AppBarLayout. The subclass passes these in through the protected constructor, and each is
 * then fixed for the binding's life. The inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated, using DataBindingUtil's default component when none is given.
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
 * Binding for R.layout.fragment_shop_home: one field per view id the screen reads.
 */
public abstract class FragmentShopHomeBinding extends ViewDataBinding {
  /**
   * Pull-to-refresh container taken from the smartRefresh id.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recommendRecycler;

  /**
   * Second list on the screen, taken from the recommend_prodct_recycler id. The spelling of the
   * field matches that id and must stay the same in any code that reads it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recommendProdctRecycler;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbarLayout;

  /**
   * The order of the arguments matches the subclass's slot order, 1 to 4: refresh layout, the two
   * lists, then the app bar.
   */
  protected FragmentShopHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh,
      androidx.recyclerview.widget.RecyclerView recommendRecycler,
      androidx.recyclerview.widget.RecyclerView recommendProdctRecycler,
      com.google.android.material.appbar.AppBarLayout appbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefresh = smartRefresh;
    this.recommendRecycler = recommendRecycler;
    this.recommendProdctRecycler = recommendProdctRecycler;
    this.appbarLayout = appbarLayout;
  }

  @NonNull
  public static FragmentShopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot straight to inflateInternal with this layout id; the result is
   * typed as this binding.
   */
  @NonNull
  @Deprecated
  public static FragmentShopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopHomeBinding>inflateInternal(inflater, R.layout.fragment_shop_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopHomeBinding>inflateInternal(inflater, R.layout.fragment_shop_home, null, false, component);
  }

  public static FragmentShopHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopHomeBinding)bind(component, view, R.layout.fragment_shop_home);
  }
}
