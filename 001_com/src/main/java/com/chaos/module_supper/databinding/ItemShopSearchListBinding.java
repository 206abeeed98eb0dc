/*
 * Gives typed access to the views of the item_shop_search_list layout: a ConstraintLayout root and
 * 26 further references, mostly text and image views plus a few layouts and plain Views. Callers
 * either inflate the layout through this class or hand an already inflated root to bind. bind
 * checks that each required child exists, then builds the final binding. One reference,
 * itemLayout, is the root itself rather than a child, so it never takes part in the missing-view
 * check. Once built, the binding's fields never change.
 */
package com.chaos.module_supper.databinding;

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
import com.chaos.module_supper.R;

public final class ItemShopSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView batchTag;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final TextView infoTv;

  /**
   * Same object as the root returned by getRoot, offered as a named field for code that refers to
   * it as itemLayout.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView itemShopSearchListTvDiscount;

  @NonNull
  public final TextView itemShopSearchListTvSale;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivCartAdd;

  @NonNull
  public final ImageView ivFreeShipping;

  @NonNull
  public final ImageView ivSaleHot;

  @NonNull
  public final ImageView ivSoldOut;

  /**
   * LablesView is a custom widget, so the labels ID in the layout must be backed by that class or
   * the lookup cast fails.
   */
  @NonNull
  public final LablesView labels;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutGoodsInfo;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView sold;

  @NonNull
  public final TextView storeName;

  /**
   * Declared as plain View, so bind accepts any view type at this ID, and callers only get generic
   * View methods on it.
   */
  @NonNull
  public final View storeNameview;

  @NonNull
  public final TextView tvBargainSpecials;

  @NonNull
  public final TextView tvKhr;

  @NonNull
  public final TextView tvNewClientMsg;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTakeAway;

  /**
   * Like view below, typed as plain View. Only its presence and generic View behaviour are relied
   * on here.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View view;

  private ItemShopSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView batchTag, @NonNull ImageView coverIv, @NonNull ImageView expandIv,
      @NonNull TextView infoTv, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView itemShopSearchListTvDiscount, @NonNull TextView itemShopSearchListTvSale,
      @NonNull ImageView ivCart, @NonNull ImageView ivCartAdd, @NonNull ImageView ivFreeShipping,
      @NonNull ImageView ivSaleHot, @NonNull ImageView ivSoldOut, @NonNull LablesView labels,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutGoodsInfo,
      @NonNull LinearLayout layoutTag, @NonNull TextView sold, @NonNull TextView storeName,
      @NonNull View storeNameview, @NonNull TextView tvBargainSpecials, @NonNull TextView tvKhr,
      @NonNull TextView tvNewClientMsg, @NonNull TextView tvTag, @NonNull TextView tvTakeAway,
      @NonNull View vLine, @NonNull View view) {
    this.rootView = rootView;
    this.batchTag = batchTag;
    this.coverIv = coverIv;
    this.expandIv = expandIv;
    this.infoTv = infoTv;
    this.itemLayout = itemLayout;
    this.itemShopSearchListTvDiscount = itemShopSearchListTvDiscount;
    this.itemShopSearchListTvSale = itemShopSearchListTvSale;
    this.ivCart = ivCart;
    this.ivCartAdd = ivCartAdd;
    this.ivFreeShipping = ivFreeShipping;
    this.ivSaleHot = ivSaleHot;
    this.ivSoldOut = ivSoldOut;
    this.labels = labels;
    this.layoutBottom = layoutBottom;
    this.layoutGoodsInfo = layoutGoodsInfo;
    this.layoutTag = layoutTag;
    this.sold = sold;
    this.storeName = storeName;
    this.storeNameview = storeNameview;
    this.tvBargainSpecials = tvBargainSpecials;
    this.tvKhr = tvKhr;
    this.tvNewClientMsg = tvNewClientMsg;
    this.tvTag = tvTag;
    this.tvTakeAway = tvTakeAway;
    this.vLine = vLine;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment. The root's layout params stay as the inflater
    // resolves them without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout-param creation, because attachToRoot is always false. Adding
    // the view is done explicitly when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopSearchListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // Lookups run top to bottom, and any null exits the block with id naming that view. Order
    // therefore decides which ID is reported when several are missing. If both tv_tag and v_line
    // are absent, only tv_tag is named.
    missingId: {
      id = R.id.batch_tag;
      TextView batchTag = ViewBindings.findChildViewById(rootView, id);
      if (batchTag == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      // Taken from the root by cast, not by findChildViewById. No null check applies, and a
      // non-ConstraintLayout root throws ClassCastException here, before later IDs are checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.item_shop_search_list_tvDiscount;
      TextView itemShopSearchListTvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemShopSearchListTvDiscount == null) {
        break missingId;
      }

      id = R.id.item_shop_search_list_tvSale;
      TextView itemShopSearchListTvSale = ViewBindings.findChildViewById(rootView, id);
      if (itemShopSearchListTvSale == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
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

      id = R.id.iv_sale_hot;
      ImageView ivSaleHot = ViewBindings.findChildViewById(rootView, id);
      if (ivSaleHot == null) {
        break missingId;
      }

      id = R.id.iv_sold_out;
      ImageView ivSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSoldOut == null) {
        break missingId;
      }

      id = R.id.labels;
      LablesView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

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

      // sold and storeName use IDs written in different styles in the layout, sold and storeName.
      // The R.id names must match the XML exactly.
      id = R.id.sold;
      TextView sold = ViewBindings.findChildViewById(rootView, id);
      if (sold == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.storeNameview;
      View storeNameview = ViewBindings.findChildViewById(rootView, id);
      if (storeNameview == null) {
        break missingId;
      }

      id = R.id.tv_bargain_specials;
      TextView tvBargainSpecials = ViewBindings.findChildViewById(rootView, id);
      if (tvBargainSpecials == null) {
        break missingId;
      }

      id = R.id.tv_khr;
      TextView tvKhr = ViewBindings.findChildViewById(rootView, id);
      if (tvKhr == null) {
        break missingId;
      }

      id = R.id.tv_newClientMsg;
      TextView tvNewClientMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNewClientMsg == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_take_away;
      TextView tvTakeAway = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeAway == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast again for the root field. The root and itemLayout arguments are the same
      // object.
      return new ItemShopSearchListBinding((ConstraintLayout) rootView, batchTag, coverIv,
          expandIv, infoTv, itemLayout, itemShopSearchListTvDiscount, itemShopSearchListTvSale,
          ivCart, ivCartAdd, ivFreeShipping, ivSaleHot, ivSoldOut, labels, layoutBottom,
          layoutGoodsInfo, layoutTag, sold, storeName, storeNameview, tvBargainSpecials, tvKhr,
          tvNewClientMsg, tvTag, tvTakeAway, vLine, view);
    }
    // Builds the error text from the resource name of the first missing ID. For example, if
    // iv_cart is absent, the message ends in id/iv_cart. The exception is a NullPointerException
    // carrying that message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
