/*
 * Binds the vertical special-goods item layout to typed references for 14 child views. inflate
 * builds the tree from R.layout.item_goods_special_vertical and passes its root to bind. bind
 * checks each id in order and either returns a holder of final fields or throws an exception
 * naming the first absent id. Every id here also appears in ItemGoodsSpecialTopicBinding, with the
 * same field name and type. Code written against these fields can therefore target either layout's
 * holder. An instance exists only after every lookup succeeded, so none of its fields is null.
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

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_shop.R;

public final class ItemGoodsSpecialVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView batchTag;

  @NonNull
  public final ImageView itemGoodsSpecialTopicIvCover;

  @NonNull
  public final TextView itemGoodsSpecialTopicTvDiscount;

  @NonNull
  public final TextView itemShopSearchListTvSale;

  @NonNull
  public final ImageView ivAddCart;

  @NonNull
  public final ImageView ivCartAdd;

  @NonNull
  public final ImageView ivFreeShipping;

  @NonNull
  public final ImageView ivSoldOut;

  /**
   * The view with id labels must be the lib_common LablesView class, because the lookup assigns it
   * directly to that type.
   */
  @NonNull
  public final LablesView labels;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSold;

  @NonNull
  public final TextView tvStoreName;

  /**
   * As in the topic binding, this field is an ImageView despite its text-style name, so image APIs
   * apply to it rather than setText.
   */
  @NonNull
  public final ImageView tvTagHot;

  /**
   * The constructor is private because bind is the only path that guarantees every argument is
   * non-null.
   */
  private ItemGoodsSpecialVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView batchTag, @NonNull ImageView itemGoodsSpecialTopicIvCover,
      @NonNull TextView itemGoodsSpecialTopicTvDiscount,
      @NonNull TextView itemShopSearchListTvSale, @NonNull ImageView ivAddCart,
      @NonNull ImageView ivCartAdd, @NonNull ImageView ivFreeShipping,
      @NonNull ImageView ivSoldOut, @NonNull LablesView labels, @NonNull LinearLayout layoutTag,
      @NonNull TextView tvName, @NonNull TextView tvSold, @NonNull TextView tvStoreName,
      @NonNull ImageView tvTagHot) {
    this.rootView = rootView;
    this.batchTag = batchTag;
    this.itemGoodsSpecialTopicIvCover = itemGoodsSpecialTopicIvCover;
    this.itemGoodsSpecialTopicTvDiscount = itemGoodsSpecialTopicTvDiscount;
    this.itemShopSearchListTvSale = itemShopSearchListTvSale;
    this.ivAddCart = ivAddCart;
    this.ivCartAdd = ivCartAdd;
    this.ivFreeShipping = ivFreeShipping;
    this.ivSoldOut = ivSoldOut;
    this.labels = labels;
    this.layoutTag = layoutTag;
    this.tvName = tvName;
    this.tvSold = tvSold;
    this.tvStoreName = tvStoreName;
    this.tvTagHot = tvTagHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSpecialVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it gets no parent layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSpecialVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It is added to below when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_goods_special_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSpecialVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Fourteen sequential lookups are made here. The first one returning null ends the block with
    // id still set to it. For example, a layout lacking only tv_sold stops at the twelfth step and
    // reports tv_sold.
    missingId: {
      id = R.id.batch_tag;
      TextView batchTag = ViewBindings.findChildViewById(rootView, id);
      if (batchTag == null) {
        break missingId;
      }

      id = R.id.item_goods_special_topic_ivCover;
      ImageView itemGoodsSpecialTopicIvCover = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsSpecialTopicIvCover == null) {
        break missingId;
      }

      id = R.id.item_goods_special_topic_tvDiscount;
      TextView itemGoodsSpecialTopicTvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsSpecialTopicTvDiscount == null) {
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

      id = R.id.iv_free_shipping;
      ImageView ivFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeShipping == null) {
        break missingId;
      }

      id = R.id.iv_sold_out;
      ImageView ivSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSoldOut == null) {
        break missingId;
      }

      id = R.id.labels;
      // A view with this id of a class other than LablesView raises ClassCastException rather than
      // the missing-view error.
      LablesView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sold;
      TextView tvSold = ViewBindings.findChildViewById(rootView, id);
      if (tvSold == null) {
        break missingId;
      }

      id = R.id.tv_storeName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_tag_hot;
      // This is the last lookup. Passing it means all 14 views exist and the holder can be built.
      ImageView tvTagHot = ViewBindings.findChildViewById(rootView, id);
      if (tvTagHot == null) {
        break missingId;
      }

      // The cast runs only after all children are found. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new ItemGoodsSpecialVerticalBinding((ConstraintLayout) rootView, batchTag,
          itemGoodsSpecialTopicIvCover, itemGoodsSpecialTopicTvDiscount, itemShopSearchListTvSale,
          ivAddCart, ivCartAdd, ivFreeShipping, ivSoldOut, labels, layoutTag, tvName, tvSold,
          tvStoreName, tvTagHot);
    }
    // This is reached only through a break. getResourceName expands the stored id into
    // package:id/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
