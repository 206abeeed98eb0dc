/*
 * Exposes the six id'd views of the SMS cancellation step as final typed fields, among them the
 * VerificationCodeView txtCodeInput, and offers inflate and bind factories for that layout. Each
 * factory resolves to inflateInternal or bind with R.layout.cancellation_sms_fragment; overloads
 * without a component pass DataBindingUtil's default one. The fields are assigned once, by the
 * implementing subclass through the constructor.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.chaos.module_supper.R;
import com.jyn.vcview.VerificationCodeView;

/**
 * Binding for R.layout.cancellation_sms_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class CancellationSmsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCodeGet;

  @NonNull
  public final VerificationCodeView txtCodeInput;

  @NonNull
  public final TextView txtHelp;

  @NonNull
  public final TextView txtPhoneNum;

  @NonNull
  public final TextView txtSure;

  /**
   * Parameter order is the order the implementation casts its slots in, so both must change
   * together.
   */
  protected CancellationSmsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtCancel, TextView txtCodeGet, VerificationCodeView txtCodeInput, TextView txtHelp, TextView txtPhoneNum, TextView txtSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCancel = txtCancel;
    this.txtCodeGet = txtCodeGet;
    this.txtCodeInput = txtCodeInput;
    this.txtHelp = txtHelp;
    this.txtPhoneNum = txtPhoneNum;
    this.txtSure = txtSure;
  }

  @NonNull
  public static CancellationSmsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the view to root, false only borrows
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancellationSmsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CancellationSmsFragmentBinding>inflateInternal(inflater, R.layout.cancellation_sms_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CancellationSmsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root view has no parent layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancellationSmsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CancellationSmsFragmentBinding>inflateInternal(inflater, R.layout.cancellation_sms_fragment, null, false, component);
  }

  public static CancellationSmsFragmentBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout; the result is cast because the library call
    // returns ViewDataBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancellationSmsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CancellationSmsFragmentBinding)bind(component, view, R.layout.cancellation_sms_fragment);
  }
}
