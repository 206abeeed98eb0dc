/*
 * Holds direct references to the views of the order_refund_detail_goods_item layout: two
 * ConstraintLayouts, a RecyclerView, an AppCompatImageView and nine TextViews. inflate creates the
 * layout and hands its root to bind. bind looks up each child by id in a fixed order and builds
 * the binding only when all thirteen are found. Otherwise it throws a NullPointerException naming
 * the first id it could not find. getRoot returns the ConstraintLayout that bind received as its
 * root.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class OrderRefundDetailGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final RecyclerView goodsRecycle;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountVa;

  @NonNull
  public final TextView tvPackFee;

  @NonNull
  public final TextView tvPackTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVatFee;

  @NonNull
  public final TextView tvVatTitle;

  /**
   * Private so that bind is the only way to create an instance, which guarantees every field holds
   * a view that was actually found.
   */
  private OrderRefundDetailGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
      @NonNull RecyclerView goodsRecycle, @NonNull AppCompatImageView ivTop,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountVa, @NonNull TextView tvPackFee,
      @NonNull TextView tvPackTitle, @NonNull TextView tvProgress, @NonNull TextView tvStatus,
      @NonNull TextView tvType, @NonNull TextView tvVatFee, @NonNull TextView tvVatTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.goodsRecycle = goodsRecycle;
    this.ivTop = ivTop;
    this.tvAmount = tvAmount;
    this.tvAmountVa = tvAmountVa;
    this.tvPackFee = tvPackFee;
    this.tvPackTitle = tvPackTitle;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.tvVatFee = tvVatFee;
    this.tvVatTitle = tvVatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRefundDetailGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRefundDetailGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent still supplies
    // layout parameters, and then adds the view by hand. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.order_refund_detail_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRefundDetailGoodsItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      // findChildViewById returns its result through an unchecked generic cast, so a view with
      // this id but of another class throws ClassCastException here rather than breaking out.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.goods_recycle;
      RecyclerView goodsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecycle == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_va;
      TextView tvAmountVa = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountVa == null) {
        break missingId;
      }

      id = R.id.tv_pack_fee;
      TextView tvPackFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPackFee == null) {
        break missingId;
      }

      id = R.id.tv_pack_title;
      TextView tvPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_vat_fee;
      TextView tvVatFee = ViewBindings.findChildViewById(rootView, id);
      if (tvVatFee == null) {
        break missingId;
      }

      id = R.id.tv_vat_title;
      TextView tvVatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new OrderRefundDetailGoodsItemBinding((ConstraintLayout) rootView, clBottom, clTop,
          goodsRecycle, ivTop, tvAmount, tvAmountVa, tvPackFee, tvPackTitle, tvProgress, tvStatus,
          tvType, tvVatFee, tvVatTitle);
    }
    // id still holds the id whose lookup failed. For example, if tv_pack_fee is absent, the six
    // earlier lookups succeed and id ends as R.id.tv_pack_fee. getResourceName then gives its full
    // name in package:id/tv_pack_fee form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because both inflate overloads end in bind, this exception also reaches callers that only
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
