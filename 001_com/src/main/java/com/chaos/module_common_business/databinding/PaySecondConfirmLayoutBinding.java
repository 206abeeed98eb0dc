/*
 * View binding for the second payment confirmation layout, whose root ConstraintLayout is also
 * exposed as allCy, so rootView and allCy are the same object. It also holds four TextViews found
 * by id. inflate always inflates detached, optionally adds the root to the parent, and calls bind.
 * bind throws with the name of the first child id that cannot be found.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class PaySecondConfirmLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allCy;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtSecondCancel;

  @NonNull
  public final TextView txtSecondSubmit;

  @NonNull
  public final TextView txtTitle;

  private PaySecondConfirmLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allCy, @NonNull TextView txtContent,
      @NonNull TextView txtSecondCancel, @NonNull TextView txtSecondSubmit,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.allCy = allCy;
    this.txtContent = txtContent;
    this.txtSecondCancel = txtSecondCancel;
    this.txtSecondSubmit = txtSecondSubmit;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySecondConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySecondConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the returned root is what bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.pay_second_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySecondConfirmLayoutBinding bind(@NonNull View rootView) {
    // Left unassigned until the first lookup; every break happens after an assignment, so the
    // error path always has an id to report.
    int id;
    missingId: {
      // allCy needs no lookup because it is the root. The cast runs before any id check, so a
      // wrong root type throws ClassCastException before a missing child can be reported.
      ConstraintLayout allCy = (ConstraintLayout) rootView;

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_second_cancel;
      TextView txtSecondCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondCancel == null) {
        break missingId;
      }

      id = R.id.txt_second_submit;
      TextView txtSecondSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondSubmit == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView and allCy are passed as the same object.
      return new PaySecondConfirmLayoutBinding((ConstraintLayout) rootView, allCy, txtContent,
          txtSecondCancel, txtSecondSubmit, txtTitle);
    }
    // For example, if txt_second_submit is missing, txt_content and txt_second_cancel are found
    // first and the message names txt_second_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
