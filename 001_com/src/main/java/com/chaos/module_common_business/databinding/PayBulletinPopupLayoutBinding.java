/*
 * View binding for the payment bulletin popup: a ConstraintLayout root with five TextViews found
 * by id. inflate always inflates without attaching, adds the root to the parent only when
 * attachToParent is true, and hands it to bind. bind finds each child in a fixed order and throws
 * on the first one that is absent. The binding only holds references; text and listeners are set
 * by callers.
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

public final class PayBulletinPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtAlreadyPay;

  @NonNull
  public final TextView txtConfirmPay;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private PayBulletinPopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtAlreadyPay, @NonNull TextView txtConfirmPay,
      @NonNull TextView txtContact, @NonNull TextView txtContent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtAlreadyPay = txtAlreadyPay;
    this.txtConfirmPay = txtConfirmPay;
    this.txtContact = txtContact;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayBulletinPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayBulletinPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets the parent's layout params apply to the root while
    // the returned view stays the root itself.
    View root = inflater.inflate(R.layout.pay_bulletin_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayBulletinPopupLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path can report which view was missing.
    int id;
    // A failed lookup breaks out of this block; reaching its return means all five views were
    // found.
    missingId: {
      // The order of lookups decides which id is reported when several are missing:
      // txt_already_pay is checked first and txt_title last.
      id = R.id.txt_already_pay;
      TextView txtAlreadyPay = ViewBindings.findChildViewById(rootView, id);
      if (txtAlreadyPay == null) {
        break missingId;
      }

      id = R.id.txt_confirm_pay;
      TextView txtConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmPay == null) {
        break missingId;
      }

      id = R.id.txt_contact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new PayBulletinPopupLayoutBinding((ConstraintLayout) rootView, txtAlreadyPay,
          txtConfirmPay, txtContact, txtContent, txtTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
