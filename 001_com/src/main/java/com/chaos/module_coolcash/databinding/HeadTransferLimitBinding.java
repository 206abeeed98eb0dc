/*
 * View-binding holder for head_transfer_limit: a ConstraintLayout root with two divider views and
 * three texts for payer count, limit and type. inflate inflates detached, optionally adds the root
 * to the parent itself, and always finishes through bind. bind resolves the five children by id in
 * a fixed order and returns the holder only when all are present. The first missing one aborts
 * with a NullPointerException carrying its resource name.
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

public final class HeadTransferLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvPayerCount;

  @NonNull
  public final TextView tvPayerLimit;

  @NonNull
  public final TextView tvPayerType;

  private HeadTransferLimitBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvPayerCount, @NonNull TextView tvPayerLimit,
      @NonNull TextView tvPayerType) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.tvPayerCount = tvPayerCount;
    this.tvPayerLimit = tvPayerLimit;
    this.tvPayerType = tvPayerType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadTransferLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadTransferLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the layout root, which bind expects.
    View root = inflater.inflate(R.layout.head_transfer_limit, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadTransferLimitBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block and skips the return; id then identifies the
    // view that was missing.
    missingId: {
      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_payer_count;
      TextView tvPayerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerCount == null) {
        break missingId;
      }

      id = R.id.tv_payer_limit;
      TextView tvPayerLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerLimit == null) {
        break missingId;
      }

      // tv_payer_type is checked last, so if both it and line_1 are absent, the error names
      // line_1.
      id = R.id.tv_payer_type;
      TextView tvPayerType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerType == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new HeadTransferLimitBinding((ConstraintLayout) rootView, line1, line2, tvPayerCount,
          tvPayerLimit, tvPayerType);
    }
    // getResourceName yields the full package:type/entry name of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
