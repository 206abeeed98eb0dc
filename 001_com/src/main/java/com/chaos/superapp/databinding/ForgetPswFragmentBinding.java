/*
 * Holds typed references to seven views of the forget_psw_fragment layout and offers the static
 * entry points that create or find the binding for it. The inflate overloads either use a given
 * parent or inflate standalone, while bind wraps a view that is already inflated. Each route ends
 * in ViewDataBinding's inflateInternal or bind, with the default DataBindingComponent unless one
 * is given.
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
 * Binding of forget_psw_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class ForgetPswFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clInviteCode;

  @NonNull
  public final android.widget.TextView prefixBtn;

  @NonNull
  public final android.widget.EditText phone;

  @NonNull
  public final android.widget.TextView submit;

  @NonNull
  public final android.widget.ImageView clear;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View lineView;

  @NonNull
  public final android.widget.EditText editInviteCode;

  /**
   * Each view argument is stored once in a final field; the subclass passes them in exactly this
   * order from its binding array.
   */
  protected ForgetPswFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clInviteCode,
      android.widget.TextView prefixBtn,
      android.widget.EditText phone,
      android.widget.TextView submit,
      android.widget.ImageView clear,
      android.view.View lineView,
      android.widget.EditText editInviteCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInviteCode = clInviteCode;
    this.prefixBtn = prefixBtn;
    this.phone = phone;
    this.submit = submit;
    this.clear = clear;
    this.lineView = lineView;
    this.editInviteCode = editInviteCode;
  }

  @NonNull
  public static ForgetPswFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgetPswFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given parent to build layout params and attaches to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ForgetPswFragmentBinding>inflateInternal(inflater, R.layout.forget_psw_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ForgetPswFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgetPswFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ForgetPswFragmentBinding>inflateInternal(inflater, R.layout.forget_psw_fragment, null, false, component);
  }

  public static ForgetPswFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgetPswFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view under this layout id and casts it to this type.
    return (ForgetPswFragmentBinding)bind(component, view, R.layout.forget_psw_fragment);
  }
}
