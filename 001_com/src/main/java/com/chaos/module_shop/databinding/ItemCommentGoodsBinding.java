/*
 * Binds the item_comment_goods layout, a ConstraintLayout root holding twelve required children.
 * Among them are a CheckBox, an EditText, an ImageView, a nested RecyclerView, an AndRatingBar
 * from per.wsj.library, and several TextViews and inner ConstraintLayouts. Both inflate overloads
 * end in bind, which looks the children up one at a time in a fixed order and builds the holder
 * only when every one is present. Callers then read views such as etComment or starBarGoodsRating
 * from final fields. A missing id surfaces as a NullPointerException that names it.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

import per.wsj.library.AndRatingBar;

public final class ItemCommentGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAnonymous;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final ConstraintLayout layoutAnonymous;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RecyclerView picRecycle;

  @NonNull
  public final AndRatingBar starBarGoodsRating;

  @NonNull
  public final TextView tvAnonymous;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsRating;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRatingDes;

  private ItemCommentGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAnonymous, @NonNull EditText etComment, @NonNull ImageView ivGoodsImg,
      @NonNull ConstraintLayout layoutAnonymous, @NonNull ConstraintLayout layoutContent,
      @NonNull RecyclerView picRecycle, @NonNull AndRatingBar starBarGoodsRating,
      @NonNull TextView tvAnonymous, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsRating,
      @NonNull TextView tvNum, @NonNull TextView tvRatingDes) {
    this.rootView = rootView;
    this.cbAnonymous = cbAnonymous;
    this.etComment = etComment;
    this.ivGoodsImg = ivGoodsImg;
    this.layoutAnonymous = layoutAnonymous;
    this.layoutContent = layoutContent;
    this.picRecycle = picRecycle;
    this.starBarGoodsRating = starBarGoodsRating;
    this.tvAnonymous = tvAnonymous;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsRating = tvGoodsRating;
    this.tvNum = tvNum;
    this.tvRatingDes = tvRatingDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent supplies layout params for the root. The root joins parent only through
    // the explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_comment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this sequence, so the reported id is the earliest missing one: if
      // et_comment and tv_num are both absent, the message names et_comment.
      id = R.id.cb_anonymous;
      CheckBox cbAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (cbAnonymous == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      // Unlike the root, the inner ConstraintLayouts are real children with their own ids, so they
      // are searched like any other view.
      id = R.id.layout_anonymous;
      ConstraintLayout layoutAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnonymous == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.pic_recycle;
      // Only the RecyclerView reference is stored; its adapter and layout manager are left for the
      // caller to set.
      RecyclerView picRecycle = ViewBindings.findChildViewById(rootView, id);
      if (picRecycle == null) {
        break missingId;
      }

      id = R.id.star_bar_goods_rating;
      // The generic lookup returns whatever view carries this id. If that view is not an
      // AndRatingBar, the assignment throws ClassCastException instead of the missing-view error.
      AndRatingBar starBarGoodsRating = ViewBindings.findChildViewById(rootView, id);
      if (starBarGoodsRating == null) {
        break missingId;
      }

      id = R.id.tv_anonymous;
      TextView tvAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymous == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_rating;
      TextView tvGoodsRating = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRating == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_rating_des;
      TextView tvRatingDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDes == null) {
        break missingId;
      }

      // The root cast is the last step, so a root of another type throws ClassCastException only
      // after all twelve children were found.
      return new ItemCommentGoodsBinding((ConstraintLayout) rootView, cbAnonymous, etComment,
          ivGoodsImg, layoutAnonymous, layoutContent, picRecycle, starBarGoodsRating, tvAnonymous,
          tvGoodsName, tvGoodsRating, tvNum, tvRatingDes);
    }
    // id still holds the failed lookup, because each break leaves the block right after that id
    // was set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
