/*
 * Wraps the item_order_feedback_detail_order_products layout, whose root is a ConstraintLayout,
 * and gives typed access to five of its child views. Both inflate overloads create the view tree
 * and pass it to bind. bind either returns a fully filled binding or throws. Callers then use the
 * public fields instead of looking views up by id themselves.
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

public final class ItemOrderFeedbackDetailOrderProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final ImageView productInformationIv;

  @NonNull
  public final ConstraintLayout productMessageLayout;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productSpecTv;

  /**
   * Private, so instances only come from bind, and only after every lookup has returned a non-null
   * view; all fields are final and stay fixed for the binding's lifetime.
   */
  private ItemOrderFeedbackDetailOrderProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productCountTv, @NonNull ImageView productInformationIv,
      @NonNull ConstraintLayout productMessageLayout, @NonNull TextView productNameTv,
      @NonNull TextView productSpecTv) {
    this.rootView = rootView;
    this.productCountTv = productCountTv;
    this.productInformationIv = productInformationIv;
    this.productMessageLayout = productMessageLayout;
    this.productNameTv = productNameTv;
    this.productSpecTv = productSpecTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFeedbackDetailOrderProductsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFeedbackDetailOrderProductsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done separately by addView. If attachToParent is true while parent is null, the addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_order_feedback_detail_order_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFeedbackDetailOrderProductsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id.
    int id;
    missingId: {
      id = R.id.product_count_tv;
      // findChildViewById is generic, so the assignment casts the result; a view with this id but
      // of a non-TextView class fails here with ClassCastException.
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.product_information_iv;
      ImageView productInformationIv = ViewBindings.findChildViewById(rootView, id);
      if (productInformationIv == null) {
        break missingId;
      }

      id = R.id.product_message_layout;
      ConstraintLayout productMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (productMessageLayout == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.product_spec_tv;
      TextView productSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (productSpecTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new ItemOrderFeedbackDetailOrderProductsBinding((ConstraintLayout) rootView,
          productCountTv, productInformationIv, productMessageLayout, productNameTv, productSpecTv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view. For example, the text ends in id/product_name_tv when that lookup is the first to
    // fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
