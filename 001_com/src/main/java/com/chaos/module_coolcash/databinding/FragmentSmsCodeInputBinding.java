/*
 * Exposes two views of the SMS code input layout, a WowVerificationCodeView and an ImageView, and
 * provides static factories for the binding. The inflate overloads build the layout anew, and bind
 * wraps a view already inflated from fragment_sms_code_input. The shortcuts supply
 * DataBindingUtil's default component and fall through to the deprecated overloads that pass the
 * layout id. The protected constructor just stores the views, so a subclass must locate them in
 * the tree beforehand.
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
 * Exposes the views of fragment_sms_code_input.
 */
public abstract class FragmentSmsCodeInputBinding extends ViewDataBinding {
  /**
   * Final, so a new view tree needs a new binding instance.
   */
  @NonNull
  public final com.chaos.module_common_business.view.WowVerificationCodeView codeView;

  @NonNull
  public final android.widget.ImageView igvCodeViewBack;

  /**
   * The two parameters differ in type, so passing them in the wrong order fails to compile.
   */
  protected FragmentSmsCodeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.chaos.module_common_business.view.WowVerificationCodeView codeView,
      android.widget.ImageView igvCodeViewBack) {
    // _localFieldCount is forwarded to ViewDataBinding, which sizes its observer table by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.igvCodeViewBack = igvCodeViewBack;
  }

  @NonNull
  public static FragmentSmsCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is whatever DataBindingUtil.setDefaultComponent last stored, or null if it was
    // never set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmsCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params, and the view is added to it only when attachToRoot
    // is true, as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentSmsCodeInputBinding>inflateInternal(inflater, R.layout.fragment_sms_code_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmsCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the form that inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmsCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent means the root's layout_ attributes are applied only once the caller
    // adds the view to a container.
    return ViewDataBinding.<FragmentSmsCodeInputBinding>inflateInternal(inflater, R.layout.fragment_sms_code_input, null, false, component);
  }

  public static FragmentSmsCodeInputBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_sms_code_input rather than a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmsCodeInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of that layout, because the library chooses the binding
    // class from this layout id.
    return (FragmentSmsCodeInputBinding)bind(component, view, R.layout.fragment_sms_code_input);
  }
}
