/*
 * Binds the goods_detail_review layout to typed references for an expand icon, a line view, a
 * review count label, a review list and a tag label. The inflate methods inflate without
 * attaching, add the root to the parent by hand when asked, and then call bind. bind checks the
 * five child ids in order and throws, naming the first one missing.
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

public final class GoodsDetailReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The expand_iv id also appears in GoodsDetailInfoBinding; each binding searches only beneath
   * its own root, so the two lookups do not collide.
   */
  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView reviewCountsTv;

  @NonNull
  public final RecyclerView reviewRecycle;

  @NonNull
  public final TextView tagReviews;

  private GoodsDetailReviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView expandIv,
      @NonNull View lineView, @NonNull TextView reviewCountsTv,
      @NonNull RecyclerView reviewRecycle, @NonNull TextView tagReviews) {
    this.rootView = rootView;
    this.expandIv = expandIv;
    this.lineView = lineView;
    this.reviewCountsTv = reviewCountsTv;
    this.reviewRecycle = reviewRecycle;
    this.tagReviews = tagReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, so the returned view is the layout root;
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.goods_detail_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailReviewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.line_view;
      // lineView is typed as plain View, so any widget class under line_view passes the lookup.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.review_counts_tv;
      TextView reviewCountsTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountsTv == null) {
        break missingId;
      }

      id = R.id.review_recycle;
      RecyclerView reviewRecycle = ViewBindings.findChildViewById(rootView, id);
      if (reviewRecycle == null) {
        break missingId;
      }

      id = R.id.tag_reviews;
      TextView tagReviews = ViewBindings.findChildViewById(rootView, id);
      if (tagReviews == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a wrong root type surfaces
      // here as a ClassCastException.
      return new GoodsDetailReviewBinding((ConstraintLayout) rootView, expandIv, lineView,
          reviewCountsTv, reviewRecycle, tagReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
