/*
 * Declares the typed view fields of the email validation layout and the static entry points that
 * inflate or bind it through the data-binding runtime. Each overload without a component fetches
 * DataBindingUtil.getDefaultComponent and forwards to its deprecated twin. That twin hands
 * R.layout.validate_email_fragment to inflateInternal or to the runtime bind. A concrete subclass
 * such as ValidateEmailFragmentBindingImpl fills the seven final fields once through the protected
 * constructor.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.view.WowVerificationCodeView;
import com.chaos.superapp.R;

public abstract class ValidateEmailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WowVerificationCodeView codeView;

  @NonNull
  public final ImageView igvCodeViewBack;

  @NonNull
  public final TextView resend;

  @NonNull
  public final ImageView skip;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTxt;

  /**
   * Views arrive in field-name order. _localFieldCount is how many observed fields the subclass
   * tracks, and the Impl passes 0.
   */
  protected ValidateEmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WowVerificationCodeView codeView, ImageView igvCodeViewBack, TextView resend, ImageView skip,
      TextView tips, TextView tipsTv, TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.igvCodeViewBack = igvCodeViewBack;
    this.resend = resend;
    this.skip = skip;
    this.tips = tips;
    this.tipsTv = tipsTv;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static ValidateEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidateEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root receives the inflated tree, yet the binding still holds the
    // layout's own views.
    return ViewDataBinding.<ValidateEmailFragmentBinding>inflateInternal(inflater, R.layout.validate_email_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ValidateEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValidateEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ValidateEmailFragmentBinding>inflateInternal(inflater, R.layout.validate_email_fragment, null, false, component);
  }

  public static ValidateEmailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ValidateEmailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a validate_email_fragment layout.
    return (ValidateEmailFragmentBinding)bind(component, view, R.layout.validate_email_fragment);
  }
}
