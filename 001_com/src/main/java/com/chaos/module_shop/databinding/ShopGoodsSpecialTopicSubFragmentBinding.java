/*
 * Declares the view handles for the special-topic sub-fragment layout: a LinearLayout, a
 * ConstraintLayout root, a SmartRefreshLayout, a RecyclerView and a plain View. It also provides
 * factories that either inflate R.layout.shop_goods_special_topic_sub_fragment or bind an existing
 * view. Every factory ends in a ViewDataBinding helper that instantiates the generated subclass,
 * and that subclass supplies the five views to the constructor.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Callers hold this abstract type; only the generated subclass constructs it.
 */
public abstract class ShopGoodsSpecialTopicSubFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout filterLayoutTop;

  @NonNull
  public final ConstraintLayout layoutView;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final View viewTag;

  /**
   * Parameter order is alphabetical by field name, and the subclass follows it when unpacking its
   * slot array.
   */
  protected ShopGoodsSpecialTopicSubFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout filterLayoutTop, ConstraintLayout layoutView,
      RecyclerView recyclerViewProducts, SmartRefreshLayout smartRefresh, View viewTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterLayoutTop = filterLayoutTop;
    this.layoutView = layoutView;
    this.recyclerViewProducts = recyclerViewProducts;
    this.smartRefresh = smartRefresh;
    this.viewTag = viewTag;
  }

  /**
   * Uses the default component. attachToRoot decides whether root becomes the parent or only
   * supplies layout parameters.
   */
  @NonNull
  public static ShopGoodsSpecialTopicSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopGoodsSpecialTopicSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopGoodsSpecialTopicSubFragmentBinding>inflateInternal(inflater, R.layout.shop_goods_special_topic_sub_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent.
   */
  @NonNull
  public static ShopGoodsSpecialTopicSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopGoodsSpecialTopicSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopGoodsSpecialTopicSubFragmentBinding>inflateInternal(inflater, R.layout.shop_goods_special_topic_sub_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; ViewDataBinding.bind looks up the generated
   * class for the layout id.
   */
  public static ShopGoodsSpecialTopicSubFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopGoodsSpecialTopicSubFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ShopGoodsSpecialTopicSubFragmentBinding)bind(component, view, R.layout.shop_goods_special_topic_sub_fragment);
  }
}
