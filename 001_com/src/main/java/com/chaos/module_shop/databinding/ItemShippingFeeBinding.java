/*
 * Gives typed access to the item_shipping_fee layout: a plain divider view and two text views
 * inside a ConstraintLayout root. inflate creates the tree and hands it to bind. bind checks
 * line_top, tv_area and tv_ship_fee in that order and returns only if all three exist; otherwise
 * it throws, naming the first absent id.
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

public final class ItemShippingFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvShipFee;

  private ItemShippingFeeBinding(@NonNull ConstraintLayout rootView, @NonNull View lineTop,
      @NonNull TextView tvArea, @NonNull TextView tvShipFee) {
    this.rootView = rootView;
    this.lineTop = lineTop;
    this.tvArea = tvArea;
    this.tvShipFee = tvShipFee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that only the addView below attaches the root. The parent still
    // determines its layout params.
    View root = inflater.inflate(R.layout.item_shipping_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingFeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // line_top is held as a plain View, so any view type with this id satisfies the lookup.
      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_ship_fee;
      TextView tvShipFee = ViewBindings.findChildViewById(rootView, id);
      if (tvShipFee == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other type throws
      // ClassCastException rather than the missing-view exception.
      return new ItemShippingFeeBinding((ConstraintLayout) rootView, lineTop, tvArea, tvShipFee);
    }
    // id keeps the last id tried. For example, a missing tv_area stops before tv_ship_fee is
    // searched, and the message names tv_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
