/*
 * Wraps the views of one inflated item_commented layout in public final fields, so a caller can
 * reach children such as avatarIv, starBar, imgRecycle and the goods views without repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child by ID in a fixed order and calls the private constructor only when every
 * lookup returns a view. At the first absent child it stops and throws with that view's resource
 * name, so a returned binding never holds a null field.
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
import com.chaos.module_shop.common.view.expandabletextview.ExpandLayout;

import per.wsj.library.AndRatingBar;

public final class ItemCommentedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ExpandLayout expandLayout;

  @NonNull
  public final RecyclerView imgRecycle;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final ConstraintLayout layGoodsItem;

  @NonNull
  public final View lineV;

  @NonNull
  public final TextView merchantReplyTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView photoCountsTv;

  @NonNull
  public final AndRatingBar starBar;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNumber;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemCommentedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarIv,
      @NonNull ExpandLayout expandLayout, @NonNull RecyclerView imgRecycle,
      @NonNull ImageView ivGoodsImg, @NonNull ConstraintLayout layGoodsItem, @NonNull View lineV,
      @NonNull TextView merchantReplyTv, @NonNull TextView nameTv,
      @NonNull TextView photoCountsTv, @NonNull AndRatingBar starBar, @NonNull TextView timeTv,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNumber,
      @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.expandLayout = expandLayout;
    this.imgRecycle = imgRecycle;
    this.ivGoodsImg = ivGoodsImg;
    this.layGoodsItem = layGoodsItem;
    this.lineV = lineV;
    this.merchantReplyTv = merchantReplyTv;
    this.nameTv = nameTv;
    this.photoCountsTv = photoCountsTv;
    this.starBar = starBar;
    this.timeTv = timeTv;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNumber = tvGoodsNumber;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are not turned into layout
   * params, and the view is left unattached for the caller to add.
   */
  @NonNull
  public static ItemCommentedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view. Attaching is done separately below, so bind receives the inflated
    // item root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_commented, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The one-argument overload avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception after it. Because id
    // is assigned before each search, it always holds the ID of the lookup that failed.
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      ExpandLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.img_recycle;
      RecyclerView imgRecycle = ViewBindings.findChildViewById(rootView, id);
      if (imgRecycle == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.lay_goods_item;
      ConstraintLayout layGoodsItem = ViewBindings.findChildViewById(rootView, id);
      if (layGoodsItem == null) {
        break missingId;
      }

      id = R.id.line_v;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.merchant_reply_tv;
      TextView merchantReplyTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantReplyTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.photo_counts_tv;
      TextView photoCountsTv = ViewBindings.findChildViewById(rootView, id);
      if (photoCountsTv == null) {
        break missingId;
      }

      id = R.id.star_bar;
      AndRatingBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_number;
      TextView tvGoodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumber == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type raises ClassCastException
      // instead of the missing-view exception.
      return new ItemCommentedBinding((ConstraintLayout) rootView, avatarIv, expandLayout,
          imgRecycle, ivGoodsImg, layGoodsItem, lineV, merchantReplyTv, nameTv, photoCountsTv,
          starBar, timeTv, tvGoodsName, tvGoodsNumber, tvGoodsPrice);
    }
    // getResourceName turns the failing integer ID into its full package:type/entry name. A layout
    // without time_tv, for example, is reported by that entry name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
