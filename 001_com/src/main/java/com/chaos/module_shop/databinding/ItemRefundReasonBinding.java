/*
 * Binds one item_refund_reason layout, exposing a plain View and a TextView that sit under a
 * ConstraintLayout root. inflate creates the views and passes them to bind; bind alone wraps an
 * existing tree. bind returns only when both children are found.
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

public final class ItemRefundReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvReason;

  private ItemRefundReasonBinding(@NonNull ConstraintLayout rootView, @NonNull View lineBottom,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is always the item root; attaching
    // happens below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_refund_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundReasonBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a null result breaks to the throw with id still naming
    // that view. Lookups run as line_bottom then tv_reason, so if both are missing only
    // line_bottom is reported.
    missingId: {
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed.
      return new ItemRefundReasonBinding((ConstraintLayout) rootView, lineBottom, tvReason);
    }
    // Builds text such as package:id/tv_reason for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
