/*
 * Gives typed access to the item_layout_normal_goods layout: a ConstraintLayout root holding a
 * goods image and four text views, tv_goods_titel, tv_money, tv_refund_reason and tv_sku. The
 * inflate overloads inflate the tree and call bind. bind resolves the five children in that order
 * and returns a binding only when all are present, so no field is ever null.
 */
package com.chaos.module_shop.databinding;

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

import com.chaos.module_shop.R;

public final class ItemLayoutNormalGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvGoodsTitel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvSku;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found in the
   * view tree.
   */
  private ItemLayoutNormalGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoods, @NonNull TextView tvGoodsTitel, @NonNull TextView tvMoney,
      @NonNull TextView tvRefundReason, @NonNull TextView tvSku) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.tvGoodsTitel = tvGoodsTitel;
    this.tvMoney = tvMoney;
    this.tvRefundReason = tvRefundReason;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutNormalGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back detached and without parent layout params, so the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutNormalGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here sets the root's layout params from it. The parent must be non-null
    // when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_layout_normal_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutNormalGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      // The id and field keep the spelling tv_goods_titel and tvGoodsTitel. A layout element using
      // a differently spelled id would leave this lookup null and trigger the exception.
      id = R.id.tv_goods_titel;
      TextView tvGoodsTitel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitel == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason;
      // Example: if tv_refund_reason is missing, iv_goods, tv_goods_titel and tv_money resolve,
      // then the break leaves id at tv_refund_reason. tv_sku is not checked, and the message names
      // tv_refund_reason.
      TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind receives a view that is not a
      // ConstraintLayout. This cast runs only after all five lookups succeed.
      return new ItemLayoutNormalGoodsBinding((ConstraintLayout) rootView, ivGoods, tvGoodsTitel,
          tvMoney, tvRefundReason, tvSku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
