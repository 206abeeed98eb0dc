/*
 * Abstract binding for the fragment_bill_payment_submit layout that holds final references to 39
 * of its views. These are 30 text views, four ConstraintLayout containers, two views typed only as
 * View, one EditText, a ScrollView and the FrameLayout root. The static factories without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one,
 * and only those overloads hand R.layout.fragment_bill_payment_submit to ViewDataBinding to
 * inflate or bind. The concrete subclass created by those calls supplies every view through the
 * protected constructor, so callers read views from these fields instead of looking them up by id.
 */
package com.chaos.module_bill_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_bill_payment.R;

public abstract class FragmentBillPaymentSubmitBinding extends ViewDataBinding {
  @NonNull
  public final TextView balancesInfoTitle;

  @NonNull
  public final TextView billAmountModify;

  @NonNull
  public final TextView billAmountTitle;

  @NonNull
  public final TextView billAmountValue;

  @NonNull
  public final TextView billTypeTitle;

  @NonNull
  public final TextView billTypeValue;

  /**
   * Declared as a plain View, so only View methods are reachable on it without a cast; the same
   * holds for lineDivider.
   */
  @NonNull
  public final View chargeTypeLine;

  @NonNull
  public final TextView chargeTypeTitle;

  @NonNull
  public final TextView chargeTypeValue;

  @NonNull
  public final TextView customerCode2Title;

  @NonNull
  public final TextView customerCode2Value;

  @NonNull
  public final TextView customerCodeTitle;

  @NonNull
  public final TextView customerCodeValue;

  @NonNull
  public final TextView customerInfoTitle;

  @NonNull
  public final TextView customerNameTitle;

  @NonNull
  public final TextView customerNameValue;

  @NonNull
  public final TextView customerPhoneTitle;

  @NonNull
  public final TextView customerPhoneValue;

  @NonNull
  public final TextView exchangeAmountTitle;

  @NonNull
  public final TextView exchangeAmountValue;

  @NonNull
  public final TextView feeTitle;

  @NonNull
  public final TextView feeValue;

  /**
   * This is one of four ConstraintLayout fields, along with layoutCustomerInfo, layoutInfo and
   * layoutSupplierInfo.
   */
  @NonNull
  public final ConstraintLayout layoutBalancesInfo;

  @NonNull
  public final ConstraintLayout layoutCustomerInfo;

  @NonNull
  public final ConstraintLayout layoutInfo;

  /**
   * The FrameLayout root of the layout. The implementation fills it from root slot 0, so it also
   * serves as the root reference.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutSupplierInfo;

  @NonNull
  public final View lineDivider;

  /**
   * The only EditText field; every other field is a TextView, a layout or a plain View.
   */
  @NonNull
  public final EditText notesEt;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final TextView payToTitle;

  @NonNull
  public final TextView payToValue;

  @NonNull
  public final TextView promotionTitle;

  @NonNull
  public final TextView promotionValue;

  /**
   * The ScrollView that the implementation reads from slot 1, directly after the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView supplierInfoTitle;

  @NonNull
  public final TextView totalAmountTitle;

  @NonNull
  public final TextView totalAmountValue;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot order of the id
   * table. With 30 TextView parameters, a swapped argument still compiles but wires the wrong
   * view, so the subclass must match this order exactly.
   */
  protected FragmentBillPaymentSubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView balancesInfoTitle, TextView billAmountModify,
      TextView billAmountTitle, TextView billAmountValue, TextView billTypeTitle,
      TextView billTypeValue, View chargeTypeLine, TextView chargeTypeTitle,
      TextView chargeTypeValue, TextView customerCode2Title, TextView customerCode2Value,
      TextView customerCodeTitle, TextView customerCodeValue, TextView customerInfoTitle,
      TextView customerNameTitle, TextView customerNameValue, TextView customerPhoneTitle,
      TextView customerPhoneValue, TextView exchangeAmountTitle, TextView exchangeAmountValue,
      TextView feeTitle, TextView feeValue, ConstraintLayout layoutBalancesInfo,
      ConstraintLayout layoutCustomerInfo, ConstraintLayout layoutInfo, FrameLayout layoutRoot,
      ConstraintLayout layoutSupplierInfo, View lineDivider, EditText notesEt, TextView notesTitle,
      TextView payToTitle, TextView payToValue, TextView promotionTitle, TextView promotionValue,
      ScrollView scrollView, TextView submitTv, TextView supplierInfoTitle,
      TextView totalAmountTitle, TextView totalAmountValue) {
    // Each view is assigned once here. Because the fields are final, the binding keeps the same
    // views for its whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.balancesInfoTitle = balancesInfoTitle;
    this.billAmountModify = billAmountModify;
    this.billAmountTitle = billAmountTitle;
    this.billAmountValue = billAmountValue;
    this.billTypeTitle = billTypeTitle;
    this.billTypeValue = billTypeValue;
    this.chargeTypeLine = chargeTypeLine;
    this.chargeTypeTitle = chargeTypeTitle;
    this.chargeTypeValue = chargeTypeValue;
    this.customerCode2Title = customerCode2Title;
    this.customerCode2Value = customerCode2Value;
    this.customerCodeTitle = customerCodeTitle;
    this.customerCodeValue = customerCodeValue;
    this.customerInfoTitle = customerInfoTitle;
    this.customerNameTitle = customerNameTitle;
    this.customerNameValue = customerNameValue;
    this.customerPhoneTitle = customerPhoneTitle;
    this.customerPhoneValue = customerPhoneValue;
    this.exchangeAmountTitle = exchangeAmountTitle;
    this.exchangeAmountValue = exchangeAmountValue;
    this.feeTitle = feeTitle;
    this.feeValue = feeValue;
    this.layoutBalancesInfo = layoutBalancesInfo;
    this.layoutCustomerInfo = layoutCustomerInfo;
    this.layoutInfo = layoutInfo;
    this.layoutRoot = layoutRoot;
    this.layoutSupplierInfo = layoutSupplierInfo;
    this.lineDivider = lineDivider;
    this.notesEt = notesEt;
    this.notesTitle = notesTitle;
    this.payToTitle = payToTitle;
    this.payToValue = payToValue;
    this.promotionTitle = promotionTitle;
    this.promotionValue = promotionValue;
    this.scrollView = scrollView;
    this.submitTv = submitTv;
    this.supplierInfoTitle = supplierInfoTitle;
    this.totalAmountTitle = totalAmountTitle;
    this.totalAmountValue = totalAmountValue;
  }

  @NonNull
  public static FragmentBillPaymentSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated layout is
    // added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillPaymentSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this overload and the two-argument one below name the layout resource; the others
    // delegate here.
    return ViewDataBinding.<FragmentBillPaymentSubmitBinding>inflateInternal(inflater, R.layout.fragment_bill_payment_submit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillPaymentSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillPaymentSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<FragmentBillPaymentSubmitBinding>inflateInternal(inflater, R.layout.fragment_bill_payment_submit, null, false, component);
  }

  public static FragmentBillPaymentSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillPaymentSubmitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a fragment_bill_payment_submit layout.
    return (FragmentBillPaymentSubmitBinding)bind(component, view, R.layout.fragment_bill_payment_submit);
  }
}
