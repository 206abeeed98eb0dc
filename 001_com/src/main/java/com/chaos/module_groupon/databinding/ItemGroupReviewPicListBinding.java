/*
 * Gives typed access to the two children of the item_group_review_pic_list layout, a TextView and
 * an ImageView, under a ConstraintLayout root. inflate always inflates detached, adds the root to
 * parent when asked, then calls bind. bind resolves num_tv and then review_img, and throws with
 * the missing id's resource name if either is absent.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;

public final class ItemGroupReviewPicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final ImageView reviewImg;

  private ItemGroupReviewPicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView numTv, @NonNull ImageView reviewImg) {
    this.rootView = rootView;
    this.numTv = numTv;
    this.reviewImg = reviewImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupReviewPicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupReviewPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_review_pic_list, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupReviewPicListBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view decides the error: if both are absent, the message names num_tv
    // because it is checked first.
    missingId: {
      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.review_img;
      ImageView reviewImg = ViewBindings.findChildViewById(rootView, id);
      if (reviewImg == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new ItemGroupReviewPicListBinding((ConstraintLayout) rootView, numTv, reviewImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
