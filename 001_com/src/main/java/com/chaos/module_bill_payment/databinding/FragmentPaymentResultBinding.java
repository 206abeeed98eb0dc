/*
 * Gives typed access to the payment-result layout's views and offers three ways to obtain the
 * binding: inflate with a parent, inflate standalone, or bind an already inflated view. The
 * protected constructor only stores each view a subclass passes in. The static methods route
 * through ViewDataBinding with R.layout.fragment_payment_result, so the data-binding mapper
 * chooses and builds the concrete subclass. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin, which does the
 * actual work.
 */
package com.chaos.module_bill_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.chaos.module_bill_payment.R;

/**
 * Binding for R.layout.fragment_payment_result; the public fields are the views of that layout that carry an id.
 */
public abstract class FragmentPaymentResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView billAmountValue;

  @NonNull
  public final TextView billNumValue;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView feeAmountValue;

  @NonNull
  public final ConstraintLayout layoutCustomerName;

  @NonNull
  public final ConstraintLayout layoutExternalSerialNumber;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView payactAmountTitle;

  @NonNull
  public final TextView payactAmountValue;

  @NonNull
  public final TextView paydisAmountTitle;

  @NonNull
  public final TextView paydisAmountValue;

  @NonNull
  public final TextView paymentAmountValue;

  @NonNull
  public final TextView stateDesTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tvCustomerValue;

  @NonNull
  public final TextView tvExternalTitleValue;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding. The view
   * parameters must come in the same order in which the subclass casts its bindings array.
   */
  protected FragmentPaymentResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView billAmountValue, TextView billNumValue, TextView confirmTv, TextView feeAmountValue, ConstraintLayout layoutCustomerName, ConstraintLayout layoutExternalSerialNumber, ConstraintLayout layoutRoot, ImageView logoIv, TextView payactAmountTitle, TextView payactAmountValue, TextView paydisAmountTitle, TextView paydisAmountValue, TextView paymentAmountValue, TextView stateDesTv, TextView tipsTv, TextView tvCustomerValue, TextView tvExternalTitleValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billAmountValue = billAmountValue;
    this.billNumValue = billNumValue;
    this.confirmTv = confirmTv;
    this.feeAmountValue = feeAmountValue;
    this.layoutCustomerName = layoutCustomerName;
    this.layoutExternalSerialNumber = layoutExternalSerialNumber;
    this.layoutRoot = layoutRoot;
    this.logoIv = logoIv;
    this.payactAmountTitle = payactAmountTitle;
    this.payactAmountValue = payactAmountValue;
    this.paydisAmountTitle = paydisAmountTitle;
    this.paydisAmountValue = paydisAmountValue;
    this.paymentAmountValue = paymentAmountValue;
    this.stateDesTv = stateDesTv;
    this.tipsTv = tipsTv;
    this.tvCustomerValue = tvCustomerValue;
    this.tvExternalTitleValue = tvExternalTitleValue;
  }

  @NonNull
  public static FragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the result to this
    // binding type.
    return ViewDataBinding.<FragmentPaymentResultBinding>inflateInternal(inflater, R.layout.fragment_payment_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root view is detached; the caller must add it
    // somewhere.
    return ViewDataBinding.<FragmentPaymentResultBinding>inflateInternal(inflater, R.layout.fragment_payment_result, null, false, component);
  }

  public static FragmentPaymentResultBinding bind(@NonNull View view) {
    // Use this for a view inflated by a plain LayoutInflater, such as a fragment's own view, to
    // attach a binding to it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The data-binding mapper checks the view's layout tag against this layout and rejects a view
    // from any other layout.
    return (FragmentPaymentResultBinding)bind(component, view, R.layout.fragment_payment_result);
  }
}
