/*
 * Exposes typed, non-null references to ten views of the item_sku_goods layout under a
 * ConstraintLayout root: an EditText, a nested ConstraintLayout, three ImageViews and five
 * TextViews. The inflate overloads only build the tree and forward it to bind. bind runs ten
 * lookups in a fixed order and constructs the binding after the last one succeeds. The private
 * constructor is reached no other way, so every field is set once and is never null.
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

public final class ItemSkuGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final EditText needSumTv;

  /**
   * A nested ConstraintLayout found by ID below the root; it is distinct from rootView.
   */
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

  private ItemSkuGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoods,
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
  public static ItemSkuGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new view rather than parent; a non-null
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_sku_goods, parent, false);
    if (attachToParent) {
      // This requires parent to be non-null. inflate(inflater) passes null with false, so it never
      // reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuGoodsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_goods;
      // Lookups follow field order, from iv_goods through tv_stock. If tv_money and tv_stock are
      // both absent, the thrown message names tv_money.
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
      // findChildViewById searches only the root's descendants, so this finds a nested layout and
      // never rootView itself, even if the root carried the same ID.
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

      // This is reached only after all ten lookups return non-null. The cast to ConstraintLayout
      // comes last, so a root of another type passes every lookup and then throws a
      // ClassCastException.
      return new ItemSkuGoodsBinding((ConstraintLayout) rootView, ivGoods, needSumTv, numberCl,
          skuAddIv, skuMinusIv, tvAvailable, tvBuyStart, tvMoney, tvName, tvStock);
    }
    // id still holds the ID of the failed lookup, which getResourceName renders as
    // "<package>:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
