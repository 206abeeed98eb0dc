/*
 * Holds typed references to the views of the shop_goods_detail_fragment layout and offers static
 * inflate and bind factories. Inflate overloads call ViewDataBinding.inflateInternal with that
 * layout id, and bind overloads call ViewDataBinding.bind with it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Fields are final and filled once by the
 * subclass constructor.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract because a concrete subclass finds the views and passes them to the constructor.
 */
public abstract class ShopGoodsDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView detailRecycle;

  @NonNull
  public final ImageView goodsCallIv;

  @NonNull
  public final ImageView goodsCartIv;

  @NonNull
  public final ImageView goodsSearchIv;

  @NonNull
  public final ImageView ivCartAdd;

  @Nullable
  public final LayoutDetailNavigatorBinding layoutDetailNavigator;

  @NonNull
  public final ConstraintLayout layoutView;

  @NonNull
  public final ConstraintLayout shopGoodsDetailFragmentTitlebar;

  @NonNull
  public final ImageView shopGoodsDetailFragmentTitlebarBack;

  @NonNull
  public final ImageView shopGoodsDetailFragmentTitlebarShare;

  @NonNull
  public final TabLayout shopGoodsDetailFragmentTitlebarTab;

  @NonNull
  public final ImageView titleGoodsCartIv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvShopCartNum;

  @NonNull
  public final TextView tvTitleShopCart;

  /**
   * Stores the arguments without checks. The order of the same-typed ImageView parameters must
   * match what the subclass passes, since a swap would still compile.
   */
  protected ShopGoodsDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, RecyclerView detailRecycle, ImageView goodsCallIv,
      ImageView goodsCartIv, ImageView goodsSearchIv, ImageView ivCartAdd,
      LayoutDetailNavigatorBinding layoutDetailNavigator, ConstraintLayout layoutView,
      ConstraintLayout shopGoodsDetailFragmentTitlebar, ImageView shopGoodsDetailFragmentTitlebarBack,
      ImageView shopGoodsDetailFragmentTitlebarShare, TabLayout shopGoodsDetailFragmentTitlebarTab,
      ImageView titleGoodsCartIv, ConstraintLayout topLayout, TextView tvShopCartNum,
      TextView tvTitleShopCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.detailRecycle = detailRecycle;
    this.goodsCallIv = goodsCallIv;
    this.goodsCartIv = goodsCartIv;
    this.goodsSearchIv = goodsSearchIv;
    this.ivCartAdd = ivCartAdd;
    this.layoutDetailNavigator = layoutDetailNavigator;
    this.layoutView = layoutView;
    this.shopGoodsDetailFragmentTitlebar = shopGoodsDetailFragmentTitlebar;
    this.shopGoodsDetailFragmentTitlebarBack = shopGoodsDetailFragmentTitlebarBack;
    this.shopGoodsDetailFragmentTitlebarShare = shopGoodsDetailFragmentTitlebarShare;
    this.shopGoodsDetailFragmentTitlebarTab = shopGoodsDetailFragmentTitlebarTab;
    this.titleGoodsCartIv = titleGoodsCartIv;
    this.topLayout = topLayout;
    this.tvShopCartNum = tvShopCartNum;
    this.tvTitleShopCart = tvTitleShopCart;
  }

  @NonNull
  public static ShopGoodsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ShopGoodsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. The view is added to root only when attachToRoot is true
    // and root is non-null.
    return ViewDataBinding.<ShopGoodsDetailFragmentBinding>inflateInternal(inflater, R.layout.shop_goods_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShopGoodsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ShopGoodsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back unattached and without container layout parameters.
    return ViewDataBinding.<ShopGoodsDetailFragmentBinding>inflateInternal(inflater, R.layout.shop_goods_detail_fragment, null, false, component);
  }

  /**
   * Binds a root view already inflated from this layout, using the default component.
   */
  public static ShopGoodsDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ShopGoodsDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast from the base ViewDataBinding type that the library returns.
    return (ShopGoodsDetailFragmentBinding)bind(component, view, R.layout.shop_goods_detail_fragment);
  }
}
