/*
 * Holds typed references to the twenty-one required children of the item_product_detail layout.
 * These cover a reviewer header, a rating bar and score, review text with pictures, labels, a
 * merchant reply and a store block. Both inflate overloads inflate the layout and hand the root to
 * bind, which can also wrap a view inflated elsewhere. bind looks up each child by id in a fixed
 * order and returns a binding only when every one is found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. The fields are final
 * and never reassigned.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.lib_common.widget.ReadMoreTextView;
import com.chaos.superapp.R;

import per.wsj.library.AndRatingBar;

public final class ItemProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView deliveryScore;

  @NonNull
  public final ImageView head;

  /**
   * LablesView from the app's common widget package; labelsLayout below is a separate LinearLayout
   * that is looked up independently.
   */
  @NonNull
  public final LablesView labels;

  @NonNull
  public final LinearLayout labelsLayout;

  @NonNull
  public final TextView likeIt;

  @NonNull
  public final ImageView likeLabel;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout merchantReplyLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLayout;

  /**
   * A rating-bar widget from a third-party library; rating and deliveryScore are separate text
   * views.
   */
  @NonNull
  public final AndRatingBar rate;

  /**
   * A nested ConstraintLayout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rateLayout;

  @NonNull
  public final TextView rating;

  /**
   * Both replyContent and review use the common ReadMoreTextView type; they are separate views
   * with different ids.
   */
  @NonNull
  public final ReadMoreTextView replyContent;

  @NonNull
  public final ReadMoreTextView review;

  /**
   * Only the RecyclerView reference is held here; nothing in this class sets a layout manager or
   * adapter on it.
   */
  @NonNull
  public final RecyclerView reviewPics;

  @NonNull
  public final TextView storeInfo;

  @NonNull
  public final ConstraintLayout storeLayout;

  @NonNull
  public final TextView storeName;

  /**
   * Private, so every instance passes through bind's checks; the 21 view arguments follow bind's
   * lookup order.
   */
  private ItemProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull TextView date, @NonNull TextView deliveryScore, @NonNull ImageView head,
      @NonNull LablesView labels, @NonNull LinearLayout labelsLayout, @NonNull TextView likeIt,
      @NonNull ImageView likeLabel, @NonNull ImageView logo,
      @NonNull LinearLayout merchantReplyLayout, @NonNull TextView name,
      @NonNull LinearLayout nameLayout, @NonNull AndRatingBar rate,
      @NonNull ConstraintLayout rateLayout, @NonNull TextView rating,
      @NonNull ReadMoreTextView replyContent, @NonNull ReadMoreTextView review,
      @NonNull RecyclerView reviewPics, @NonNull TextView storeInfo,
      @NonNull ConstraintLayout storeLayout, @NonNull TextView storeName) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.date = date;
    this.deliveryScore = deliveryScore;
    this.head = head;
    this.labels = labels;
    this.labelsLayout = labelsLayout;
    this.likeIt = likeIt;
    this.likeLabel = likeLabel;
    this.logo = logo;
    this.merchantReplyLayout = merchantReplyLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.rate = rate;
    this.rateLayout = rateLayout;
    this.rating = rating;
    this.replyContent = replyContent;
    this.review = review;
    this.reviewPics = reviewPics;
    this.storeInfo = storeInfo;
    this.storeLayout = storeLayout;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added, so the method returns the row root
    // rather than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in alphabetical order of id name, and id is reassigned before each one. If
      // both name and rating were absent, the break would happen at name, and the exception would
      // report name.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delivery_score;
      TextView deliveryScore = ViewBindings.findChildViewById(rootView, id);
      if (deliveryScore == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // Children nested inside other children, such as views inside labels_layout, are still
      // found, because each lookup searches every descendant below the root.
      id = R.id.labels;
      LablesView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.labels_layout;
      LinearLayout labelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelsLayout == null) {
        break missingId;
      }

      id = R.id.like_it;
      TextView likeIt = ViewBindings.findChildViewById(rootView, id);
      if (likeIt == null) {
        break missingId;
      }

      id = R.id.like_label;
      ImageView likeLabel = ViewBindings.findChildViewById(rootView, id);
      if (likeLabel == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.merchant_reply_layout;
      LinearLayout merchantReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantReplyLayout == null) {
        break missingId;
      }

      // The name id is shared with other layouts; lookup is scoped to this root, so only this
      // layout's view is returned.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.rate;
      AndRatingBar rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      ConstraintLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.reply_content;
      ReadMoreTextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.review;
      ReadMoreTextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      // From here on, a failure also means every earlier lookup succeeded, since the block exits
      // at the first null.
      id = R.id.review_pics;
      RecyclerView reviewPics = ViewBindings.findChildViewById(rootView, id);
      if (reviewPics == null) {
        break missingId;
      }

      id = R.id.store_info;
      TextView storeInfo = ViewBindings.findChildViewById(rootView, id);
      if (storeInfo == null) {
        break missingId;
      }

      id = R.id.store_layout;
      ConstraintLayout storeLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeLayout == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemProductDetailBinding((ConstraintLayout) rootView, bottomLine, date,
          deliveryScore, head, labels, labelsLayout, likeIt, likeLabel, logo, merchantReplyLayout,
          name, nameLayout, rate, rateLayout, rating, replyContent, review, reviewPics, storeInfo,
          storeLayout, storeName);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable name such as
    // one ending in id/store_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
