/*
 * Holds the eleven typed view fields of set_psw_new_fragment, along with the static inflate and
 * bind entry points that return a SetPswNewFragmentBinding. Each entry point hands the layout id
 * to ViewDataBinding, which builds the concrete subclass and passes the found views to the
 * protected constructor in slot order. The overloads that take no component use DataBindingUtil's
 * default component, so callers normally use the short forms.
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
 * Binding of set_psw_new_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class SetPswNewFragmentBinding extends ViewDataBinding {
  /**
   * psw1 and psw2 come in the reverse order from SetPswFragmentBinding; here the subclass fills
   * psw1 from slot 1 and psw2 from slot 2.
   */
  @NonNull
  public final commons.android.app.fenmemex.uinorm_library.widget.NormalEditText psw1;

  @NonNull
  public final commons.android.app.fenmemex.uinorm_library.widget.NormalEditText psw2;

  @NonNull
  public final android.widget.ImageView skip;

  @NonNull
  public final android.widget.TextView tipsTv4;

  @NonNull
  public final android.widget.TextView submit;

  @NonNull
  public final android.widget.TextView titleTxt;

  @NonNull
  public final android.widget.TextView tipsTv1;

  @NonNull
  public final android.widget.TextView tipsTv2;

  @NonNull
  public final android.widget.TextView tipsTv3;

  /**
   * tipsTv5 follows tipsTv3 rather than tipsTv4, because the parameter order tracks slot numbers
   * (slot 10), not the digits in the names.
   */
  @NonNull
  public final android.widget.TextView tipsTv5;

  @NonNull
  public final android.widget.TextView skipSettingTv;

  /**
   * Arguments arrive by position from bindings[1] to bindings[11]; changing this order without
   * changing the subclass puts views into the wrong fields or makes a cast fail.
   */
  protected SetPswNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      commons.android.app.fenmemex.uinorm_library.widget.NormalEditText psw1,
      commons.android.app.fenmemex.uinorm_library.widget.NormalEditText psw2,
      android.widget.ImageView skip,
      android.widget.TextView tipsTv4,
      android.widget.TextView submit,
      android.widget.TextView titleTxt,
      android.widget.TextView tipsTv1,
      android.widget.TextView tipsTv2,
      android.widget.TextView tipsTv3,
      android.widget.TextView tipsTv5,
      android.widget.TextView skipSettingTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.psw1 = psw1;
    this.psw2 = psw2;
    this.skip = skip;
    this.tipsTv4 = tipsTv4;
    this.submit = submit;
    this.titleTxt = titleTxt;
    this.tipsTv1 = tipsTv1;
    this.tipsTv2 = tipsTv2;
    this.tipsTv3 = tipsTv3;
    this.tipsTv5 = tipsTv5;
    this.skipSettingTv = skipSettingTv;
  }

  @NonNull
  public static SetPswNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPswNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the new tree its layout params; the tree joins root only when attachToRoot is
    // true.
    return ViewDataBinding.<SetPswNewFragmentBinding>inflateInternal(inflater, R.layout.set_psw_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SetPswNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPswNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller decides where the root view goes.
    return ViewDataBinding.<SetPswNewFragmentBinding>inflateInternal(inflater, R.layout.set_psw_new_fragment, null, false, component);
  }

  public static SetPswNewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetPswNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root inflated from set_psw_new_fragment; the generic result is cast to this
    // type.
    return (SetPswNewFragmentBinding)bind(component, view, R.layout.set_psw_new_fragment);
  }
}
