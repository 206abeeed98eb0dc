/*
 * Binds the item_hot_sale_single layout: a ConstraintLayout root with ten required descendants,
 * among them a LablesView from the shared widget library. inflate creates the tree and passes it
 * to bind. bind finds each child by id in a fixed order and gives up at the first missing one,
 * throwing with that id's resource name. On success every field holds a non-null, final reference
 * for the lifetime of the binding.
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

public final class ItemHotSaleSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView batchTag;

  /**
   * ivAddCart and ivCartAdd come from two separate ids, iv_add_cart and iv_cart_add, and both are
   * required.
   */
  @NonNull
  public final ImageView ivAddCart;

  @NonNull
  public final ImageView ivCartAdd;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFreeShipping;

  /**
   * The view with id labels_price must be a LablesView, because the unchecked lookup casts to this
   * type and fails with ClassCastException otherwise.
   */
  @NonNull
  public final LablesView labelsPrice;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvSale;

  /**
   * An ImageView, as the element with id tv_tag_hot is declared, though its name has a tv prefix.
   */
  @NonNull
  public final ImageView tvTagHot;

  private ItemHotSaleSingleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView batchTag,
      @NonNull ImageView ivAddCart, @NonNull ImageView ivCartAdd, @NonNull ImageView ivCover,
      @NonNull ImageView ivFreeShipping, @NonNull LablesView labelsPrice,
      @NonNull LinearLayout layoutTag, @NonNull TextView tvGoodsName, @NonNull TextView tvSale,
      @NonNull ImageView tvTagHot) {
    this.rootView = rootView;
    this.batchTag = batchTag;
    this.ivAddCart = ivAddCart;
    this.ivCartAdd = ivCartAdd;
    this.ivCover = ivCover;
    this.ivFreeShipping = ivFreeShipping;
    this.labelsPrice = labelsPrice;
    this.layoutTag = layoutTag;
    this.tvGoodsName = tvGoodsName;
    this.tvSale = tvSale;
    this.tvTagHot = tvTagHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSaleSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached, so the caller
    // adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSaleSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, shapes the root's layout params, and attachment happens only through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.item_hot_sale_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSaleSingleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Children resolve in declaration order from batch_tag to tv_tag_hot, and the first id that
      // is not found is the one reported.
      id = R.id.batch_tag;
      TextView batchTag = ViewBindings.findChildViewById(rootView, id);
      if (batchTag == null) {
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

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_free_shipping;
      ImageView ivFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeShipping == null) {
        break missingId;
      }

      id = R.id.labels_price;
      // Example: with labels_price absent, the five earlier lookups succeed and the break leaves
      // id at labels_price. layout_tag, tv_goods_name, tv_sale and tv_tag_hot are then not
      // searched.
      LablesView labelsPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelsPrice == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_tag_hot;
      ImageView tvTagHot = ViewBindings.findChildViewById(rootView, id);
      if (tvTagHot == null) {
        break missingId;
      }

      // The root cast happens only after all ten children are found. It throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemHotSaleSingleBinding((ConstraintLayout) rootView, batchTag, ivAddCart,
          ivCartAdd, ivCover, ivFreeShipping, labelsPrice, layoutTag, tvGoodsName, tvSale, tvTagHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
