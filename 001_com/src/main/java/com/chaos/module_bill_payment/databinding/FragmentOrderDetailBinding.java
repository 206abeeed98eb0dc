/*
 * Holds typed references to the 58 id'd views of the fragment_order_detail layout, plus static
 * factories that create or attach them. The fields fall into three kinds: eight ConstraintLayout
 * groups, one ImageView, and TextViews for the rest, most of them paired as a ...Title and a
 * ...Value with the same prefix. The class holds no data of its own, so whatever text these views
 * show is set on the fields from outside. inflate builds new views from the layout and bind wraps
 * views that already exist. The overloads without a component use DataBindingUtil's default
 * component.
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

public abstract class FragmentOrderDetailBinding extends ViewDataBinding {
  /**
   * balancesInfoTitle has no matching Value field, and the same holds for customerCamiTitle,
   * customerInfoTitle, payerInfoTitle and supplierInfoTitle.
   */
  @NonNull
  public final TextView balancesInfoTitle;

  @NonNull
  public final TextView billAmountTitle;

  /**
   * A row is addressed by the prefix its Title and Value share, as billAmountTitle and
   * billAmountValue do here. Setting one of the two leaves the other unchanged.
   */
  @NonNull
  public final TextView billAmountValue;

  @NonNull
  public final TextView billTypeTitle;

  @NonNull
  public final TextView billTypeValue;

  @NonNull
  public final TextView camiAreaTitle;

  @NonNull
  public final TextView camiAreaValue;

  @NonNull
  public final TextView camiPaynoTitle;

  @NonNull
  public final TextView camiPaynoValue;

  @NonNull
  public final TextView chargeTypeTitle;

  @NonNull
  public final TextView chargeTypeValue;

  /**
   * closeTv is typed as a plain TextView, and nothing in this class attaches a listener to it, so
   * any click handling has to be set on this field from outside.
   */
  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView customerCamiTitle;

  /**
   * customerCode2Title and customerCode2Value are views separate from customerCodeTitle and
   * customerCodeValue, each pair with its own ids in the layout.
   */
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
  public final TextView customerNameCamiTitle;

  @NonNull
  public final TextView customerNameCamiValue;

  @NonNull
  public final TextView customerNameTitle;

  @NonNull
  public final TextView customerNameValue;

  @NonNull
  public final TextView customerPhoneTitle;

  @NonNull
  public final TextView customerPhoneValue;

  @NonNull
  public final TextView feeTitle;

  @NonNull
  public final TextView feeValue;

  /**
   * These eight fields are typed as ConstraintLayout, so callers get layout groups here rather
   * than text views. Which views each group contains is decided by the layout file, not by this
   * class.
   */
  @NonNull
  public final ConstraintLayout layoutBalancesInfo;

  @NonNull
  public final ConstraintLayout layoutCamiInfo;

  @NonNull
  public final ConstraintLayout layoutCustomerArea;

  @NonNull
  public final ConstraintLayout layoutCustomerInfo;

  @NonNull
  public final ConstraintLayout layoutCustomerName;

  @NonNull
  public final ConstraintLayout layoutPayerInfo;

  @NonNull
  public final ConstraintLayout layoutSupplierInfo;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final TextView notesValue;

  @NonNull
  public final TextView orderTimeTitle;

  @NonNull
  public final TextView orderTimeValue;

  @NonNull
  public final TextView payActTitle;

  @NonNull
  public final TextView payActValue;

  @NonNull
  public final TextView payCurrencyTitle;

  @NonNull
  public final TextView payCurrencyValue;

  @NonNull
  public final TextView payDisTitle;

  @NonNull
  public final TextView payDisValue;

  @NonNull
  public final TextView payToTitle;

  @NonNull
  public final TextView payToValue;

  @NonNull
  public final TextView payerInfoTitle;

  @NonNull
  public final TextView productItemTitle;

  @NonNull
  public final TextView productItemValue;

  @NonNull
  public final TextView promotionTitle;

  @NonNull
  public final TextView promotionValue;

  /**
   * statusIv is the only ImageView field. statusValueTop and statusValue are distinct TextViews,
   * so text written to one does not appear in the other.
   */
  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final TextView statusValueTop;

  @NonNull
  public final TextView supplierInfoTitle;

  @NonNull
  public final TextView totalAmountTitle;

  @NonNull
  public final TextView totalAmountValue;

  /**
   * Parameters arrive in the ASCII order of the field names (customerCode2Title sorts before
   * customerCodeTitle, payToTitle before payerInfoTitle), not in layout order. Each is stored
   * unchanged. Because most share the TextView type, two arguments passed in swapped positions
   * would compile and quietly bind the wrong views.
   */
  protected FragmentOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView balancesInfoTitle, TextView billAmountTitle,
      TextView billAmountValue, TextView billTypeTitle, TextView billTypeValue,
      TextView camiAreaTitle, TextView camiAreaValue, TextView camiPaynoTitle,
      TextView camiPaynoValue, TextView chargeTypeTitle, TextView chargeTypeValue,
      TextView closeTv, TextView customerCamiTitle, TextView customerCode2Title,
      TextView customerCode2Value, TextView customerCodeTitle, TextView customerCodeValue,
      TextView customerInfoTitle, TextView customerNameCamiTitle, TextView customerNameCamiValue,
      TextView customerNameTitle, TextView customerNameValue, TextView customerPhoneTitle,
      TextView customerPhoneValue, TextView feeTitle, TextView feeValue,
      ConstraintLayout layoutBalancesInfo, ConstraintLayout layoutCamiInfo,
      ConstraintLayout layoutCustomerArea, ConstraintLayout layoutCustomerInfo,
      ConstraintLayout layoutCustomerName, ConstraintLayout layoutPayerInfo,
      ConstraintLayout layoutSupplierInfo, ConstraintLayout layoutTop, TextView notesTitle,
      TextView notesValue, TextView orderTimeTitle, TextView orderTimeValue, TextView payActTitle,
      TextView payActValue, TextView payCurrencyTitle, TextView payCurrencyValue,
      TextView payDisTitle, TextView payDisValue, TextView payToTitle, TextView payToValue,
      TextView payerInfoTitle, TextView productItemTitle, TextView productItemValue,
      TextView promotionTitle, TextView promotionValue, ImageView statusIv, TextView statusTitle,
      TextView statusValue, TextView statusValueTop, TextView supplierInfoTitle,
      TextView totalAmountTitle, TextView totalAmountValue) {
    // The base class receives the root and the component before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.balancesInfoTitle = balancesInfoTitle;
    this.billAmountTitle = billAmountTitle;
    this.billAmountValue = billAmountValue;
    this.billTypeTitle = billTypeTitle;
    this.billTypeValue = billTypeValue;
    this.camiAreaTitle = camiAreaTitle;
    this.camiAreaValue = camiAreaValue;
    this.camiPaynoTitle = camiPaynoTitle;
    this.camiPaynoValue = camiPaynoValue;
    this.chargeTypeTitle = chargeTypeTitle;
    this.chargeTypeValue = chargeTypeValue;
    this.closeTv = closeTv;
    this.customerCamiTitle = customerCamiTitle;
    this.customerCode2Title = customerCode2Title;
    this.customerCode2Value = customerCode2Value;
    this.customerCodeTitle = customerCodeTitle;
    this.customerCodeValue = customerCodeValue;
    this.customerInfoTitle = customerInfoTitle;
    this.customerNameCamiTitle = customerNameCamiTitle;
    this.customerNameCamiValue = customerNameCamiValue;
    this.customerNameTitle = customerNameTitle;
    this.customerNameValue = customerNameValue;
    this.customerPhoneTitle = customerPhoneTitle;
    this.customerPhoneValue = customerPhoneValue;
    this.feeTitle = feeTitle;
    this.feeValue = feeValue;
    this.layoutBalancesInfo = layoutBalancesInfo;
    this.layoutCamiInfo = layoutCamiInfo;
    this.layoutCustomerArea = layoutCustomerArea;
    this.layoutCustomerInfo = layoutCustomerInfo;
    this.layoutCustomerName = layoutCustomerName;
    this.layoutPayerInfo = layoutPayerInfo;
    this.layoutSupplierInfo = layoutSupplierInfo;
    this.layoutTop = layoutTop;
    this.notesTitle = notesTitle;
    this.notesValue = notesValue;
    this.orderTimeTitle = orderTimeTitle;
    this.orderTimeValue = orderTimeValue;
    this.payActTitle = payActTitle;
    this.payActValue = payActValue;
    this.payCurrencyTitle = payCurrencyTitle;
    this.payCurrencyValue = payCurrencyValue;
    this.payDisTitle = payDisTitle;
    this.payDisValue = payDisValue;
    this.payToTitle = payToTitle;
    this.payToValue = payToValue;
    this.payerInfoTitle = payerInfoTitle;
    this.productItemTitle = productItemTitle;
    this.productItemValue = productItemValue;
    this.promotionTitle = promotionTitle;
    this.promotionValue = promotionValue;
    this.statusIv = statusIv;
    this.statusTitle = statusTitle;
    this.statusValue = statusValue;
    this.statusValueTop = statusValueTop;
    this.supplierInfoTitle = supplierInfoTitle;
    this.totalAmountTitle = totalAmountTitle;
    this.totalAmountValue = totalAmountValue;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is a deprecated overload. The component is passed through to inflateInternal together
    // with the fragment_order_detail id, which selects the concrete binding that gets built.
    return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the caller must add the returned root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the new views have no parent and no parent-derived layout
    // parameters until the caller adds them.
    return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, null, false, component);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches because fragment_order_detail is the layout id handed to the base bind.
    return (FragmentOrderDetailBinding)bind(component, view, R.layout.fragment_order_detail);
  }
}
