/*
 * Holds the inflated header row layout and exposes its ConstraintLayout root and four child views
 * as final fields, so callers read them without repeated lookups. Both inflate overloads end in
 * bind. bind looks up each required child by ID in field order and throws a NullPointerException
 * naming the first ID it cannot find. The binding keeps no state beyond these view references.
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

import com.chaos.lib_common.widget.LablesView;
import com.chaos.superapp.R;
import com.noober.background.view.BLCheckBox;

public final class ItemReviewHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLCheckBox check;

  @NonNull
  public final LablesView labelsCondition;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView onlyDetail;

  private ItemReviewHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLCheckBox check, @NonNull LablesView labelsCondition, @NonNull View lineView,
      @NonNull TextView onlyDetail) {
    this.rootView = rootView;
    this.check = check;
    this.labelsCondition = labelsCondition;
    this.lineView = lineView;
    this.onlyDetail = onlyDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent so it gets the parent's layout params, but it is not
    // attached here. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_review_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. For example, if check is found but labels_condition is not, id is
    // R.id.labels_condition when the message is built.
    missingId: {
      id = R.id.check;
      BLCheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.labels_condition;
      LablesView labelsCondition = ViewBindings.findChildViewById(rootView, id);
      if (labelsCondition == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.only_detail;
      TextView onlyDetail = ViewBindings.findChildViewById(rootView, id);
      if (onlyDetail == null) {
        break missingId;
      }

      return new ItemReviewHeaderLayoutBinding((ConstraintLayout) rootView, check, labelsCondition,
          lineView, onlyDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
