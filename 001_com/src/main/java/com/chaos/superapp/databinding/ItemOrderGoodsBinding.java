/*
 * Wraps the item_order_goods layout, a ConstraintLayout root, and exposes eight typed child views.
 * Two of them are declared as AppCompatTextView rather than plain TextView. inflate builds the
 * tree and always ends in bind. bind checks the children in a fixed order, discount_price first
 * and tv_refund_before_count last, and returns a binding only when all eight are found. Otherwise
 * it throws on the first one that is absent.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountPrice;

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

  /**
   * Typed as AppCompatTextView, so the layout's tv_actual_pay view must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvActualPay;

  /**
   * Has the same class requirement as tvActualPay, applied to tv_refund_before_count.
   */
  @NonNull
  public final AppCompatTextView tvRefundBeforeCount;

  /**
   * Only reachable through bind, which has already checked every argument for null; the final
   * fields are never reassigned.
   */
  private ItemOrderGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discountPrice,
      @NonNull TextView flavorTv, @NonNull TextView goodsCountTv, @NonNull ImageView goodsCoverIv,
      @NonNull TextView goodsNameTv, @NonNull TextView goodsPriceTv,
      @NonNull AppCompatTextView tvActualPay, @NonNull AppCompatTextView tvRefundBeforeCount) {
    this.rootView = rootView;
    this.discountPrice = discountPrice;
    this.flavorTv = flavorTv;
    this.goodsCountTv = goodsCountTv;
    this.goodsCoverIv = goodsCoverIv;
    this.goodsNameTv = goodsNameTv;
    this.goodsPriceTv = goodsPriceTv;
    this.tvActualPay = tvActualPay;
    this.tvRefundBeforeCount = tvRefundBeforeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by inflate itself; only the explicit addView below attaches it,
    // and that requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGoodsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id.
    int id;
    // Trace: if discount_price and flavor_tv are found but goods_count_tv is not, id holds
    // R.id.goods_count_tv at the break. The remaining five lookups never run.
    missingId: {
      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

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

      id = R.id.tv_actual_pay;
      AppCompatTextView tvActualPay = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPay == null) {
        break missingId;
      }

      id = R.id.tv_refund_before_count;
      AppCompatTextView tvRefundBeforeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundBeforeCount == null) {
        break missingId;
      }

      // The root is cast rather than searched, because bind receives the layout's root directly; a
      // root of another class throws ClassCastException.
      return new ItemOrderGoodsBinding((ConstraintLayout) rootView, discountPrice, flavorTv,
          goodsCountTv, goodsCoverIv, goodsNameTv, goodsPriceTv, tvActualPay, tvRefundBeforeCount);
    }
    // Reports the name of the id that stopped the block, such as one ending in id/goods_count_tv
    // in the trace above, instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
