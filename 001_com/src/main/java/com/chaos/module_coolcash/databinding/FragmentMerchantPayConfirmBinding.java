/*
 * Holds typed references to the twenty-six views of the merchant pay-confirm layout and provides
 * the static factories that create or attach the binding. The views are four ConstraintLayout
 * containers, four plain View lines and eighteen TextViews. Each inflate overload ends in
 * inflateInternal with R.layout.fragment_merchant_pay_confirm, and each bind ends in
 * ViewDataBinding.bind with that id, so the layout determines which concrete class fills the
 * fields. The constructor only assigns the views it receives, in a fixed parameter order that any
 * subclass must match argument by argument.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public abstract class FragmentMerchantPayConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountInfoTitle;

  @NonNull
  public final TextView businessInfoTitle;

  @NonNull
  public final TextView businessTypeTitle;

  @NonNull
  public final TextView businessTypeValue;

  /**
   * The four containers are exposed as ConstraintLayout, so a caller can change a whole block,
   * such as its visibility, through one reference instead of each child.
   */
  @NonNull
  public final ConstraintLayout layoutAccountInfo;

  @NonNull
  public final ConstraintLayout layoutBusinessInfo;

  @NonNull
  public final ConstraintLayout layoutConfirm;

  @NonNull
  public final ConstraintLayout layoutReceivingAccountInfo;

  /**
   * line1 to line4 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final TextView receivingAccountInfoTitle;

  @NonNull
  public final TextView receivingAccountNameTitle;

  @NonNull
  public final TextView receivingAccountNameValue;

  @NonNull
  public final TextView receivingAccountTitle;

  @NonNull
  public final TextView receivingAccountValue;

  @NonNull
  public final TextView receivingBankTitle;

  @NonNull
  public final TextView receivingBankValue;

  /**
   * The confirm control is a plain TextView; any click handling for it has to be attached by the
   * caller, since nothing here sets a listener.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView walletAccountTitle;

  @NonNull
  public final TextView walletAccountValue;

  @NonNull
  public final TextView withdrawAmountTitle;

  @NonNull
  public final TextView withdrawAmountValue;

  /**
   * Parameters run alphabetically by field name; a subclass must pass its views in exactly this
   * order, because runs of neighbouring parameters share the type TextView and a swap would still
   * compile.
   */
  protected FragmentMerchantPayConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountInfoTitle, TextView businessInfoTitle,
      TextView businessTypeTitle, TextView businessTypeValue,
      ConstraintLayout layoutAccountInfo, ConstraintLayout layoutBusinessInfo,
      ConstraintLayout layoutConfirm, ConstraintLayout layoutReceivingAccountInfo, View line1,
      View line2, View line3, View line4, TextView phoneTitle, TextView phoneValue,
      TextView receivingAccountInfoTitle, TextView receivingAccountNameTitle,
      TextView receivingAccountNameValue, TextView receivingAccountTitle,
      TextView receivingAccountValue, TextView receivingBankTitle, TextView receivingBankValue,
      TextView tvConfirm, TextView walletAccountTitle, TextView walletAccountValue,
      TextView withdrawAmountTitle, TextView withdrawAmountValue) {
    // _localFieldCount tells the parent how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoTitle = accountInfoTitle;
    this.businessInfoTitle = businessInfoTitle;
    this.businessTypeTitle = businessTypeTitle;
    this.businessTypeValue = businessTypeValue;
    this.layoutAccountInfo = layoutAccountInfo;
    this.layoutBusinessInfo = layoutBusinessInfo;
    this.layoutConfirm = layoutConfirm;
    this.layoutReceivingAccountInfo = layoutReceivingAccountInfo;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.phoneTitle = phoneTitle;
    this.phoneValue = phoneValue;
    this.receivingAccountInfoTitle = receivingAccountInfoTitle;
    this.receivingAccountNameTitle = receivingAccountNameTitle;
    this.receivingAccountNameValue = receivingAccountNameValue;
    this.receivingAccountTitle = receivingAccountTitle;
    this.receivingAccountValue = receivingAccountValue;
    this.receivingBankTitle = receivingBankTitle;
    this.receivingBankValue = receivingBankValue;
    this.tvConfirm = tvConfirm;
    this.walletAccountTitle = walletAccountTitle;
    this.walletAccountValue = walletAccountValue;
    this.withdrawAmountTitle = withdrawAmountTitle;
    this.withdrawAmountValue = withdrawAmountValue;
  }

  @NonNull
  public static FragmentMerchantPayConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot decides whether the view is added to root or
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMerchantPayConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMerchantPayConfirmBinding>inflateInternal(inflater, R.layout.fragment_merchant_pay_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMerchantPayConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMerchantPayConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<FragmentMerchantPayConfirmBinding>inflateInternal(inflater, R.layout.fragment_merchant_pay_confirm, null, false, component);
  }

  public static FragmentMerchantPayConfirmBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is supplied as in
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMerchantPayConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by R.layout.fragment_merchant_pay_confirm, and the result is cast to
    // this abstract type.
    return (FragmentMerchantPayConfirmBinding)bind(component, view, R.layout.fragment_merchant_pay_confirm);
  }
}
