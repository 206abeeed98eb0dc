/*
 * Holds the views of the item_shop_cart_batch_sku layout: a CheckBox, ImageViews, several
 * TextViews, an inner ConstraintLayout and a SliderLayout under a ConstraintLayout root. inflate
 * always goes through bind, which resolves thirteen child views by id in a fixed order and stops
 * with the resource name of the first one absent. The private constructor stores each found view
 * in a final public field, along with the root that getRoot returns.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;
import com.chaos.module_shop.common.view.SliderLayout;

/**
 * Only bind creates instances. With no data variables, the object is a typed holder for the views
 * found in one inflated item.
 */
public final class ItemShopCartBatchSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final SliderLayout layoutSlide;

  @NonNull
  public final TextView needSumTv;

  @NonNull
  public final ConstraintLayout numberCl;

  @NonNull
  public final ImageView skuAddIv;

  @NonNull
  public final ImageView skuMinusIv;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumTips;

  @NonNull
  public final TextView tvOutStock;

  @NonNull
  public final TextView tvPrice;

  private ItemShopCartBatchSkuBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox check,
      @NonNull TextView delete, @NonNull ImageView ivGoods, @NonNull SliderLayout layoutSlide,
      @NonNull TextView needSumTv, @NonNull ConstraintLayout numberCl, @NonNull ImageView skuAddIv,
      @NonNull ImageView skuMinusIv, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvNumTips, @NonNull TextView tvOutStock, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.check = check;
    this.delete = delete;
    this.ivGoods = ivGoods;
    this.layoutSlide = layoutSlide;
    this.needSumTv = needSumTv;
    this.numberCl = numberCl;
    this.skuAddIv = skuAddIv;
    this.skuMinusIv = skuMinusIv;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvNumTips = tvNumTips;
    this.tvOutStock = tvOutStock;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCartBatchSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent without attaching: the view stays detached, and its
    // root layout attributes are not turned into params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCartBatchSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so inflation can build matching layout params. Attaching happens
    // afterwards and only if requested, which needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_shop_cart_batch_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCartBatchSkuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The thirteen lookups run top to bottom, and each assigns id before searching, so when a
    // break fires, id still names the view that was not found.
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.layout_slide;
      SliderLayout layoutSlide = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlide == null) {
        break missingId;
      }

      id = R.id.need_sum_tv;
      TextView needSumTv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_tips;
      TextView tvNumTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTips == null) {
        break missingId;
      }

      id = R.id.tv_out_stock;
      TextView tvOutStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutStock == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the root must also be a ConstraintLayout
      // for this cast to succeed.
      return new ItemShopCartBatchSkuBinding((ConstraintLayout) rootView, check, delete, ivGoods,
          layoutSlide, needSumTv, numberCl, skuAddIv, skuMinusIv, tvDelete, tvName, tvNumTips,
          tvOutStock, tvPrice);
    }
    // The message carries the full resource name, so a layout lacking tv_price reports that id by
    // name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
