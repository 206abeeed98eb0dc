/*
 * Holds typed references to the ConstraintLayout root and eight TextViews of
 * R.layout.promotion_popview. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and pass the root to bind. bind looks up every required child
 * by id, then either builds the binding or throws, naming the first id it could not find. Every
 * field is final and set once in the private constructor, so a binding instance always refers to
 * one inflated view tree.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class PromotionPopviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activity;

  @NonNull
  public final TextView activityFirst;

  @NonNull
  public final TextView activityLess;

  @NonNull
  public final TextView promotionFirst;

  @NonNull
  public final TextView promotionLess;

  @NonNull
  public final TextView promotionOff;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView titleTv;

  private PromotionPopviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activity,
      @NonNull TextView activityFirst, @NonNull TextView activityLess,
      @NonNull TextView promotionFirst, @NonNull TextView promotionLess,
      @NonNull TextView promotionOff, @NonNull TextView tips, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.activity = activity;
    this.activityFirst = activityFirst;
    this.activityLess = activityLess;
    this.promotionFirst = promotionFirst;
    this.promotionLess = promotionLess;
    this.promotionOff = promotionOff;
    this.tips = tips;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and the caller must add the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the inflater build layout params for the parent's
    // type. When attachToParent is true, parent must be non-null, or the addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.promotion_popview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionPopviewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, which the exception message reports.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of the block. So only one
    // missing id is reported, even if several children are absent.
    missingId: {
      id = R.id.activity;
      TextView activity = ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.activity_first;
      TextView activityFirst = ViewBindings.findChildViewById(rootView, id);
      if (activityFirst == null) {
        break missingId;
      }

      id = R.id.activity_less;
      TextView activityLess = ViewBindings.findChildViewById(rootView, id);
      if (activityLess == null) {
        break missingId;
      }

      id = R.id.promotion_first;
      TextView promotionFirst = ViewBindings.findChildViewById(rootView, id);
      if (promotionFirst == null) {
        break missingId;
      }

      id = R.id.promotion_less;
      TextView promotionLess = ViewBindings.findChildViewById(rootView, id);
      if (promotionLess == null) {
        break missingId;
      }

      id = R.id.promotion_off;
      TextView promotionOff = ViewBindings.findChildViewById(rootView, id);
      if (promotionOff == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new PromotionPopviewBinding((ConstraintLayout) rootView, activity, activityFirst,
          activityLess, promotionFirst, promotionLess, promotionOff, tips, titleTv);
    }
    // Example: if activity_less is absent from the tree, id equals R.id.activity_less at this
    // point, and the message ends with its full resource name in package:id/activity_less form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
