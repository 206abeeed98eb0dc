/*
 * Holds direct references to the number text and the image inside an inflated picture-list item,
 * with the ConstraintLayout root reached through getRoot. inflate always inflates the root
 * detached and then adds it to the parent only on request. bind finds both children by ID and
 * throws if either is absent.
 */
package com.chaos.superapp.databinding;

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

import com.chaos.superapp.R;

public final class ItemReviewPicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final ImageView reviewImg;

  private ItemReviewPicListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView numTv,
      @NonNull ImageView reviewImg) {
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
  public static ItemReviewPicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false leaves attaching to the next step. parent
    // must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_review_pic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewPicListBinding bind(@NonNull View rootView) {
    int id;
    // num_tv is checked before review_img, so when both are missing the error reports num_tv.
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

      return new ItemReviewPicListBinding((ConstraintLayout) rootView, numTv, reviewImg);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
