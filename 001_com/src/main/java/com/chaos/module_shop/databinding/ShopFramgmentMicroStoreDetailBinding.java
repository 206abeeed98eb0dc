/*
 * Holds typed references to the views of the shop_framgment_micro_store_detail layout and offers
 * static inflate and bind factories that produce them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind with the same id. The data-binding library therefore picks the concrete
 * subclass that fills the fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). All fields are final and set once in the constructor, so
 * callers read them after inflation but cannot replace them.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract because a concrete subclass constructor finds each view in the inflated tree and passes
 * it up; this class never looks views up itself.
 */
public abstract class ShopFramgmentMicroStoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView backImgStore;

  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final TextView filters;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final ImageView like;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView newProducts;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewClassification;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView salesVolume;

  @NonNull
  public final TextView saletime;

  @NonNull
  public final ConstraintLayout storeInfoError;

  /**
   * Unlike the other fields, this is the binding of an included layout rather than a View, so the
   * search views are reached through its own fields.
   */
  @NonNull
  public final ShopStoreSearchLayoutBinding storeLayoutSearch;

  @NonNull
  public final CustomRoundAngleImageView storeheadImg;

  @NonNull
  public final TextView synthesisVolume;

  @NonNull
  public final ImageView tagPhone;

  @NonNull
  public final ImageView tagSaletime;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView tvGlobalTag;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewLine;

  /**
   * Only stores the views it is given. _localFieldCount tells ViewDataBinding how many observed
   * objects the subclass tracks by local field id. The subclass must pass the views in exactly
   * this parameter order, because several parameters share a type and a swap would still compile.
   */
  protected ShopFramgmentMicroStoreDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, ImageView backImgStore, AppBarLayout bar,
      ConstraintLayout filterLayout, TextView filters, ConstraintLayout headerLayout,
      ImageView imgEmpty, ImageView ivGo, ConstraintLayout layoutDetail, LinearLayout layoutName,
      ImageView like, LinearLayout llName, ImageView logo, TextView name, TextView newProducts,
      TextView phone, TextView price, RecyclerView recyclerView,
      RecyclerView recyclerViewClassification, SmartRefreshLayout refreshLayout,
      TextView salesVolume, TextView saletime, ConstraintLayout storeInfoError,
      ShopStoreSearchLayoutBinding storeLayoutSearch, CustomRoundAngleImageView storeheadImg,
      TextView synthesisVolume, ImageView tagPhone, ImageView tagSaletime,
      ConstraintLayout titleLayout, ImageView tvGlobalTag, View view1, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.backImgStore = backImgStore;
    this.bar = bar;
    this.filterLayout = filterLayout;
    this.filters = filters;
    this.headerLayout = headerLayout;
    this.imgEmpty = imgEmpty;
    this.ivGo = ivGo;
    this.layoutDetail = layoutDetail;
    this.layoutName = layoutName;
    this.like = like;
    this.llName = llName;
    this.logo = logo;
    this.name = name;
    this.newProducts = newProducts;
    this.phone = phone;
    this.price = price;
    this.recyclerView = recyclerView;
    this.recyclerViewClassification = recyclerViewClassification;
    this.refreshLayout = refreshLayout;
    this.salesVolume = salesVolume;
    this.saletime = saletime;
    this.storeInfoError = storeInfoError;
    this.storeLayoutSearch = storeLayoutSearch;
    this.storeheadImg = storeheadImg;
    this.synthesisVolume = synthesisVolume;
    this.tagPhone = tagPhone;
    this.tagSaletime = tagSaletime;
    this.titleLayout = titleLayout;
    this.tvGlobalTag = tvGlobalTag;
    this.view1 = view1;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ShopFramgmentMicroStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as default, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ShopFramgmentMicroStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends its layout parameters to the inflated view. The view is added to root only when
    // attachToRoot is true and root is non-null.
    return ViewDataBinding.<ShopFramgmentMicroStoreDetailBinding>inflateInternal(inflater, R.layout.shop_framgment_micro_store_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ShopFramgmentMicroStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ShopFramgmentMicroStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is unattached and has no container layout
    // parameters until the caller adds it to one.
    return ViewDataBinding.<ShopFramgmentMicroStoreDetailBinding>inflateInternal(inflater, R.layout.shop_framgment_micro_store_detail, null, false, component);
  }

  /**
   * Meant for a view already inflated from this layout, because the binding is resolved for this
   * layout's id and not for whatever layout the view came from.
   */
  public static ShopFramgmentMicroStoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ShopFramgmentMicroStoreDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (ShopFramgmentMicroStoreDetailBinding)bind(component, view, R.layout.shop_framgment_micro_store_detail);
  }
}
