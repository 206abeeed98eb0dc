/*
 * Binds the shipping-fee explanation layout, whose root is a LinearLayout, to typed references.
 * inflate creates the tree from layout_shipping_fee_illustrate and calls bind, which requires five
 * children: a close icon, three text views and a VerticalRecyclerView from the XPopup library. The
 * resulting object only holds these references, and getRoot returns the LinearLayout.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

/**
 * Every instance is made by bind after all five lookups succeed, so no field is null on a returned
 * binding.
 */
public final class LayoutShippingFeeIllustrateBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, so the layout's top element must be a LinearLayout
   * or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final VerticalRecyclerView recyclerViewShippingFee;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvShippingFeeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that each view is checked in bind before it reaches a field.
   */
  private LayoutShippingFeeIllustrateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull VerticalRecyclerView recyclerViewShippingFee,
      @NonNull TextView tvAreaTitle, @NonNull TextView tvShippingFeeTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerViewShippingFee = recyclerViewShippingFee;
    this.tvAreaTitle = tvAreaTitle;
    this.tvShippingFeeTitle = tvShippingFeeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent, so it is detached and has no parent-derived layout params.
   */
  @NonNull
  public static LayoutShippingFeeIllustrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView.
   */
  @NonNull
  public static LayoutShippingFeeIllustrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs. Passing parent
    // still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.layout_shipping_fee_illustrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On a missing child this throws NullPointerException with that child's resource name. Only the
   * first missing id, in lookup order, is reported.
   */
  @NonNull
  public static LayoutShippingFeeIllustrateBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported.
    int id;
    // Each id is stored before its lookup so that a break leaves the failing id behind. For
    // example, if only tv_area_title is absent, iv_close and recyclerView_shippingFee pass and the
    // message names tv_area_title.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView_shippingFee;
      VerticalRecyclerView recyclerViewShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShippingFee == null) {
        break missingId;
      }

      id = R.id.tv_area_title;
      TextView tvAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee_title;
      TextView tvShippingFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutShippingFeeIllustrateBinding((LinearLayout) rootView, ivClose,
          recyclerViewShippingFee, tvAreaTitle, tvShippingFeeTitle, tvTitle);
    }
    // The integer id is converted to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
