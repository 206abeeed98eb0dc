/*
 * Wraps the LinearLayout root of the pop_exchange_confirm layout and keeps direct references to
 * its close icon and seven text views, so callers skip repeated id lookups. Both inflate overloads
 * end in bind, which finds every child by id and only then calls the private constructor. bind
 * also works on a view inflated elsewhere. No field is reassigned, so a binding stays tied to the
 * view tree it was built from.
 */
package com.chaos.module_bill_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_bill_payment.R;

public final class PopExchangeConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtnConfirm;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayMoneyValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private PopExchangeConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvBtnConfirm, @NonNull TextView tvBusinessType, @NonNull TextView tvMoney,
      @NonNull TextView tvPayMoney, @NonNull TextView tvPayMoneyValue, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvBusinessType = tvBusinessType;
    this.tvMoney = tvMoney;
    this.tvPayMoney = tvPayMoney;
    this.tvPayMoneyValue = tvPayMoneyValue;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind cast to LinearLayout; callers show or attach this rather
    // than inflating again.
    return rootView;
  }

  @NonNull
  public static PopExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachment is wanted, because attach true would return
    // the parent rather than the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.pop_exchange_confirm, parent, false);
    // A true flag with a null parent throws NullPointerException here, since addView is called on
    // parent unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopExchangeConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // The order of these checks decides which id the error names: if both iv_close and tv_title
      // are absent, only iv_close is reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_btn_confirm;
      TextView tvBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_business_type;
      TextView tvBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_money_value;
      TextView tvPayMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoneyValue == null) {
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

      // The cast requires the given root to be a LinearLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new PopExchangeConfirmBinding((LinearLayout) rootView, ivClose, tvBtnConfirm,
          tvBusinessType, tvMoney, tvPayMoney, tvPayMoneyValue, tvTitle, tvValue);
    }
    // Turns the numeric id from the failed lookup into its full resource name, such as
    // com.chaos.module_bill_payment:id/tv_money, to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
