/*
 * Exposes typed references to every identified view of the shop_small_shop_fragment layout, plus
 * two nested bindings for its included empty-state and search layouts. It also offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.shop_small_shop_fragment, which hands back the concrete subclass.
 * ShopSmallShopFragmentBindingImpl fills every field once through the protected constructor, so
 * the references never change afterwards. Callers reach views through the public final fields
 * instead of looking them up by id.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;
import com.chaos.module_shop.common.view.DrawableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ShopSmallShopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout batchOperation;

  @NonNull
  public final TextView batchSetting;

  @NonNull
  public final CheckBox cbSelectAll;

  /**
   * Nested binding for the included empty-state layout; the subclass builds it only when a view
   * with id empty_layout is found in the tree, and passes null otherwise.
   */
  @NonNull
  public final LayoutMicorEmptyBinding emptyLayout;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final TextView filters;

  @NonNull
  public final ImageView helpBack;

  @NonNull
  public final ImageView ivClassify;

  @NonNull
  public final ImageView ivVipSeller;

  /**
   * Filled from the view whose id is layout (slot 21 in the subclass), passed in through the
   * constructor argument layout4.
   */
  @NonNull
  public final LinearLayout layout_4;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final DrawableTextView makeUpSetting;

  @NonNull
  public final TextView newProducts;

  @NonNull
  public final TextView price;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final TextView salesVolume;

  /**
   * Binding of the included search layout; the subclass links it as a contained binding, so its
   * rebinds and lifecycle owner follow this binding.
   */
  @NonNull
  public final ShopSearchLayoutBinding searchLayoutSearch;

  @NonNull
  public final TextView shopGoodsSpecialTopicFragmentTvTitle;

  @NonNull
  public final ImageView smallShopShare;

  @NonNull
  public final ConstraintLayout smallShopTopLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvChangePrice;

  @NonNull
  public final TextView tvGlobalTag;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final DrawableTextView tvSelection;

  @NonNull
  public final TextView tvSmallShopId;

  @NonNull
  public final TextView tvSmallShopName;

  /**
   * Each argument is stored once in the matching final field. _localFieldCount tells the
   * ViewDataBinding base how many observed local fields to track, and the subclass passes 1, for
   * the nested search binding.
   */
  protected ShopSmallShopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout batchOperation, TextView batchSetting, CheckBox cbSelectAll,
      LayoutMicorEmptyBinding emptyLayout, ConstraintLayout filterLayout, TextView filters,
      ImageView helpBack, ImageView ivClassify, ImageView ivVipSeller, LinearLayout layout4,
      LinearLayout layoutSelectAll, RecyclerView leftRecyclerView, DrawableTextView makeUpSetting,
      TextView newProducts, TextView price, SmartRefreshLayout refreshLayout,
      RecyclerView rightRecyclerView, TextView salesVolume, ShopSearchLayoutBinding searchLayoutSearch,
      TextView shopGoodsSpecialTopicFragmentTvTitle, ImageView smallShopShare,
      ConstraintLayout smallShopTopLayout, ConstraintLayout topLayout, TextView tvChangePrice,
      TextView tvGlobalTag, TextView tvRemove, TextView tvSelectAll, DrawableTextView tvSelection,
      TextView tvSmallShopId, TextView tvSmallShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchOperation = batchOperation;
    this.batchSetting = batchSetting;
    this.cbSelectAll = cbSelectAll;
    this.emptyLayout = emptyLayout;
    this.filterLayout = filterLayout;
    this.filters = filters;
    this.helpBack = helpBack;
    this.ivClassify = ivClassify;
    this.ivVipSeller = ivVipSeller;
    this.layout_4 = layout4;
    this.layoutSelectAll = layoutSelectAll;
    this.leftRecyclerView = leftRecyclerView;
    this.makeUpSetting = makeUpSetting;
    this.newProducts = newProducts;
    this.price = price;
    this.refreshLayout = refreshLayout;
    this.rightRecyclerView = rightRecyclerView;
    this.salesVolume = salesVolume;
    this.searchLayoutSearch = searchLayoutSearch;
    this.shopGoodsSpecialTopicFragmentTvTitle = shopGoodsSpecialTopicFragmentTvTitle;
    this.smallShopShare = smallShopShare;
    this.smallShopTopLayout = smallShopTopLayout;
    this.topLayout = topLayout;
    this.tvChangePrice = tvChangePrice;
    this.tvGlobalTag = tvGlobalTag;
    this.tvRemove = tvRemove;
    this.tvSelectAll = tvSelectAll;
    this.tvSelection = tvSelection;
    this.tvSmallShopId = tvSmallShopId;
    this.tvSmallShopName = tvSmallShopName;
  }

  /**
   * Uses the app-wide default DataBindingComponent. With attachToRoot true the inflated tree is
   * added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ShopSmallShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShopSmallShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.shop_small_shop_fragment and returns the binding created
    // for that layout, cast to this type.
    return ViewDataBinding.<ShopSmallShopFragmentBinding>inflateInternal(inflater, R.layout.shop_small_shop_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ShopSmallShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShopSmallShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the caller must attach the returned root view to a
    // parent itself.
    return ViewDataBinding.<ShopSmallShopFragmentBinding>inflateInternal(inflater, R.layout.shop_small_shop_fragment, null, false, component);
  }

  /**
   * Attaches to a view tree that was inflated elsewhere, using the default component.
   */
  public static ShopSmallShopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ShopSmallShopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding class is built, so view should be the root
    // of a tree inflated from shop_small_shop_fragment for the cast to hold.
    return (ShopSmallShopFragmentBinding)bind(component, view, R.layout.shop_small_shop_fragment);
  }
}
