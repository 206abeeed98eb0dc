/*
 * Gives typed access to six child views of the shop goods item, among them the RecyclerView rvSku,
 * under a ConstraintLayout root. inflate builds R.layout.item_shop_goods_ and hands the root to
 * bind. bind resolves every child by id and passes them to the private constructor; any missing id
 * stops the binding with an exception naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemShopGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final ConstraintLayout layoutNotStock;

  /**
   * Only the view reference is stored; nothing here sets an adapter or layout manager on it, so
   * that is left to the caller.
   */
  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final TextView tvGoodsWeight;

  @NonNull
  public final TextView tvRefundReason;

  /**
   * Reached only through bind after all six lookups succeed, so every field is non-null.
   */
  private ItemShopGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarIv,
      @NonNull TextView goodsNameTv, @NonNull ConstraintLayout layoutNotStock,
      @NonNull RecyclerView rvSku, @NonNull TextView tvGoodsWeight,
      @NonNull TextView tvRefundReason) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.goodsNameTv = goodsNameTv;
    this.layoutNotStock = layoutNotStock;
    this.rvSku = rvSku;
    this.tvGoodsWeight = tvGoodsWeight;
    this.tvRefundReason = tvRefundReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root gets no parent-derived
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching is done by addView, so root is always the item
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_goods_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the lookups run before the cast, so a wrong root type
   * still fails with ClassCastException once all ids are found.
   */
  @NonNull
  public static ItemShopGoodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the
    // block and its id is reported below.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.layout_not_stock;
      ConstraintLayout layoutNotStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotStock == null) {
        break missingId;
      }

      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.tv_goods_weight;
      TextView tvGoodsWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsWeight == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason;
      TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReason == null) {
        break missingId;
      }

      return new ItemShopGoodsBinding((ConstraintLayout) rootView, avatarIv, goodsNameTv,
          layoutNotStock, rvSku, tvGoodsWeight, tvRefundReason);
    }
    // For example, with rv_sku absent, the first three lookups succeed and the message names
    // rv_sku.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
