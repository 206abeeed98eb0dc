/*
 * View-binding holder for head_transfer_charge: a ConstraintLayout root holding a middle divider
 * plus title and value texts. inflate inflates without attaching, adds the root to the parent
 * itself when asked, then passes the root to bind. bind looks up each child by id in a fixed order
 * and builds the holder only when all three are found. Otherwise it throws a NullPointerException
 * naming the first absent view.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class HeadTransferChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineMiddle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private HeadTransferChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineMiddle, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.lineMiddle = lineMiddle;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadTransferChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadTransferChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.head_transfer_charge, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadTransferChargeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // break exits the labelled block past the return, leaving id at the lookup that failed.
    missingId: {
      id = R.id.line_middle;
      View lineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (lineMiddle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new HeadTransferChargeBinding((ConstraintLayout) rootView, lineMiddle, tvTitle,
          tvValue);
    }
    // For example, if tv_value is absent, id still holds R.id.tv_value and the message carries
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
