/*
 * Gives typed, non-null access to five views of fragment_withdraw_amount_input: an amount field of
 * type NullMenuEditText and four TextViews. Each of the six static factories ends in either
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_withdraw_amount_input
 * layout id. The overloads that take no component argument fill in
 * DataBindingUtil.getDefaultComponent(). The constructor sets the view fields once, from views
 * that FragmentWithdrawAmountInputBindingImpl finds by id.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Exposes the views of fragment_withdraw_amount_input.
 */
public abstract class FragmentWithdrawAmountInputBinding extends ViewDataBinding {
  @NonNull
  public final com.chaos.module_coolcash.common.view.NullMenuEditText amountEt;

  @NonNull
  public final android.widget.TextView balanceTv;

  @NonNull
  public final android.widget.TextView currencyValue;

  @NonNull
  public final android.widget.TextView nextTv;

  @NonNull
  public final android.widget.TextView tvWithdrawBalance;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields to track, and
   * FragmentWithdrawAmountInputBindingImpl passes 0.
   */
  protected FragmentWithdrawAmountInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.chaos.module_coolcash.common.view.NullMenuEditText amountEt,
      android.widget.TextView balanceTv,
      android.widget.TextView currencyValue,
      android.widget.TextView nextTv,
      android.widget.TextView tvWithdrawBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEt = amountEt;
    this.balanceTv = balanceTv;
    this.currencyValue = currencyValue;
    this.nextTv = nextTv;
    this.tvWithdrawBalance = tvWithdrawBalance;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false it stays detached, and
   * a non-null root only supplies its layout params.
   */
  @NonNull
  public static FragmentWithdrawAmountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawAmountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawAmountInputBinding>inflateInternal(inflater, R.layout.fragment_withdraw_amount_input, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so no container's layout params are applied.
   */
  @NonNull
  public static FragmentWithdrawAmountInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawAmountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawAmountInputBinding>inflateInternal(inflater, R.layout.fragment_withdraw_amount_input, null, false, component);
  }

  /**
   * For a view already inflated from fragment_withdraw_amount_input; the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static FragmentWithdrawAmountInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawAmountInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWithdrawAmountInputBinding)bind(component, view, R.layout.fragment_withdraw_amount_input);
  }
}
