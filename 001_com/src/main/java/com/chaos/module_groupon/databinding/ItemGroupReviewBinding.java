/*
 * Gives typed access to the eleven child views of the item_group_review layout. Among them are a
 * GroupScoreView, two ExpandableTextView fields, a RecyclerView for review pictures and a
 * BLTextView. inflate builds the layout and hands it to bind, which resolves each child by id in
 * declaration order and throws as soon as one is missing. A binding that is returned therefore has
 * every field non-null. Callers fill the views themselves; the binding only stores references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;
import com.chaos.module_groupon.common.view.GroupScoreView;
import com.chaos.module_groupon.merchant.widget.ExpandableTextView;
import com.noober.background.view.BLTextView;

public final class ItemGroupReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final GroupScoreView rate;

  @NonNull
  public final ConstraintLayout rateLayout;

  @NonNull
  public final ExpandableTextView replyContent;

  @NonNull
  public final ExpandableTextView review;

  @NonNull
  public final RecyclerView reviewPics;

  @NonNull
  public final TextView time;

  @NonNull
  public final BLTextView tvMoreReview;

  /**
   * Private; bind is its only caller and passes views already checked for null.
   */
  private ItemGroupReviewBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView head, @NonNull TextView name, @NonNull TextView productNameTv,
      @NonNull GroupScoreView rate, @NonNull ConstraintLayout rateLayout,
      @NonNull ExpandableTextView replyContent, @NonNull ExpandableTextView review,
      @NonNull RecyclerView reviewPics, @NonNull TextView time, @NonNull BLTextView tvMoreReview) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.head = head;
    this.name = name;
    this.productNameTv = productNameTv;
    this.rate = rate;
    this.rateLayout = rateLayout;
    this.replyContent = replyContent;
    this.review = review;
    this.reviewPics = reviewPics;
    this.time = time;
    this.tvMoreReview = tvMoreReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height are not turned into
    // LayoutParams, so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent while the add
    // waits for the check below.
    View root = inflater.inflate(R.layout.item_group_review, parent, false);
    if (attachToParent) {
      // parent must be non-null here. A null parent with attachToParent true fails on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupReviewBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left early it holds the id that failed.
    int id;
    // Labeled block acting as an early exit: the first null lookup jumps past the constructor call
    // to the exception.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.rate;
      // findChildViewById returns a result typed to the receiving variable. A view with this id
      // but a class other than GroupScoreView fails with ClassCastException at this assignment.
      GroupScoreView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      ConstraintLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.reply_content;
      ExpandableTextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.review;
      ExpandableTextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.review_pics;
      RecyclerView reviewPics = ViewBindings.findChildViewById(rootView, id);
      if (reviewPics == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_more_review;
      BLTextView tvMoreReview = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreReview == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, matching the rootView field type.
      return new ItemGroupReviewBinding((ConstraintLayout) rootView, bottomLine, head, name,
          productNameTv, rate, rateLayout, replyContent, review, reviewPics, time, tvMoreReview);
    }
    // Example: if the layout lacks tv_more_review, all ten earlier lookups succeed and id is left
    // at R.id.tv_more_review, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
