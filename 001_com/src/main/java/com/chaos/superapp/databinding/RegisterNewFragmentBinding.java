/*
 * Holds twelve views of the register_new_fragment layout, including a WowVerificationCodeView, a
 * BLTextView, three ImageViews, six TextViews and a plain View, plus the static inflate and bind
 * entry points. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.register_new_fragment, and bind attaches to a root inflated from the same layout
 * elsewhere. The subclass looks the views up and passes them once through the protected
 * constructor, and nothing reassigns the fields afterward.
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
 * Binding of register_new_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class RegisterNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tips;

  @NonNull
  public final android.widget.TextView tipsTv;

  @NonNull
  public final android.widget.TextView tgNotReceived;

  @NonNull
  public final android.widget.TextView resend;

  @NonNull
  public final android.widget.TextView tipsVoiceTv;

  @NonNull
  public final android.widget.TextView resendVoice;

  @NonNull
  public final android.widget.ImageView skip;

  @NonNull
  public final android.widget.ImageView igvCodeViewBack;

  /**
   * Taken from bindings[9], the view with id code_view, which follows igvCodeViewBack in slot 8.
   */
  @NonNull
  public final com.chaos.module_common_business.view.WowVerificationCodeView codeView;

  @NonNull
  public final android.widget.ImageView go;

  @NonNull
  public final com.noober.background.view.BLTextView top;

  @NonNull
  public final android.view.View igvBottomBet;

  /**
   * Parameters follow slots 1 through 12 of the subclass's bindings array one for one; each
   * argument is cast there to exactly the type declared here, and a mismatch makes construction
   * throw ClassCastException.
   */
  protected RegisterNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tips,
      android.widget.TextView tipsTv,
      android.widget.TextView tgNotReceived,
      android.widget.TextView resend,
      android.widget.TextView tipsVoiceTv,
      android.widget.TextView resendVoice,
      android.widget.ImageView skip,
      android.widget.ImageView igvCodeViewBack,
      com.chaos.module_common_business.view.WowVerificationCodeView codeView,
      android.widget.ImageView go,
      com.noober.background.view.BLTextView top,
      android.view.View igvBottomBet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tips = tips;
    this.tipsTv = tipsTv;
    this.tgNotReceived = tgNotReceived;
    this.resend = resend;
    this.tipsVoiceTv = tipsVoiceTv;
    this.resendVoice = resendVoice;
    this.skip = skip;
    this.igvCodeViewBack = igvCodeViewBack;
    this.codeView = codeView;
    this.go = go;
    this.top = top;
    this.igvBottomBet = igvBottomBet;
  }

  @NonNull
  public static RegisterNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated top view its layout params, and attachToRoot controls whether that
    // view is also added to root.
    return ViewDataBinding.<RegisterNewFragmentBinding>inflateInternal(inflater, R.layout.register_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegisterNewFragmentBinding>inflateInternal(inflater, R.layout.register_new_fragment, null, false, component);
  }

  public static RegisterNewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; view should be the top view of a register_new_fragment layout.
    return (RegisterNewFragmentBinding)bind(component, view, R.layout.register_new_fragment);
  }
}
