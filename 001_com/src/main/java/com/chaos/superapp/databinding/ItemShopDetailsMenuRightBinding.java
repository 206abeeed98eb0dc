package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

/**
 * Binds the right-hand menu item row, a LinearLayout holding two images, four text views and a
 * bottom view, and exposes each as a final field. Callers either inflate, which always inflates
 * detached and adds the root to the parent only on request, or bind an existing view. bind checks
 * the seven children in field order, stops at the first missing one, and throws a
 * NullPointerException carrying its resource name.
 */
public final class ItemShopDetailsMenuRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddShoppingCart;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsPriceUnit;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final View viewBottom;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private ItemShopDetailsMenuRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddShoppingCart, @NonNull ImageView ivGoods,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsPriceUnit, @NonNull TextView tvSku, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivAddShoppingCart = ivAddShoppingCart;
    this.ivGoods = ivGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceUnit = tvGoodsPriceUnit;
    this.tvSku = tvSku;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopDetailsMenuRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDetailsMenuRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. Attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_shop_details_menu_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDetailsMenuRightBinding bind(@NonNull View rootView) {
    int id;
    // The order matters only for the error message: if iv_goods and tv_sku are both missing,
    // iv_goods is reported because it is checked first.
    missingId: {
      id = R.id.iv_add_shopping_cart;
      ImageView ivAddShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddShoppingCart == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_unit;
      TextView tvGoodsPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // The left menu item binding also uses R.id.view_bottom. This lookup searches only this
      // root's children, so the two do not collide.
      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemShopDetailsMenuRightBinding((LinearLayout) rootView, ivAddShoppingCart, ivGoods,
          tvGoodsName, tvGoodsPrice, tvGoodsPriceUnit, tvSku, viewBottom);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
