/*
 * Keeps typed references to the five views of the cash-in result layout and offers the static
 * factories that create or attach this binding. The views are a result logo, tip and amount texts,
 * a result-info list and a finish text. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_merchant_cash_in_result, and bind ends in ViewDataBinding.bind with that id,
 * so the class that actually fills the fields is chosen from the layout id. The constructor only
 * stores what it is given.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_coolcash.R;

public abstract class FragmentMerchantCashInResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView finishTv;

  @NonNull
  public final ImageView ivResultLogo;

  /**
   * Exposed as a bare RecyclerView; nothing here sets its adapter or layout manager, so the caller
   * must supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvResultInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTips;

  protected FragmentMerchantCashInResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView finishTv, ImageView ivResultLogo, RecyclerView rvResultInfo,
      TextView tvMoney, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishTv = finishTv;
    this.ivResultLogo = ivResultLogo;
    this.rvResultInfo = rvResultInfo;
    this.tvMoney = tvMoney;
    this.tvTips = tvTips;
  }

  @NonNull
  public static FragmentMerchantCashInResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view joins root or root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMerchantCashInResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMerchantCashInResultBinding>inflateInternal(inflater, R.layout.fragment_merchant_cash_in_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMerchantCashInResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMerchantCashInResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view returns detached and without parent layout parameters.
    return ViewDataBinding.<FragmentMerchantCashInResultBinding>inflateInternal(inflater, R.layout.fragment_merchant_cash_in_result, null, false, component);
  }

  public static FragmentMerchantCashInResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMerchantCashInResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already be the root of this same layout; the lookup is keyed by its layout id.
    return (FragmentMerchantCashInResultBinding)bind(component, view, R.layout.fragment_merchant_cash_in_result);
  }
}
