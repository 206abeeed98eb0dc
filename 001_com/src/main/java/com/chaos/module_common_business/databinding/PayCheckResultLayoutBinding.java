/*
 * View binding for the payment check result layout: a ConstraintLayout root with three TextViews
 * found by id. inflate always inflates detached, optionally adds the root to the parent, and then
 * calls bind. bind looks up each child in a fixed order and fails with the id of the first one it
 * cannot find.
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

public final class PayCheckResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtConfirmPay;

  @NonNull
  public final TextView txtPayNotYet;

  @NonNull
  public final TextView txtTitle;

  private PayCheckResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtConfirmPay, @NonNull TextView txtPayNotYet, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtConfirmPay = txtConfirmPay;
    this.txtPayNotYet = txtPayNotYet;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayCheckResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayCheckResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so that bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.pay_check_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayCheckResultLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it is the id of the view that was missing.
    int id;
    missingId: {
      // txt_confirm_pay is checked first, so it is the id reported if every child is missing.
      id = R.id.txt_confirm_pay;
      TextView txtConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmPay == null) {
        break missingId;
      }

      id = R.id.txt_pay_not_yet;
      TextView txtPayNotYet = ViewBindings.findChildViewById(rootView, id);
      if (txtPayNotYet == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PayCheckResultLayoutBinding((ConstraintLayout) rootView, txtConfirmPay,
          txtPayNotYet, txtTitle);
    }
    // For example, a layout lacking txt_pay_not_yet passes the first lookup, breaks on the second,
    // and the message names txt_pay_not_yet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
