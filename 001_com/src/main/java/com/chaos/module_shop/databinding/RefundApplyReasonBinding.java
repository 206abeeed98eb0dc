/*
 * Plain view binding for the refund_apply_reason layout. It holds the root ConstraintLayout, the
 * cancel_tv TextView and the recycler_view_apply_reason RecyclerView, each found once by ID in
 * bind. Both inflate overloads end in bind, which throws if either child is absent.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class RefundApplyReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final RecyclerView recyclerViewApplyReason;

  private RefundApplyReasonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull RecyclerView recyclerViewApplyReason) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.recyclerViewApplyReason = recyclerViewApplyReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundApplyReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundApplyReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the layout's own root. parent must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.refund_apply_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundApplyReasonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break the message names the first missing
    // view; for example, it names cancel_tv when that view is absent.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.recycler_view_apply_reason;
      RecyclerView recyclerViewApplyReason = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewApplyReason == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws.
      return new RefundApplyReasonBinding((ConstraintLayout) rootView, cancelTv,
          recyclerViewApplyReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
