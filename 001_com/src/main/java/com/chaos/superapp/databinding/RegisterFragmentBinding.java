/*
 * Gives direct access to eight views of the register_fragment layout, among them a
 * WowVerificationCodeView, a FrameLayout and four TextViews, and offers the inflate and bind
 * factories for it. All inflate overloads lead to ViewDataBinding.inflateInternal with
 * R.layout.register_fragment, and bind wraps a root already inflated from that layout. The
 * subclass supplies the views once, and the final fields keep them for the binding's lifetime.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

/**
 * Binding of register_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class RegisterFragmentBinding extends ViewDataBinding {
  /**
   * Comes from bindings[1] of the subclass, the view with id code_view; the cast there must match
   * this WowVerificationCodeView type.
   */
  @NonNull
  public final com.chaos.module_common_business.view.WowVerificationCodeView codeView;

  @NonNull
  public final android.widget.FrameLayout shadowView;

  @NonNull
  public final android.widget.TextView resend;

  @NonNull
  public final android.widget.TextView tipsTv;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView tipsVoiceTv;

  @NonNull
  public final android.widget.TextView resendVoice;

  @NonNull
  public final android.widget.ImageView igvCodeViewBack;

  /**
   * The eight view parameters line up with bindings[1] to bindings[8] in that order.
   */
  protected RegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.chaos.module_common_business.view.WowVerificationCodeView codeView,
      android.widget.FrameLayout shadowView,
      android.widget.TextView resend,
      android.widget.TextView tipsTv,
      android.widget.ImageView icon,
      android.widget.TextView tipsVoiceTv,
      android.widget.TextView resendVoice,
      android.widget.ImageView igvCodeViewBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.shadowView = shadowView;
    this.resend = resend;
    this.tipsTv = tipsTv;
    this.icon = icon;
    this.tipsVoiceTv = tipsVoiceTv;
    this.resendVoice = resendVoice;
    this.igvCodeViewBack = igvCodeViewBack;
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is null unless set with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container resolves the top view's layout params and nothing
    // is attached.
    return ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, null, false, component);
  }

  public static RegisterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the top view of a register_fragment layout.
    return (RegisterFragmentBinding)bind(component, view, R.layout.register_fragment);
  }
}
