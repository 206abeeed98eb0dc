/*
 * Gives typed access to four views of the SMS code layout: a WowVerificationCodeView, an ImageView
 * and two TextViews. Static factories either inflate fragment_sms_code or bind a view already
 * inflated from it. Shortcut overloads pass DataBindingUtil's default component to the deprecated
 * overloads, which alone name the layout id. The protected constructor only stores the views, so
 * FragmentSmsCodeBindingImpl finds them first.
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
 * Exposes the views of fragment_sms_code.
 */
public abstract class FragmentSmsCodeBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, the R.id.code_view entry.
   */
  @NonNull
  public final com.chaos.module_common_business.view.WowVerificationCodeView codeView;

  /**
   * Filled from slot 2, the R.id.igv_code_view_back entry.
   */
  @NonNull
  public final android.widget.ImageView igvCodeViewBack;

  /**
   * Filled from slot 3, the R.id.resend entry.
   */
  @NonNull
  public final android.widget.TextView resend;

  /**
   * Filled from slot 4, the R.id.title_tv entry.
   */
  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * The two TextView parameters share a type, so swapping resend and titleTv would still compile
   * but bind the wrong views.
   */
  protected FragmentSmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.chaos.module_common_business.view.WowVerificationCodeView codeView,
      android.widget.ImageView igvCodeViewBack,
      android.widget.TextView resend,
      android.widget.TextView titleTv) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of watched observables by
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.igvCodeViewBack = igvCodeViewBack;
    this.resend = resend;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is the one last stored with DataBindingUtil.setDefaultComponent, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As in LayoutInflater.inflate, a non-null root lends layout params, and attachToRoot decides
    // whether the view is added to it.
    return ViewDataBinding.<FragmentSmsCodeBinding>inflateInternal(inflater, R.layout.fragment_sms_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the form with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout_ attributes unapplied until the caller places the
    // view.
    return ViewDataBinding.<FragmentSmsCodeBinding>inflateInternal(inflater, R.layout.fragment_sms_code, null, false, component);
  }

  public static FragmentSmsCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmsCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_sms_code; the library picks the binding class
    // from this id.
    return (FragmentSmsCodeBinding)bind(component, view, R.layout.fragment_sms_code);
  }
}
