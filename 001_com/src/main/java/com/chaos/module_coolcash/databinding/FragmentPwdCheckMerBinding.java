/*
 * Exposes the single pwdInput view of fragment_pwd_check_mer, with static factories that create
 * the binding by inflating the layout or by binding an already inflated view. Factories without a
 * component argument delegate with DataBindingUtil's default component to the deprecated ones,
 * which pass R.layout.fragment_pwd_check_mer to ViewDataBinding.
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
 * Exposes the views of fragment_pwd_check_mer.
 */
public abstract class FragmentPwdCheckMerBinding extends ViewDataBinding {
  @NonNull
  public final com.chaos.module_common_business.view.WNPasswordInput pwdInput;

  /**
   * Initialises the base with the component, root and local field count, then stores the one view.
   * pwdInput is final, so it cannot be replaced later.
   */
  protected FragmentPwdCheckMerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.chaos.module_common_business.view.WNPasswordInput pwdInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pwdInput = pwdInput;
  }

  @NonNull
  public static FragmentPwdCheckMerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdCheckMerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPwdCheckMerBinding>inflateInternal(inflater, R.layout.fragment_pwd_check_mer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPwdCheckMerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdCheckMerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller decides where the returned root goes.
    return ViewDataBinding.<FragmentPwdCheckMerBinding>inflateInternal(inflater, R.layout.fragment_pwd_check_mer, null, false, component);
  }

  public static FragmentPwdCheckMerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPwdCheckMerBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree already inflated from this layout and casts the library result.
    return (FragmentPwdCheckMerBinding)bind(component, view, R.layout.fragment_pwd_check_mer);
  }
}
