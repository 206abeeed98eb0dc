/*
 * Gives typed access to the eighteen child views of the shop home list item under a
 * ConstraintLayout root: twelve TextViews, three ImageViews, two LinearLayouts and an inner
 * ConstraintLayout. inflate builds R.layout.item_shop_home_list, optionally adds it to a parent
 * and calls bind. bind looks up each child by id in a fixed order and stops at the first one
 * missing, throwing with its name; otherwise it passes all of them to the private constructor.
 * Field names are the ids in camel case, so item_shop_home_list_tvDiscount becomes
 * itemShopHomeListTvDiscount.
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

public final class ItemShopHomeListBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; the child lookups search beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView batchTag;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView itemShopHomeListTvDiscount;

  @NonNull
  public final TextView itemShopHomeListTvMarketPrice;

  @NonNull
  public final TextView itemShopHomeListTvSale;

  /**
   * Bound from id item_shop_search_list_tvSale, while itemShopHomeListTvSale above is bound from
   * item_shop_home_list_tvSale; both ids must exist in the layout.
   */
  @NonNull
  public final TextView itemShopSearchListTvSale;

  @NonNull
  public final ImageView ivFreeShipping;

  @NonNull
  public final ImageView ivSoldOut;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tvBargainSpecials;

  @NonNull
  public final TextView tvNewClientMsg;

  @NonNull
  public final TextView tvSold;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTakeAway;

  /**
   * Private, so instances come only from bind after all eighteen views were found; it only stores
   * the references in final fields.
   */
  private ItemShopHomeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView batchTag, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ImageView coverIv, @NonNull TextView infoTv,
      @NonNull TextView itemShopHomeListTvDiscount,
      @NonNull TextView itemShopHomeListTvMarketPrice, @NonNull TextView itemShopHomeListTvSale,
      @NonNull TextView itemShopSearchListTvSale, @NonNull ImageView ivFreeShipping,
      @NonNull ImageView ivSoldOut, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTag, @NonNull TextView priceTv,
      @NonNull TextView tvBargainSpecials, @NonNull TextView tvNewClientMsg,
      @NonNull TextView tvSold, @NonNull TextView tvTag, @NonNull TextView tvTakeAway) {
    this.rootView = rootView;
    this.batchTag = batchTag;
    this.constraintLayout11 = constraintLayout11;
    this.coverIv = coverIv;
    this.infoTv = infoTv;
    this.itemShopHomeListTvDiscount = itemShopHomeListTvDiscount;
    this.itemShopHomeListTvMarketPrice = itemShopHomeListTvMarketPrice;
    this.itemShopHomeListTvSale = itemShopHomeListTvSale;
    this.itemShopSearchListTvSale = itemShopSearchListTvSale;
    this.ivFreeShipping = ivFreeShipping;
    this.ivSoldOut = ivSoldOut;
    this.layoutBottom = layoutBottom;
    this.layoutTag = layoutTag;
    this.priceTv = priceTv;
    this.tvBargainSpecials = tvBargainSpecials;
    this.tvNewClientMsg = tvNewClientMsg;
    this.tvSold = tvSold;
    this.tvTag = tvTag;
    this.tvTakeAway = tvTakeAway;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the item root; attaching is done by addView
    // instead, which throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_shop_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after attaching, so a missing id throws while the view is already in parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all eighteen ids; another root type fails at
   * the cast only after the lookups pass.
   */
  @NonNull
  public static ItemShopHomeListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the
    // block and its id is reported below.
    int id;
    missingId: {
      id = R.id.batch_tag;
      TextView batchTag = ViewBindings.findChildViewById(rootView, id);
      if (batchTag == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      // findChildViewById searches descendants rather than the root itself, so this id must belong
      // to a nested view, not to the root.
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.item_shop_home_list_tvDiscount;
      TextView itemShopHomeListTvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemShopHomeListTvDiscount == null) {
        break missingId;
      }

      id = R.id.item_shop_home_list_tvMarketPrice;
      TextView itemShopHomeListTvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemShopHomeListTvMarketPrice == null) {
        break missingId;
      }

      id = R.id.item_shop_home_list_tvSale;
      TextView itemShopHomeListTvSale = ViewBindings.findChildViewById(rootView, id);
      if (itemShopHomeListTvSale == null) {
        break missingId;
      }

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

      id = R.id.iv_sold_out;
      ImageView ivSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSoldOut == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tv_bargain_specials;
      TextView tvBargainSpecials = ViewBindings.findChildViewById(rootView, id);
      if (tvBargainSpecials == null) {
        break missingId;
      }

      id = R.id.tv_newClientMsg;
      TextView tvNewClientMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNewClientMsg == null) {
        break missingId;
      }

      id = R.id.tv_sold;
      TextView tvSold = ViewBindings.findChildViewById(rootView, id);
      if (tvSold == null) {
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

      // The argument order must match the constructor's parameter order exactly; many arguments
      // share type TextView, so a swap would still compile but bind the wrong view.
      return new ItemShopHomeListBinding((ConstraintLayout) rootView, batchTag, constraintLayout11,
          coverIv, infoTv, itemShopHomeListTvDiscount, itemShopHomeListTvMarketPrice,
          itemShopHomeListTvSale, itemShopSearchListTvSale, ivFreeShipping, ivSoldOut,
          layoutBottom, layoutTag, priceTv, tvBargainSpecials, tvNewClientMsg, tvSold, tvTag,
          tvTakeAway);
    }
    // For example, with tv_sold missing, the first fifteen lookups succeed, id holds tv_sold, and
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException ends the bind, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
