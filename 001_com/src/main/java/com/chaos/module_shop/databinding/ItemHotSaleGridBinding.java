/*
 * Binds the item_hot_sale_grid layout, a ConstraintLayout root with twelve required descendants:
 * text views, images, a nested ConstraintLayout and a LinearLayout. The inflate overloads inflate
 * the tree and hand it to bind. bind resolves every child by id in a fixed sequence and stops at
 * the first absent one, reporting its resource name. Only when all twelve are found does it build
 * the binding. Every field is final and non-null afterwards, so callers can use any reference
 * without checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemHotSaleGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared type follows the view class in the layout XML. The unchecked lookup
   * casts to that type, so the XML element must match or bind throws ClassCastException.
   */
  @NonNull
  public final TextView batchTag;

  @NonNull
  public final TextView itemShopSearchListTvSale;

  /**
   * ivAddCart and ivCartAdd are distinct ids, iv_add_cart and iv_cart_add. Both must exist in the
   * layout, and each is required independently.
   */
  @NonNull
  public final ImageView ivAddCart;

  @NonNull
  public final ImageView ivCartAdd;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFreeShipping;

  /**
   * A nested ConstraintLayout found by id under the root, so it is a different object from
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutGoodsInfo;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMarketPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Declared as an ImageView, matching the element that carries tv_tag_hot in the layout, despite
   * the tv prefix in its name.
   */
  @NonNull
  public final ImageView tvTagHot;

  private ItemHotSaleGridBinding(@NonNull ConstraintLayout rootView, @NonNull TextView batchTag,
      @NonNull TextView itemShopSearchListTvSale, @NonNull ImageView ivAddCart,
      @NonNull ImageView ivCartAdd, @NonNull ImageView ivCover, @NonNull ImageView ivFreeShipping,
      @NonNull ConstraintLayout layoutGoodsInfo, @NonNull LinearLayout layoutTag,
      @NonNull TextView tvGoodsName, @NonNull TextView tvMarketPrice, @NonNull TextView tvPrice,
      @NonNull ImageView tvTagHot) {
    this.rootView = rootView;
    this.batchTag = batchTag;
    this.itemShopSearchListTvSale = itemShopSearchListTvSale;
    this.ivAddCart = ivAddCart;
    this.ivCartAdd = ivCartAdd;
    this.ivCover = ivCover;
    this.ivFreeShipping = ivFreeShipping;
    this.layoutGoodsInfo = layoutGoodsInfo;
    this.layoutTag = layoutTag;
    this.tvGoodsName = tvGoodsName;
    this.tvMarketPrice = tvMarketPrice;
    this.tvPrice = tvPrice;
    this.tvTagHot = tvTagHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSaleGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes get no parent to resolve
    // against and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSaleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides layout params while attachment is deferred to the check
    // below. A true flag with a null parent would fail inside addView.
    View root = inflater.inflate(R.layout.item_hot_sale_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSaleGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The lookups run in declaration order, from batch_tag through tv_tag_hot. Which missing id
      // is reported therefore depends on this sequence, not on the layout's structure.
      id = R.id.batch_tag;
      TextView batchTag = ViewBindings.findChildViewById(rootView, id);
      if (batchTag == null) {
        break missingId;
      }

      id = R.id.item_shop_search_list_tvSale;
      TextView itemShopSearchListTvSale = ViewBindings.findChildViewById(rootView, id);
      if (itemShopSearchListTvSale == null) {
        break missingId;
      }

      id = R.id.iv_add_cart;
      ImageView ivAddCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCart == null) {
        break missingId;
      }

      id = R.id.iv_cart_add;
      ImageView ivCartAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCartAdd == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_free_shipping;
      ImageView ivFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeShipping == null) {
        break missingId;
      }

      // Example: if only layout_goods_info were missing, the six earlier lookups succeed, then id
      // is left holding layout_goods_info. layout_tag and the later ids are never searched, and
      // the exception names layout_goods_info.
      id = R.id.layout_goods_info;
      ConstraintLayout layoutGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsInfo == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_market_price;
      TextView tvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag_hot;
      ImageView tvTagHot = ViewBindings.findChildViewById(rootView, id);
      if (tvTagHot == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout. That check comes only after all twelve lookups have passed.
      return new ItemHotSaleGridBinding((ConstraintLayout) rootView, batchTag,
          itemShopSearchListTvSale, ivAddCart, ivCartAdd, ivCover, ivFreeShipping, layoutGoodsInfo,
          layoutTag, tvGoodsName, tvMarketPrice, tvPrice, tvTagHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
