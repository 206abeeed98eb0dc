/*
 * Gives callers typed, final references to the views of the shop_micro_of_buyer_store_detail
 * screen, together with a nested binding for its included search layout. The screen includes a
 * header with logo, name, store id and like icon, a classification list, a sort row with price and
 * volume labels, a product list, a SmartRefreshLayout and an AppBarLayout. The constructor takes
 * the 18 views in a fixed order that ShopMicroOfBuyerStoreDetailBindingImpl follows slot by slot.
 * Inflate overloads end in inflateInternal with this layout id, bind overloads end in
 * ViewDataBinding.bind, and the default component fills in when the caller gives none.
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
 * Binding for R.layout.shop_micro_of_buyer_store_detail: one field per view id the screen reads.
 */
public abstract class ShopMicroOfBuyerStoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewClassification;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.ImageView ivLike;

  @NonNull
  public final android.widget.ImageView goodStoreTag;

  @NonNull
  public final android.widget.ImageView logo;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView tvStoreId;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout filterLayout;

  @NonNull
  public final android.widget.TextView filters;

  @NonNull
  public final android.widget.TextView synthesisVolume;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView salesVolume;

  @NonNull
  public final android.widget.TextView price;

  @NonNull
  public final android.widget.TextView newProducts;

  /**
   * A binding object for the included layout, not a view, so the included views are reached
   * through it, e.g. storeLayoutSearch.getRoot() for its root. The subclass passes null here when
   * no view was found for its id.
   */
  @NonNull
  public final com.chaos.module_shop.databinding.ShopStoreSearchLayoutBinding storeLayoutSearch;

  @NonNull
  public final android.widget.ImageView backImg;

  /**
   * The Material AppBarLayout captured by the R.id.bar id.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout bar;

  /**
   * The parameter order is a contract: ShopMicroOfBuyerStoreDetailBindingImpl passes bindings[1]
   * through bindings[18] in exactly this order. Two neighbouring parameters of the same type, such
   * as titleLayout and filterLayout, would swap silently if reordered.
   */
  protected ShopMicroOfBuyerStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerViewClassification,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.ImageView ivLike,
      android.widget.ImageView goodStoreTag,
      android.widget.ImageView logo,
      android.widget.TextView name,
      android.widget.TextView tvStoreId,
      androidx.constraintlayout.widget.ConstraintLayout titleLayout,
      androidx.constraintlayout.widget.ConstraintLayout filterLayout,
      android.widget.TextView filters,
      android.widget.TextView synthesisVolume,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView salesVolume,
      android.widget.TextView price,
      android.widget.TextView newProducts,
      com.chaos.module_shop.databinding.ShopStoreSearchLayoutBinding storeLayoutSearch,
      android.widget.ImageView backImg,
      com.google.android.material.appbar.AppBarLayout bar) {
    // Runs before any field is set, so none of the view fields is available while the parent
    // constructor executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewClassification = recyclerViewClassification;
    this.refreshLayout = refreshLayout;
    this.ivLike = ivLike;
    this.goodStoreTag = goodStoreTag;
    this.logo = logo;
    this.name = name;
    this.tvStoreId = tvStoreId;
    this.titleLayout = titleLayout;
    this.filterLayout = filterLayout;
    this.filters = filters;
    this.synthesisVolume = synthesisVolume;
    this.recyclerView = recyclerView;
    this.salesVolume = salesVolume;
    this.price = price;
    this.newProducts = newProducts;
    this.storeLayoutSearch = storeLayoutSearch;
    this.backImg = backImg;
    this.bar = bar;
  }

  @NonNull
  public static ShopMicroOfBuyerStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopMicroOfBuyerStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the new tree is added to
    // root.
    return ViewDataBinding.<ShopMicroOfBuyerStoreDetailBinding>inflateInternal(inflater, R.layout.shop_micro_of_buyer_store_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ShopMicroOfBuyerStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopMicroOfBuyerStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree with no parent that the caller must attach.
    return ViewDataBinding.<ShopMicroOfBuyerStoreDetailBinding>inflateInternal(inflater, R.layout.shop_micro_of_buyer_store_detail, null, false, component);
  }

  public static ShopMicroOfBuyerStoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopMicroOfBuyerStoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a shop_micro_of_buyer_store_detail tree for the cast to hold.
    return (ShopMicroOfBuyerStoreDetailBinding)bind(component, view, R.layout.shop_micro_of_buyer_store_detail);
  }
}
