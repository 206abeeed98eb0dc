/*
 * Gives typed access to the five child views, four TextViews and one ImageView, under a
 * ConstraintLayout root. inflate creates the tree from the layout resource and calls bind, which
 * looks up each child by id in a fixed order and builds the holder only once all are found. A
 * missing child stops the lookup at once and turns into a NullPointerException naming that id.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;

public final class ItemOutOfStockRefundGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flavorTv;

  @NonNull
  public final TextView goodsCountTv;

  @NonNull
  public final ImageView goodsCoverIv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsPriceTv;

  private ItemOutOfStockRefundGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView flavorTv, @NonNull TextView goodsCountTv, @NonNull ImageView goodsCoverIv,
      @NonNull TextView goodsNameTv, @NonNull TextView goodsPriceTv) {
    this.rootView = rootView;
    this.flavorTv = flavorTv;
    this.goodsCountTv = goodsCountTv;
    this.goodsCoverIv = goodsCoverIv;
    this.goodsNameTv = goodsNameTv;
    this.goodsPriceTv = goodsPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutOfStockRefundGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutOfStockRefundGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the row root itself; the parent only
    // supplies layout params, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_out_of_stock_refund_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutOfStockRefundGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are checked in this order, so when several are missing only the first is reported;
    // for example, with goods_count_tv and goods_price_tv both absent, id holds
    // R.id.goods_count_tv when the block is left.
    missingId: {
      id = R.id.flavor_tv;
      TextView flavorTv = ViewBindings.findChildViewById(rootView, id);
      if (flavorTv == null) {
        break missingId;
      }

      id = R.id.goods_count_tv;
      TextView goodsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCountTv == null) {
        break missingId;
      }

      id = R.id.goods_cover_iv;
      ImageView goodsCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCoverIv == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goods_price_tv;
      TextView goodsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceTv == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ItemOutOfStockRefundGoodsBinding((ConstraintLayout) rootView, flavorTv,
          goodsCountTv, goodsCoverIv, goodsNameTv, goodsPriceTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
