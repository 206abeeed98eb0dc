/*
 * Binds the refund-agreement layout: a ConstraintLayout root with cancel and confirm TextViews, an
 * agree radio button, and title and content texts. inflate builds the tree detached, optionally
 * adds it to a parent, and hands its root to bind. bind looks up each required view by ID and
 * either builds the binding or throws naming the first missing ID.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;
import com.noober.background.view.BLRadioButton;

public final class LayoutRefundAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final BLRadioButton radioReadAndAgreeAgreement;

  @NonNull
  public final TextView tvRefundAgreementContent;

  @NonNull
  public final TextView tvRefundAgreementTitle;

  private LayoutRefundAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull BLRadioButton radioReadAndAgreeAgreement,
      @NonNull TextView tvRefundAgreementContent, @NonNull TextView tvRefundAgreementTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.radioReadAndAgreeAgreement = radioReadAndAgreeAgreement;
    this.tvRefundAgreementContent = tvRefundAgreementContent;
    this.tvRefundAgreementTitle = tvRefundAgreementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps root as the layout's own
    // view for bind. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_refund_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundAgreementBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID to report it.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is overwritten before each one, so after a break
      // it names the view that failed. For example, if btn_cancel and btn_confirm exist but the
      // radio button does not, the message carries radio_read_and_agree_agreement's resource name.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.radio_read_and_agree_agreement;
      BLRadioButton radioReadAndAgreeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (radioReadAndAgreeAgreement == null) {
        break missingId;
      }

      id = R.id.tv_refund_agreement_content;
      TextView tvRefundAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAgreementContent == null) {
        break missingId;
      }

      id = R.id.tv_refund_agreement_title;
      TextView tvRefundAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAgreementTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new LayoutRefundAgreementBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          radioReadAndAgreeAgreement, tvRefundAgreementContent, tvRefundAgreementTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
