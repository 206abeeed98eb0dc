/*
 * Holds hintInput and pwdInput from fragment_pwd_set_first_step, with static factories that create
 * the binding either by inflating that layout or by binding a view already inflated from it. The
 * overloads without a component obtain DataBindingUtil's default component and forward to the
 * deprecated ones, which pass the layout id to ViewDataBinding. Both fields are final and set once
 * in the protected constructor.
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
 * Exposes the views of fragment_pwd_set_first_step.
 */
public abstract class FragmentPwdSetFirstStepBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView hintInput;

  @NonNull
  public final com.chaos.module_common_business.view.WNPasswordInput pwdInput;

  /**
   * The text view comes before the password input, matching the field order the subclass casts
   * into.
   */
  protected FragmentPwdSetFirstStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView hintInput,
      com.chaos.module_common_business.view.WNPasswordInput pwdInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintInput = hintInput;
    this.pwdInput = pwdInput;
  }

  @NonNull
  public static FragmentPwdSetFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdSetFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPwdSetFirstStepBinding>inflateInternal(inflater, R.layout.fragment_pwd_set_first_step, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPwdSetFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdSetFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPwdSetFirstStepBinding>inflateInternal(inflater, R.layout.fragment_pwd_set_first_step, null, false, component);
  }

  public static FragmentPwdSetFirstStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPwdSetFirstStepBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating, casting the library result to this
    // type.
    return (FragmentPwdSetFirstStepBinding)bind(component, view, R.layout.fragment_pwd_set_first_step);
  }
}
