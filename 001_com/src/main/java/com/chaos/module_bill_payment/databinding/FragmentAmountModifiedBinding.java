/*
 * Abstract binding for the fragment_amount_modified layout that holds final references to seven of
 * the layout's views. Its static factories either inflate the layout or attach to a view already
 * inflated from it. Each factory without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. Only those overloads pass
 * R.layout.fragment_amount_modified to ViewDataBinding. The concrete subclass returned by those
 * calls fills the fields through the protected constructor.
 */
package com.chaos.module_bill_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_bill_payment.R;
import com.chaos.module_bill_payment.common.view.NullMenuEditText;

public abstract class FragmentAmountModifiedBinding extends ViewDataBinding {
  @NonNull
  public final TextView balancesInfoTitle;

  @NonNull
  public final NullMenuEditText billAmountEt;

  @NonNull
  public final TextView billAmountTitle;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final ConstraintLayout layoutBalancesInfo;

  @NonNull
  public final ConstraintLayout layoutBillAmount;

  @NonNull
  public final TextView submitTv;

  /**
   * Each view is stored once and the fields are final, so a binding keeps the same views for its
   * life. The local field count goes to ViewDataBinding unchanged.
   */
  protected FragmentAmountModifiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balancesInfoTitle, NullMenuEditText billAmountEt, TextView billAmountTitle,
      TextView currencyTv, ConstraintLayout layoutBalancesInfo, ConstraintLayout layoutBillAmount,
      TextView submitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balancesInfoTitle = balancesInfoTitle;
    this.billAmountEt = billAmountEt;
    this.billAmountTitle = billAmountTitle;
    this.currencyTv = currencyTv;
    this.layoutBalancesInfo = layoutBalancesInfo;
    this.layoutBillAmount = layoutBillAmount;
    this.submitTv = submitTv;
  }

  @NonNull
  public static FragmentAmountModifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root. Otherwise root, which may be
    // null, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAmountModifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAmountModifiedBinding>inflateInternal(inflater, R.layout.fragment_amount_modified, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmountModifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAmountModifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the layout is inflated on its own, so the caller
    // must add the returned root view to a parent.
    return ViewDataBinding.<FragmentAmountModifiedBinding>inflateInternal(inflater, R.layout.fragment_amount_modified, null, false, component);
  }

  public static FragmentAmountModifiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAmountModifiedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_amount_modified layout.
    return (FragmentAmountModifiedBinding)bind(component, view, R.layout.fragment_amount_modified);
  }
}
