/*
 * Gives typed access to the seventeen views of a goods search row in the item_micro_search_goods
 * layout. Both inflate methods inflate the layout and call bind. bind resolves sixteen children by
 * id in a fixed order, stops at the first missing one and throws with its resource name, and
 * otherwise builds the binding through the private constructor. itemLayout is not looked up: it is
 * the root view itself, so it and getRoot() return the same ConstraintLayout.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemMicroSearchGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView batchTag;

  @NonNull
  public final ImageView img;

  /**
   * Same object as rootView; bind sets it from the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView itemShopSearchListTvSale;

  @NonNull
  public final ImageView ivFreeShipping;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutTag;

  /**
   * Typed as LinearLayoutCompat, while layoutTag is a plain LinearLayout. If the layout changes
   * either view's type, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat layoutUnJoin;

  @NonNull
  public final TextView tvAddSale;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvProfitPrice;

  @NonNull
  public final TextView tvSalesVolume;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTradePrice;

  @NonNull
  public final TextView tvTradePriceMax;

  /**
   * Private, so only bind can create a binding, after every required view has been found.
   */
  private ItemMicroSearchGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView batchTag, @NonNull ImageView img, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView itemShopSearchListTvSale, @NonNull ImageView ivFreeShipping,
      @NonNull ImageView ivStore, @NonNull ConstraintLayout layoutDetail,
      @NonNull LinearLayout layoutTag, @NonNull LinearLayoutCompat layoutUnJoin,
      @NonNull TextView tvAddSale, @NonNull TextView tvCommodityName,
      @NonNull TextView tvProfitPrice, @NonNull TextView tvSalesVolume,
      @NonNull TextView tvSellingPrice, @NonNull TextView tvStoreName,
      @NonNull TextView tvTradePrice, @NonNull TextView tvTradePriceMax) {
    this.rootView = rootView;
    this.batchTag = batchTag;
    this.img = img;
    this.itemLayout = itemLayout;
    this.itemShopSearchListTvSale = itemShopSearchListTvSale;
    this.ivFreeShipping = ivFreeShipping;
    this.ivStore = ivStore;
    this.layoutDetail = layoutDetail;
    this.layoutTag = layoutTag;
    this.layoutUnJoin = layoutUnJoin;
    this.tvAddSale = tvAddSale;
    this.tvCommodityName = tvCommodityName;
    this.tvProfitPrice = tvProfitPrice;
    this.tvSalesVolume = tvSalesVolume;
    this.tvSellingPrice = tvSellingPrice;
    this.tvStoreName = tvStoreName;
    this.tvTradePrice = tvTradePrice;
    this.tvTradePriceMax = tvTradePriceMax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicroSearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is inflated detached and without parent layout params; the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicroSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that bind gets the inflated root. The parent is used
    // only for layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_micro_search_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicroSearchGoodsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still identifies the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.batch_tag;
      TextView batchTag = ViewBindings.findChildViewById(rootView, id);
      if (batchTag == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Taken from the root directly, because child lookups search beneath the root and would not
      // match it. The cast runs after the batch_tag and img lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.item_shop_search_list_tvSale;
      TextView itemShopSearchListTvSale = ViewBindings.findChildViewById(rootView, id);
      if (itemShopSearchListTvSale == null) {
        break missingId;
      }

      id = R.id.iv_free_shipping;
      ImageView ivFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeShipping == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layout_un_join;
      LinearLayoutCompat layoutUnJoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnJoin == null) {
        break missingId;
      }

      id = R.id.tv_add_sale;
      TextView tvAddSale = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSale == null) {
        break missingId;
      }

      id = R.id.tv_commodity_name;
      TextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_profit_price;
      TextView tvProfitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitPrice == null) {
        break missingId;
      }

      id = R.id.tv_sales_volume;
      TextView tvSalesVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesVolume == null) {
        break missingId;
      }

      id = R.id.tv_selling_price;
      TextView tvSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_trade_price;
      TextView tvTradePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePrice == null) {
        break missingId;
      }

      // The last required lookup; reaching the return below means all sixteen children were found.
      id = R.id.tv_trade_price_max;
      TextView tvTradePriceMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePriceMax == null) {
        break missingId;
      }

      // Same cast as for itemLayout, so the root and itemLayout fields refer to one view.
      return new ItemMicroSearchGoodsBinding((ConstraintLayout) rootView, batchTag, img, itemLayout,
          itemShopSearchListTvSale, ivFreeShipping, ivStore, layoutDetail, layoutTag, layoutUnJoin,
          tvAddSale, tvCommodityName, tvProfitPrice, tvSalesVolume, tvSellingPrice, tvStoreName,
          tvTradePrice, tvTradePriceMax);
    }
    // For example, if only tv_trade_price_max is absent, fifteen lookups succeed, id is left as
    // R.id.tv_trade_price_max, and the message ends in :id/tv_trade_price_max.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
