/*
 * Binds the SKU price row layout to typed view references. Both inflate overloads build the tree
 * from R.layout.item_goods_sku_price and pass its root to bind. bind looks up the ten child ids in
 * a fixed order and returns a holder whose final fields point at those views, or throws an
 * exception naming the first id it could not find. Because the constructor is private and only
 * bind calls it, every field of an existing instance is non-null. getRoot hands back the same
 * ConstraintLayout that was given to bind.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemGoodsSkuPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final EditText needSumTv;

  @NonNull
  public final ConstraintLayout numberCl;

  @NonNull
  public final ImageView skuAddIv;

  @NonNull
  public final ImageView skuMinusIv;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvBuyStart;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStock;

  /**
   * Only bind reaches this constructor, and only after all ten lookups have succeeded.
   */
  private ItemGoodsSkuPriceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoods,
      @NonNull EditText needSumTv, @NonNull ConstraintLayout numberCl, @NonNull ImageView skuAddIv,
      @NonNull ImageView skuMinusIv, @NonNull TextView tvAvailable, @NonNull TextView tvBuyStart,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.needSumTv = needSumTv;
    this.numberCl = numberCl;
    this.skuAddIv = skuAddIv;
    this.skuMinusIv = skuMinusIv;
    this.tvAvailable = tvAvailable;
    this.tvBuyStart = tvBuyStart;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSkuPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSkuPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that container without
    // adding the view to it. Adding happens below, only on request. A true attachToParent
    // therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_goods_sku_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSkuPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so after a break id holds the view that was
    // absent. If both iv_goods and tv_stock are missing, the message names iv_goods, since it is
    // checked first.
    missingId: {
      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.need_sum_tv;
      EditText needSumTv = ViewBindings.findChildViewById(rootView, id);
      if (needSumTv == null) {
        break missingId;
      }

      id = R.id.number_cl;
      ConstraintLayout numberCl = ViewBindings.findChildViewById(rootView, id);
      if (numberCl == null) {
        break missingId;
      }

      id = R.id.sku_add_iv;
      ImageView skuAddIv = ViewBindings.findChildViewById(rootView, id);
      if (skuAddIv == null) {
        break missingId;
      }

      id = R.id.sku_minus_iv;
      ImageView skuMinusIv = ViewBindings.findChildViewById(rootView, id);
      if (skuMinusIv == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_buy_start;
      TextView tvBuyStart = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyStart == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every child has already been found.
      return new ItemGoodsSkuPriceBinding((ConstraintLayout) rootView, ivGoods, needSumTv,
          numberCl, skuAddIv, skuMinusIv, tvAvailable, tvBuyStart, tvMoney, tvName, tvStock);
    }
    // This is reached only through a break. getResourceName turns the int id into its
    // package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
