/*
 * Exposes the three views of the amount setting layout, an account text, a confirm text and an
 * amount edit field, together with the static ways to inflate or bind it. Every inflate overload
 * ends in inflateInternal with R.layout.fragment_amount_setting, and every bind overload ends in
 * the protected bind with the same id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Exposes the views of fragment_amount_setting.
 */
public abstract class FragmentAmountSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView accountTv;

  @NonNull
  public final android.widget.TextView confirmTv;

  @NonNull
  public final android.widget.EditText receivingAmountEt;

  /**
   * Called by the Impl with the views in field order; each final field is set once here.
   */
  protected FragmentAmountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView accountTv,
      android.widget.TextView confirmTv,
      android.widget.EditText receivingAmountEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTv = accountTv;
    this.confirmTv = confirmTv;
    this.receivingAmountEt = receivingAmountEt;
  }

  @NonNull
  public static FragmentAmountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root; with false, root only gives layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAmountSettingBinding>inflateInternal(inflater, R.layout.fragment_amount_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAmountSettingBinding>inflateInternal(inflater, R.layout.fragment_amount_setting, null, false, component);
  }

  /**
   * For a view already inflated from fragment_amount_setting.
   */
  public static FragmentAmountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAmountSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAmountSettingBinding)bind(component, view, R.layout.fragment_amount_setting);
  }
}
