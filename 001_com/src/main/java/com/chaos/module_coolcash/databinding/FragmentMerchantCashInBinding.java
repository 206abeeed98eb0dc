/*
 * Holds typed references to the twelve views of the merchant cash-in layout and provides the
 * static entry points that create or attach the binding. The views are title and value texts for
 * account, user name and pay account, a pay-account icon, an amount input, a submit text and a
 * merchant-info container. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_merchant_cash_in, and bind ends in ViewDataBinding.bind with the same layout
 * id, so the concrete class that fills the fields is picked from that id. The constructor only
 * stores the views it is handed; finding them in the hierarchy is left to the subclass.
 */
package com.chaos.module_coolcash.databinding;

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

import com.chaos.module_coolcash.R;
import com.chaos.module_coolcash.common.view.NullMenuEditText;

public abstract class FragmentMerchantCashInBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView accountValue;

  /**
   * The amount input is typed as the module's NullMenuEditText, so the layout must declare that
   * class at this id for the subclass cast to succeed.
   */
  @NonNull
  public final NullMenuEditText amountEt;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView cashInTitle;

  @NonNull
  public final ConstraintLayout layoutMerchantInfo;

  @NonNull
  public final ImageView payAccountIv;

  @NonNull
  public final TextView payAccountTitle;

  @NonNull
  public final TextView payAccountValue;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView userNameTitle;

  @NonNull
  public final TextView userNameValue;

  /**
   * Parameters run alphabetically by field name; a subclass must pass its views in exactly this
   * order, because most neighbours share the type TextView and a swap would still compile.
   */
  protected FragmentMerchantCashInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountTitle, TextView accountValue, NullMenuEditText amountEt,
      TextView amountTitle, TextView cashInTitle, ConstraintLayout layoutMerchantInfo,
      ImageView payAccountIv, TextView payAccountTitle, TextView payAccountValue,
      TextView submitTv, TextView userNameTitle, TextView userNameValue) {
    // _localFieldCount tells the parent how many observable fields to track; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTitle = accountTitle;
    this.accountValue = accountValue;
    this.amountEt = amountEt;
    this.amountTitle = amountTitle;
    this.cashInTitle = cashInTitle;
    this.layoutMerchantInfo = layoutMerchantInfo;
    this.payAccountIv = payAccountIv;
    this.payAccountTitle = payAccountTitle;
    this.payAccountValue = payAccountValue;
    this.submitTv = submitTv;
    this.userNameTitle = userNameTitle;
    this.userNameValue = userNameValue;
  }

  @NonNull
  public static FragmentMerchantCashInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component so callers need not; attachToRoot true adds the new
    // view to root, false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMerchantCashInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMerchantCashInBinding>inflateInternal(inflater, R.layout.fragment_merchant_cash_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMerchantCashInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMerchantCashInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null parent and false, the root view comes back detached and without any parent's
    // layout parameters.
    return ViewDataBinding.<FragmentMerchantCashInBinding>inflateInternal(inflater, R.layout.fragment_merchant_cash_in, null, false, component);
  }

  public static FragmentMerchantCashInBinding bind(@NonNull View view) {
    // For a view already inflated from this same layout; the default component is supplied just as
    // in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMerchantCashInBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.fragment_merchant_cash_in, and the result is cast to this
    // abstract type.
    return (FragmentMerchantCashInBinding)bind(component, view, R.layout.fragment_merchant_cash_in);
  }
}
