/*
 * Gives typed, non-null access to four views of fragment_withdraw_bank_add: an account field of
 * type SKT1EditText and three TextViews. The six static factories end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_withdraw_bank_add
 * layout id. The overloads that take no component use DataBindingUtil.getDefaultComponent(). The
 * constructor assigns the view fields once, from the views FragmentWithdrawBankAddBindingImpl
 * looks up by id.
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
 * Exposes the views of fragment_withdraw_bank_add.
 */
public abstract class FragmentWithdrawBankAddBinding extends ViewDataBinding {
  @NonNull
  public final com.chaos.module_coolcash.common.view.SKT1EditText accountEdittext;

  @NonNull
  public final android.widget.TextView bankValueTv;

  @NonNull
  public final android.widget.TextView nextTv;

  @NonNull
  public final android.widget.TextView tvReceiverName;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and FragmentWithdrawBankAddBindingImpl
   * supplies 0 because it has no observable fields.
   */
  protected FragmentWithdrawBankAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.chaos.module_coolcash.common.view.SKT1EditText accountEdittext,
      android.widget.TextView bankValueTv,
      android.widget.TextView nextTv,
      android.widget.TextView tvReceiverName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdittext = accountEdittext;
    this.bankValueTv = bankValueTv;
    this.nextTv = nextTv;
    this.tvReceiverName = tvReceiverName;
  }

  /**
   * attachToRoot true adds the inflated layout to root. False leaves it detached, and a non-null
   * root is then used only for layout params.
   */
  @NonNull
  public static FragmentWithdrawBankAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBankAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawBankAddBinding>inflateInternal(inflater, R.layout.fragment_withdraw_bank_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawBankAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBankAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawBankAddBinding>inflateInternal(inflater, R.layout.fragment_withdraw_bank_add, null, false, component);
  }

  /**
   * Binds a view that was inflated from fragment_withdraw_bank_add, casting what
   * ViewDataBinding.bind returns.
   */
  public static FragmentWithdrawBankAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawBankAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWithdrawBankAddBinding)bind(component, view, R.layout.fragment_withdraw_bank_add);
  }
}
