/*
 * Wraps the views of the item_shop_cart_batch layout, whose ConstraintLayout root holds a
 * CheckBox, an ImageView, several TextViews, an inner ConstraintLayout, a SliderLayout and a
 * RecyclerView, in one ViewBinding object. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and builds the instance only when every view is found; otherwise it
 * throws, naming the first missing id. Every field is final and set once in the private
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;
import com.chaos.module_shop.common.view.SliderLayout;

/**
 * Instances come only from bind, either directly or through inflate, since the constructor is
 * private. The object gives typed access to the views and holds no data of its own.
 */
public final class ItemShopCartBatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ConstraintLayout layoutGoodsDetail;

  @NonNull
  public final SliderLayout layoutSlide;

  @NonNull
  public final TextView mixBatch;

  @NonNull
  public final RecyclerView productRecycle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMixStart;

  @NonNull
  public final TextView tvName;

  private ItemShopCartBatchBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox check,
      @NonNull TextView delete, @NonNull ImageView ivGoods,
      @NonNull ConstraintLayout layoutGoodsDetail, @NonNull SliderLayout layoutSlide,
      @NonNull TextView mixBatch, @NonNull RecyclerView productRecycle, @NonNull TextView tvDelete,
      @NonNull TextView tvMixStart, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.check = check;
    this.delete = delete;
    this.ivGoods = ivGoods;
    this.layoutGoodsDetail = layoutGoodsDetail;
    this.layoutSlide = layoutSlide;
    this.mixBatch = mixBatch;
    this.productRecycle = productRecycle;
    this.tvDelete = tvDelete;
    this.tvMixStart = tvMixStart;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCartBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root is detached and gets no layout
    // params from any container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCartBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params, and the view is added by hand below. parent must be non-null when attachToParent is
    // true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_shop_cart_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCartBatchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // findChildViewById searches the root's descendants, not the root itself. The checks run in
    // field order, so if both check and delete are absent, only check is named in the error.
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

      id = R.id.layout_goods_detail;
      ConstraintLayout layoutGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsDetail == null) {
        break missingId;
      }

      id = R.id.layout_slide;
      SliderLayout layoutSlide = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlide == null) {
        break missingId;
      }

      id = R.id.mix_batch;
      TextView mixBatch = ViewBindings.findChildViewById(rootView, id);
      if (mixBatch == null) {
        break missingId;
      }

      id = R.id.product_recycle;
      RecyclerView productRecycle = ViewBindings.findChildViewById(rootView, id);
      if (productRecycle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_mix_start;
      TextView tvMixStart = ViewBindings.findChildViewById(rootView, id);
      if (tvMixStart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout; any other view type throws a
      // ClassCastException here, after all lookups have passed.
      return new ItemShopCartBatchBinding((ConstraintLayout) rootView, check, delete, ivGoods,
          layoutGoodsDetail, layoutSlide, mixBatch, productRecycle, tvDelete, tvMixStart, tvName);
    }
    // Reached only through a break, with id still holding the id that was not found.
    // getResourceName turns it into a package:type/name string for the message instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
