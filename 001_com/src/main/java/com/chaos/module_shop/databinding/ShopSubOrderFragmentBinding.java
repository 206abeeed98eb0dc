/*
 * Gives typed access to R.layout.shop_sub_order_fragment: a SmartRefreshLayout and a RecyclerView.
 * Each inflate overload without a component passes DataBindingUtil.getDefaultComponent() to the
 * matching deprecated overload, which calls ViewDataBinding.inflateInternal with this layout id.
 * bind wraps a tree that is already inflated and casts the result. A subclass fills both fields
 * through the protected constructor, in the order refreshLayout then recyclerview.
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
 * Binding for R.layout.shop_sub_order_fragment: one field per view id the screen reads.
 */
public abstract class ShopSubOrderFragmentBinding extends ViewDataBinding {
  /**
   * Typed as the SmartRefreshLayout class, so callers reach its refresh and load APIs without
   * casting.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * Typed as RecyclerView; callers set its adapter and layout manager through this field.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  /**
   * A subclass must pass the two views in this order; _localFieldCount is how many observable
   * fields it tracks.
   */
  protected ShopSubOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ShopSubOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopSubOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before it is returned.
    return ViewDataBinding.<ShopSubOrderFragmentBinding>inflateInternal(inflater, R.layout.shop_sub_order_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShopSubOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopSubOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout root gets no parent layout parameters.
    return ViewDataBinding.<ShopSubOrderFragmentBinding>inflateInternal(inflater, R.layout.shop_sub_order_fragment, null, false, component);
  }

  public static ShopSubOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopSubOrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a shop_sub_order_fragment tree; a view from another
    // layout fails the cast.
    return (ShopSubOrderFragmentBinding)bind(component, view, R.layout.shop_sub_order_fragment);
  }
}
