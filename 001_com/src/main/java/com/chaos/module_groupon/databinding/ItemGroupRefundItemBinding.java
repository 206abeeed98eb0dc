/*
 * Gives typed access to the views of the item_group_refund_item layout: two BLFrameLayout fields,
 * three AppCompatTextView fields for refund reason, status and time, and two plain views. inflate
 * builds the layout and always goes through bind. bind looks up each child by id in a fixed order
 * and throws at the first one that is absent. The binding only holds references; it sets no data
 * and keeps no other state.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;
import com.noober.background.view.BLFrameLayout;

public final class ItemGroupRefundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLFrameLayout dotGreeyIv;

  @NonNull
  public final BLFrameLayout dotIv;

  @NonNull
  public final AppCompatTextView refundReasonTv;

  @NonNull
  public final AppCompatTextView refundStatusTv;

  @NonNull
  public final AppCompatTextView refundTimeTv;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemGroupRefundItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLFrameLayout dotGreeyIv, @NonNull BLFrameLayout dotIv,
      @NonNull AppCompatTextView refundReasonTv, @NonNull AppCompatTextView refundStatusTv,
      @NonNull AppCompatTextView refundTimeTv, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.dotGreeyIv = dotGreeyIv;
    this.dotIv = dotIv;
    this.refundReasonTv = refundReasonTv;
    this.refundStatusTv = refundStatusTv;
    this.refundTimeTv = refundTimeTv;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemGroupRefundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupRefundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params and the add happens
    // explicitly below.
    View root = inflater.inflate(R.layout.item_group_refund_item, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupRefundItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the view that could not
    // be found.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks to the exception below, and
    // only a full pass reaches the return.
    missingId: {
      id = R.id.dotGreeyIv;
      BLFrameLayout dotGreeyIv = ViewBindings.findChildViewById(rootView, id);
      if (dotGreeyIv == null) {
        break missingId;
      }

      id = R.id.dotIv;
      BLFrameLayout dotIv = ViewBindings.findChildViewById(rootView, id);
      if (dotIv == null) {
        break missingId;
      }

      id = R.id.refundReasonTv;
      AppCompatTextView refundReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (refundReasonTv == null) {
        break missingId;
      }

      id = R.id.refundStatusTv;
      AppCompatTextView refundStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (refundStatusTv == null) {
        break missingId;
      }

      id = R.id.refundTimeTv;
      AppCompatTextView refundTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (refundTimeTv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemGroupRefundItemBinding((ConstraintLayout) rootView, dotGreeyIv, dotIv,
          refundReasonTv, refundStatusTv, refundTimeTv, view1, view2);
    }
    // Example: if dotIv is absent, the first lookup succeeds and the second breaks with id still
    // equal to R.id.dotIv, so the message ends with that id's full resource name in
    // package:id/dotIv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
