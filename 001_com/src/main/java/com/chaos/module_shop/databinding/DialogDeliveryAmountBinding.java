/*
 * Wraps the dialog_delivery_amount layout so callers get typed references to its views: the two
 * delivery rows with their amount and label texts, a divider, the title, the total line and the
 * yes button text. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up every required child by id and builds the holder, or throws naming the first id it
 * could not find. getRoot returns the same view bind was given, so the layout's top-level element
 * must be a ConstraintLayout.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

/**
 * Holds one reference per required view; every field is final and set once in the private
 * constructor, so an instance exists only after bind has found all eleven children.
 */
public final class DialogDeliveryAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBaseDelivery;

  @NonNull
  public final ConstraintLayout layoutOtherDelivery;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvBaseAmount;

  @NonNull
  public final TextView tvBaseDelivery;

  @NonNull
  public final TextView tvOtherAmount;

  @NonNull
  public final TextView tvOtherDelivery;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvYes;

  private DialogDeliveryAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBaseDelivery, @NonNull ConstraintLayout layoutOtherDelivery,
      @NonNull View lineView, @NonNull TextView tvBaseAmount, @NonNull TextView tvBaseDelivery,
      @NonNull TextView tvOtherAmount, @NonNull TextView tvOtherDelivery,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.layoutBaseDelivery = layoutBaseDelivery;
    this.layoutOtherDelivery = layoutOtherDelivery;
    this.lineView = lineView;
    this.tvBaseAmount = tvBaseAmount;
    this.tvBaseDelivery = tvBaseDelivery;
    this.tvOtherAmount = tvOtherAmount;
    this.tvOtherDelivery = tvOtherDelivery;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params from a container and
   * is attached nowhere.
   */
  @NonNull
  public static DialogDeliveryAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only to build layout params;
    // attaching happens on the next lines, so bind always receives the layout's own root rather
    // than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_delivery_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id naming the view that was
      // missing; for example, if tv_title is absent, the first seven lookups succeed and id still
      // holds R.id.tv_title when the block is left.
      id = R.id.layout_base_delivery;
      ConstraintLayout layoutBaseDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseDelivery == null) {
        break missingId;
      }

      id = R.id.layout_other_delivery;
      ConstraintLayout layoutOtherDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherDelivery == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_base_amount;
      TextView tvBaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseAmount == null) {
        break missingId;
      }

      id = R.id.tv_base_delivery;
      TextView tvBaseDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseDelivery == null) {
        break missingId;
      }

      id = R.id.tv_other_amount;
      TextView tvOtherAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAmount == null) {
        break missingId;
      }

      id = R.id.tv_other_delivery;
      TextView tvOtherDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDelivery == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException even when every child was found.
      return new DialogDeliveryAmountBinding((ConstraintLayout) rootView, layoutBaseDelivery,
          layoutOtherDelivery, lineView, tvBaseAmount, tvBaseDelivery, tvOtherAmount,
          tvOtherDelivery, tvTitle, tvTotal, tvTotalAmount, tvYes);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name,
    // such as one ending in id/tv_title, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
