/*
 * Exposes the views of the shop_fragment_store_detail layout as typed, final fields and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * delegates to the overload that takes one. That overload hands
 * R.layout.shop_fragment_store_detail to ViewDataBinding. The constructor only stores what it is
 * given, so a subclass must find every view and pass them in the declared parameter order. Two
 * fields, layoutShopCar and storeLayoutSearch, hold bindings of included layouts rather than plain
 * views.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.chaos.module_shop.common.view.CustomRoundAngleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class ShopFragmentStoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout emptyLayoutStore;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final TextView filters;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImageView imgStore;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final LinearLayout layoutName;

  /**
   * Binding of an included cart layout rather than a view; code using it reaches that layout's
   * views through this object.
   */
  @NonNull
  public final LayoutShopCarBinding layoutShopCar;

  @NonNull
  public final ConstraintLayout layoutView;

  @NonNull
  public final ImageView like;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView newProducts;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneCall;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewClassification;

  @NonNull
  public final RecyclerView recyclerViewStore;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayoutStore;

  @NonNull
  public final TextView salesVolume;

  @NonNull
  public final TextView saletime;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ConstraintLayout storeInfoError;

  /**
   * Binding of the included store search layout; the subclass treats it as a child binding whose
   * own pending work runs with this one's.
   */
  @NonNull
  public final ShopStoreSearchLayoutBinding storeLayoutSearch;

  @NonNull
  public final TabLayout storeTab;

  @NonNull
  public final CustomRoundAngleImageView storeheadImg;

  @NonNull
  public final TextView synthesisVolume;

  /**
   * Both tab items are declared in the layout next to storeTab; the tabs the user sees are read
   * through storeTab itself.
   */
  @NonNull
  public final TabItem tabItemAll;

  @NonNull
  public final TabItem tabItemStorelive;

  @NonNull
  public final ImageView tagLocation;

  @NonNull
  public final ImageView tagPhone;

  @NonNull
  public final ImageView tagSaletime;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView4Store;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView tvGlobalTag;

  @NonNull
  public final View viewLine;

  /**
   * Receives each view already located in the inflated tree, in exactly this order.
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the store-detail
   * subclass passes 1 for its search child, and a wrong count would misroute change callbacks.
   */
  protected ShopFragmentStoreDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, ImageView backImg, Banner banner, AppBarLayout bar,
      ImageView bgImg, ConstraintLayout bottomLayout, ConstraintLayout detailLayout,
      ConstraintLayout emptyLayout, ConstraintLayout emptyLayoutStore,
      ConstraintLayout filterLayout, TextView filters, ConstraintLayout headerLayout, ImageView img,
      ImageView imgEmpty, ImageView imgStore, ImageView ivGo, LinearLayout layoutName,
      LayoutShopCarBinding layoutShopCar, ConstraintLayout layoutView, ImageView like,
      ImageView logo, TextView name, TextView newProducts, TextView phone, TextView phoneCall,
      TextView price, RecyclerView recyclerView, RecyclerView recyclerViewClassification,
      RecyclerView recyclerViewStore, SmartRefreshLayout refreshLayout,
      SmartRefreshLayout refreshLayoutStore, TextView salesVolume, TextView saletime,
      ImageView share, ConstraintLayout storeInfoError,
      ShopStoreSearchLayoutBinding storeLayoutSearch, TabLayout storeTab,
      CustomRoundAngleImageView storeheadImg, TextView synthesisVolume, TabItem tabItemAll,
      TabItem tabItemStorelive, ImageView tagLocation, ImageView tagPhone, ImageView tagSaletime,
      TextView textView4, TextView textView4Store, ConstraintLayout titleLayout,
      ImageView tvGlobalTag, View viewLine) {
    // Java requires the super call first; it records the component, the root view and the slot
    // count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.backImg = backImg;
    this.banner = banner;
    this.bar = bar;
    this.bgImg = bgImg;
    this.bottomLayout = bottomLayout;
    this.detailLayout = detailLayout;
    this.emptyLayout = emptyLayout;
    this.emptyLayoutStore = emptyLayoutStore;
    this.filterLayout = filterLayout;
    this.filters = filters;
    this.headerLayout = headerLayout;
    this.img = img;
    this.imgEmpty = imgEmpty;
    this.imgStore = imgStore;
    this.ivGo = ivGo;
    this.layoutName = layoutName;
    this.layoutShopCar = layoutShopCar;
    this.layoutView = layoutView;
    this.like = like;
    this.logo = logo;
    this.name = name;
    this.newProducts = newProducts;
    this.phone = phone;
    this.phoneCall = phoneCall;
    this.price = price;
    this.recyclerView = recyclerView;
    this.recyclerViewClassification = recyclerViewClassification;
    this.recyclerViewStore = recyclerViewStore;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutStore = refreshLayoutStore;
    this.salesVolume = salesVolume;
    this.saletime = saletime;
    this.share = share;
    this.storeInfoError = storeInfoError;
    this.storeLayoutSearch = storeLayoutSearch;
    this.storeTab = storeTab;
    this.storeheadImg = storeheadImg;
    this.synthesisVolume = synthesisVolume;
    this.tabItemAll = tabItemAll;
    this.tabItemStorelive = tabItemStorelive;
    this.tagLocation = tagLocation;
    this.tagPhone = tagPhone;
    this.tagSaletime = tagSaletime;
    this.textView4 = textView4;
    this.textView4Store = textView4Store;
    this.titleLayout = titleLayout;
    this.tvGlobalTag = tvGlobalTag;
    this.viewLine = viewLine;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root, and the returned binding still
   * points at the layout's own views.
   */
  @NonNull
  public static ShopFragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.shop_fragment_store_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ShopFragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this abstract type, whose concrete
    // class is the one registered for this layout id.
    return ViewDataBinding.<ShopFragmentStoreDetailBinding>inflateInternal(inflater, R.layout.shop_fragment_store_detail, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so any layout_ attributes on the layout's root element are not resolved
   * against a container until the caller adds the view somewhere.
   */
  @NonNull
  public static ShopFragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.shop_fragment_store_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ShopFragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopFragmentStoreDetailBinding>inflateInternal(inflater, R.layout.shop_fragment_store_detail, null, false, component);
  }

  /**
   * For a view that was already inflated from shop_fragment_store_detail; the view must be that
   * layout's root for the lookup to yield this binding.
   */
  public static ShopFragmentStoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ShopFragmentStoreDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the binding created for this layout id is a
    // ShopFragmentStoreDetailBinding; passing a view from another layout breaks it.
    return (ShopFragmentStoreDetailBinding)bind(component, view, R.layout.shop_fragment_store_detail);
  }
}
