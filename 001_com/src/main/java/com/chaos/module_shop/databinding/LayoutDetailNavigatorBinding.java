/*
 * Binds layout_detail_navigator, a ConstraintLayout root holding texts, images, an animated cart
 * icon and nested ConstraintLayouts. Both inflate overloads produce a tree and pass it to bind.
 * bind finds fourteen children by id in field order and then builds the holder. Any absent child
 * stops binding with a NullPointerException naming its id. The root is exposed twice, through
 * getRoot() and as layoutDetailNavigator, and both are the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.module_shop.R;

public final class LayoutDetailNavigatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCartTv;

  @NonNull
  public final TextView buyNowTv;

  @NonNull
  public final ImageView homeIconIv;

  @NonNull
  public final TextView homeTv;

  /**
   * This field is typed as LottieAnimationView from the Lottie library. A view of another class at
   * iv_shop_cart makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivShopCart;

  /**
   * This is not a separate child. bind fills it with the root itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutDetailNavigator;

  @NonNull
  public final ConstraintLayout layoutService;

  @NonNull
  public final ConstraintLayout layoutShopCart;

  @NonNull
  public final ConstraintLayout sellerBottomLayout;

  @NonNull
  public final ImageView sellerServiceIconIv;

  @NonNull
  public final TextView sellerServiceTv;

  @NonNull
  public final ConstraintLayout shopOptionCl;

  @NonNull
  public final TextView tvCartNumerNav;

  @NonNull
  public final TextView tvGoodsOutOfStock;

  @NonNull
  public final TextView tvShopCart;

  /**
   * Receives views that bind has already checked are non-null. rootView and layoutDetailNavigator
   * arrive as the same reference.
   */
  private LayoutDetailNavigatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCartTv, @NonNull TextView buyNowTv, @NonNull ImageView homeIconIv,
      @NonNull TextView homeTv, @NonNull LottieAnimationView ivShopCart,
      @NonNull ConstraintLayout layoutDetailNavigator, @NonNull ConstraintLayout layoutService,
      @NonNull ConstraintLayout layoutShopCart, @NonNull ConstraintLayout sellerBottomLayout,
      @NonNull ImageView sellerServiceIconIv, @NonNull TextView sellerServiceTv,
      @NonNull ConstraintLayout shopOptionCl, @NonNull TextView tvCartNumerNav,
      @NonNull TextView tvGoodsOutOfStock, @NonNull TextView tvShopCart) {
    this.rootView = rootView;
    this.addCartTv = addCartTv;
    this.buyNowTv = buyNowTv;
    this.homeIconIv = homeIconIv;
    this.homeTv = homeTv;
    this.ivShopCart = ivShopCart;
    this.layoutDetailNavigator = layoutDetailNavigator;
    this.layoutService = layoutService;
    this.layoutShopCart = layoutShopCart;
    this.sellerBottomLayout = sellerBottomLayout;
    this.sellerServiceIconIv = sellerServiceIconIv;
    this.sellerServiceTv = sellerServiceTv;
    this.shopOptionCl = shopOptionCl;
    this.tvCartNumerNav = tvCartNumerNav;
    this.tvGoodsOutOfStock = tvGoodsOutOfStock;
    this.tvShopCart = tvShopCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and takes no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root rather than parent. addView
    // then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_detail_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailNavigatorBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // Lookups run in field order. If home_tv and tv_shop_cart are both missing, home_tv is reached
    // first and is the one named.
    missingId: {
      id = R.id.add_cart_tv;
      // findChildViewById searches only below rootView and returns null if rootView is not a
      // ViewGroup. In that case the error names add_cart_tv.
      TextView addCartTv = ViewBindings.findChildViewById(rootView, id);
      if (addCartTv == null) {
        break missingId;
      }

      id = R.id.buy_now_tv;
      TextView buyNowTv = ViewBindings.findChildViewById(rootView, id);
      if (buyNowTv == null) {
        break missingId;
      }

      id = R.id.home_icon_iv;
      ImageView homeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIconIv == null) {
        break missingId;
      }

      id = R.id.home_tv;
      TextView homeTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTv == null) {
        break missingId;
      }

      id = R.id.iv_shop_cart;
      LottieAnimationView ivShopCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShopCart == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. A root that is not a ConstraintLayout
      // throws ClassCastException after the first five children bind and before layout_service is
      // searched.
      ConstraintLayout layoutDetailNavigator = (ConstraintLayout) rootView;

      id = R.id.layout_service;
      ConstraintLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.layout_shop_cart;
      ConstraintLayout layoutShopCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopCart == null) {
        break missingId;
      }

      id = R.id.seller_bottom_layout;
      ConstraintLayout sellerBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerBottomLayout == null) {
        break missingId;
      }

      id = R.id.seller_service_icon_iv;
      ImageView sellerServiceIconIv = ViewBindings.findChildViewById(rootView, id);
      if (sellerServiceIconIv == null) {
        break missingId;
      }

      id = R.id.seller_service_tv;
      TextView sellerServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (sellerServiceTv == null) {
        break missingId;
      }

      id = R.id.shop_option_cl;
      ConstraintLayout shopOptionCl = ViewBindings.findChildViewById(rootView, id);
      if (shopOptionCl == null) {
        break missingId;
      }

      id = R.id.tv_cart_numer_nav;
      TextView tvCartNumerNav = ViewBindings.findChildViewById(rootView, id);
      if (tvCartNumerNav == null) {
        break missingId;
      }

      id = R.id.tv_goods_out_of_stock;
      TextView tvGoodsOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOutOfStock == null) {
        break missingId;
      }

      id = R.id.tv_shop_cart;
      TextView tvShopCart = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCart == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It already passed the same cast above, so
      // this one cannot fail.
      return new LayoutDetailNavigatorBinding((ConstraintLayout) rootView, addCartTv, buyNowTv,
          homeIconIv, homeTv, ivShopCart, layoutDetailNavigator, layoutService, layoutShopCart,
          sellerBottomLayout, sellerServiceIconIv, sellerServiceTv, shopOptionCl, tvCartNumerNav,
          tvGoodsOutOfStock, tvShopCart);
    }
    // This is reached only by a break. id holds the child that was not found, expanded to its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
