/*
 * Exposes the five views of charge_wallet_fragment as final fields: an amount EditText, a
 * ReactiveButton and three TextViews. Static inflate and bind factories all end in ViewDataBinding
 * calls with R.layout.charge_wallet_fragment. Overloads that take no component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one. The subclass
 * ChargeWalletFragmentBindingImpl finds the views and passes them to the protected constructor.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.lib_common.widget.ReactiveButton;
import com.chaos.module_supper.R;

public abstract class ChargeWalletFragmentBinding extends ViewDataBinding {

  @NonNull
  public final EditText chargeAmountEdt;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final ReactiveButton reactive;

  @NonNull
  public final TextView tagDollarTv;

  @NonNull
  public final TextView tagHintTv;

  /**
   * Parameters are alphabetical by field name, not in layout order. A subclass must pass the views
   * in exactly this order.
   */
  protected ChargeWalletFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText chargeAmountEdt, TextView nextTv, ReactiveButton reactive, TextView tagDollarTv,
      TextView tagHintTv) {
    // _localFieldCount is the number of observable fields watched; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeAmountEdt = chargeAmountEdt;
    this.nextTv = nextTv;
    this.reactive = reactive;
    this.tagDollarTv = tagDollarTv;
    this.tagHintTv = tagHintTv;
  }

  @NonNull
  public static ChargeWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.charge_wallet_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ChargeWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params for the inflated view, and attachToRoot decides
    // whether the view is also added to root.
    return ViewDataBinding.<ChargeWalletFragmentBinding>inflateInternal(inflater, R.layout.charge_wallet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChargeWalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.charge_wallet_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ChargeWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must place getRoot() in a view hierarchy
    // itself.
    return ViewDataBinding.<ChargeWalletFragmentBinding>inflateInternal(inflater, R.layout.charge_wallet_fragment, null, false, component);
  }

  public static ChargeWalletFragmentBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without a component do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ChargeWalletFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result to this type. The view should be the root of a
    // charge_wallet_fragment inflation.
    return (ChargeWalletFragmentBinding)bind(component, view, R.layout.charge_wallet_fragment);
  }
}
