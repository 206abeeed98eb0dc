/*
 * Holds direct references to the 19 identified child views of the classification merchandise item,
 * whose root must be a ConstraintLayout. inflate builds the view from
 * item_shop_classification_merchandise and hands it to bind. bind looks up each child by id in a
 * fixed order and builds the holder only when all of them are found. If any lookup fails, bind
 * throws a NullPointerException naming the first missing id. A layout edit that drops or renames
 * an id therefore fails at bind time rather than later, when a field is used.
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

public final class ItemShopClassificationMerchandiseBinding implements ViewBinding {
  /**
   * The view that inflate created or that bind received, returned unchanged by getRoot.
   */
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

  @NonNull
  public final TextView itemShopSearchListTvDiscount;

  @NonNull
  public final TextView itemShopSearchListTvSale;

  @NonNull
  public final ImageView ivFreeShipping;

  @NonNull
  public final ImageView ivSoldOut;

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

  @NonNull
  public final TextView tvBargainSpecials;

  @NonNull
  public final TextView tvNewClientMsg;

  @NonNull
  public final TextView tvTakeAway;

  @NonNull
  public final View vLine;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ItemShopClassificationMerchandiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView batchTag, @NonNull ImageView coverIv, @NonNull ImageView expandIv,
      @NonNull TextView infoTv, @NonNull TextView itemShopSearchListTvDiscount,
      @NonNull TextView itemShopSearchListTvSale, @NonNull ImageView ivFreeShipping,
      @NonNull ImageView ivSoldOut, @NonNull LablesView labels, @NonNull LinearLayout layoutBottom,
      @NonNull ConstraintLayout layoutGoodsInfo, @NonNull LinearLayout layoutTag,
      @NonNull TextView sold, @NonNull TextView storeName, @NonNull TextView tvBargainSpecials,
      @NonNull TextView tvNewClientMsg, @NonNull TextView tvTakeAway, @NonNull View vLine,
      @NonNull View view) {
    this.rootView = rootView;
    this.batchTag = batchTag;
    this.coverIv = coverIv;
    this.expandIv = expandIv;
    this.infoTv = infoTv;
    this.itemShopSearchListTvDiscount = itemShopSearchListTvDiscount;
    this.itemShopSearchListTvSale = itemShopSearchListTvSale;
    this.ivFreeShipping = ivFreeShipping;
    this.ivSoldOut = ivSoldOut;
    this.labels = labels;
    this.layoutBottom = layoutBottom;
    this.layoutGoodsInfo = layoutGoodsInfo;
    this.layoutTag = layoutTag;
    this.sold = sold;
    this.storeName = storeName;
    this.tvBargainSpecials = tvBargainSpecials;
    this.tvNewClientMsg = tvNewClientMsg;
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
  public static ItemShopClassificationMerchandiseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopClassificationMerchandiseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent, while the attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_shop_classification_merchandise, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Every inflate path ends in the same id checks as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ItemShopClassificationMerchandiseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A labeled block: break jumps past the return to the error path, with id already holding the
    // lookup that failed. For example, if cover_iv is absent, id is R.id.cover_iv and the
    // batch_tag found before it is discarded.
    missingId: {
      id = R.id.batch_tag;
      // findChildViewById searches the descendants of rootView. When several ids are missing, the
      // check order decides which one is reported.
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
      // The result is assigned to LablesView with no check of its class, so a view of a different
      // type under this id fails with ClassCastException.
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

      // Reached only when all 19 lookups succeeded. The cast of rootView throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemShopClassificationMerchandiseBinding((ConstraintLayout) rootView, batchTag,
          coverIv, expandIv, infoTv, itemShopSearchListTvDiscount, itemShopSearchListTvSale,
          ivFreeShipping, ivSoldOut, labels, layoutBottom, layoutGoodsInfo, layoutTag, sold,
          storeName, tvBargainSpecials, tvNewClientMsg, tvTakeAway, vLine, view);
    }
    // getResourceName gives the full package:type/entry name, so the message names the id rather
    // than just its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
