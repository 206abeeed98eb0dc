/*
 * Binds the special-topic goods item layout to typed references for its 23 child views. inflate
 * builds the tree from R.layout.item_goods_special_topic and delegates to bind. bind searches each
 * id in a fixed order and either builds a holder of final fields or throws an exception naming the
 * first id that is absent. The ids it checks are a superset of those in
 * ItemGoodsSpecialVerticalBinding. This layout adds expand_iv, layout_bottom, layout_product_info,
 * layout_store_name, tv_help_market_price, tv_help_tag, tv_newClientMsg, tv_take_away and v_line.
 * A change to the shared ids therefore affects both bindings.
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

public final class ItemGoodsSpecialTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView batchTag;

  @NonNull
  public final ImageView expandIv;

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
   * This is a LablesView from lib_common rather than a platform widget, so the view with id labels
   * must be of that class.
   */
  @NonNull
  public final LablesView labels;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * This is a ConstraintLayout nested inside the item and found by id. It is a separate view from
   * the private rootView returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutProductInfo;

  @NonNull
  public final ConstraintLayout layoutStoreName;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView tvHelpMarketPrice;

  @NonNull
  public final TextView tvHelpTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewClientMsg;

  @NonNull
  public final TextView tvSold;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Although the field is named tvTagHot, it is held as an ImageView, so only image APIs apply to
   * it and the view with this id must be an ImageView.
   */
  @NonNull
  public final ImageView tvTagHot;

  @NonNull
  public final TextView tvTakeAway;

  /**
   * vLine is declared as a plain View, so a view of any type with id v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * The constructor is private so that instances exist only after bind has found all 23 views.
   */
  private ItemGoodsSpecialTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView batchTag, @NonNull ImageView expandIv,
      @NonNull ImageView itemGoodsSpecialTopicIvCover,
      @NonNull TextView itemGoodsSpecialTopicTvDiscount,
      @NonNull TextView itemShopSearchListTvSale, @NonNull ImageView ivAddCart,
      @NonNull ImageView ivCartAdd, @NonNull ImageView ivFreeShipping,
      @NonNull ImageView ivSoldOut, @NonNull LablesView labels,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutProductInfo,
      @NonNull ConstraintLayout layoutStoreName, @NonNull LinearLayout layoutTag,
      @NonNull TextView tvHelpMarketPrice, @NonNull TextView tvHelpTag, @NonNull TextView tvName,
      @NonNull TextView tvNewClientMsg, @NonNull TextView tvSold, @NonNull TextView tvStoreName,
      @NonNull ImageView tvTagHot, @NonNull TextView tvTakeAway, @NonNull View vLine) {
    this.rootView = rootView;
    this.batchTag = batchTag;
    this.expandIv = expandIv;
    this.itemGoodsSpecialTopicIvCover = itemGoodsSpecialTopicIvCover;
    this.itemGoodsSpecialTopicTvDiscount = itemGoodsSpecialTopicTvDiscount;
    this.itemShopSearchListTvSale = itemShopSearchListTvSale;
    this.ivAddCart = ivAddCart;
    this.ivCartAdd = ivCartAdd;
    this.ivFreeShipping = ivFreeShipping;
    this.ivSoldOut = ivSoldOut;
    this.labels = labels;
    this.layoutBottom = layoutBottom;
    this.layoutProductInfo = layoutProductInfo;
    this.layoutStoreName = layoutStoreName;
    this.layoutTag = layoutTag;
    this.tvHelpMarketPrice = tvHelpMarketPrice;
    this.tvHelpTag = tvHelpTag;
    this.tvName = tvName;
    this.tvNewClientMsg = tvNewClientMsg;
    this.tvSold = tvSold;
    this.tvStoreName = tvStoreName;
    this.tvTagHot = tvTagHot;
    this.tvTakeAway = tvTakeAway;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSpecialTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container-specific layout params are applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSpecialTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are used. Attaching is done separately below,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_special_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSpecialTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order matters only for error reporting. When several ids are absent, the earliest
    // one in this sequence is named. For example, a layout lacking both expand_iv and v_line fails
    // on expand_iv.
    missingId: {
      id = R.id.batch_tag;
      TextView batchTag = ViewBindings.findChildViewById(rootView, id);
      if (batchTag == null) {
        break missingId;
      }

      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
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

      // The assignment type is taken as given. If the view with this id is not a LablesView, a
      // ClassCastException is raised instead of the missing-view error.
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

      id = R.id.layout_product_info;
      ConstraintLayout layoutProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductInfo == null) {
        break missingId;
      }

      id = R.id.layout_store_name;
      ConstraintLayout layoutStoreName = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreName == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_help_market_price;
      TextView tvHelpMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpMarketPrice == null) {
        break missingId;
      }

      id = R.id.tv_help_tag;
      TextView tvHelpTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tv_storeName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The lookup is typed as ImageView, matching the field, despite its text-style name.
      id = R.id.tv_tag_hot;
      ImageView tvTagHot = ViewBindings.findChildViewById(rootView, id);
      if (tvTagHot == null) {
        break missingId;
      }

      id = R.id.tv_take_away;
      TextView tvTakeAway = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeAway == null) {
        break missingId;
      }

      // Because the target type is View, this step can fail only through absence, never through a
      // type mismatch.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new ItemGoodsSpecialTopicBinding((ConstraintLayout) rootView, batchTag, expandIv,
          itemGoodsSpecialTopicIvCover, itemGoodsSpecialTopicTvDiscount, itemShopSearchListTvSale,
          ivAddCart, ivCartAdd, ivFreeShipping, ivSoldOut, labels, layoutBottom, layoutProductInfo,
          layoutStoreName, layoutTag, tvHelpMarketPrice, tvHelpTag, tvName, tvNewClientMsg, tvSold,
          tvStoreName, tvTagHot, tvTakeAway, vLine);
    }
    // This is reached only through a break with id set to the absent view. The resource name gives
    // the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
