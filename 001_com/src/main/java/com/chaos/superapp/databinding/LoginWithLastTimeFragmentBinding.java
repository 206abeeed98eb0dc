/*
 * Gives typed access to twelve views of login_with_last_time_fragment: two ImageViews, a
 * ConstraintLayout, a NormalEditText and eight TextViews. It also offers static factories that
 * either inflate the layout or wrap a view already inflated from it. The concrete subclass finds
 * and casts the views and hands them to the constructor, which stores each one in a final field
 * that is never reassigned. Every factory reaches ViewDataBinding with
 * R.layout.login_with_last_time_fragment, and the overloads without a component use
 * DataBindingUtil's default.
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
 * Binding of login_with_last_time_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class LoginWithLastTimeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView igvHead;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout pswInputCl;

  @NonNull
  public final android.widget.TextView submit;

  @NonNull
  public final android.widget.TextView forgetPswTv;

  @NonNull
  public final android.widget.TextView txtName;

  @NonNull
  public final android.widget.TextView facebook;

  @NonNull
  public final android.widget.TextView wechat;

  @NonNull
  public final android.widget.TextView google;

  @NonNull
  public final android.widget.TextView agreement1;

  /**
   * Typed as NormalEditText, so its own methods are available without a cast.
   */
  @NonNull
  public final commons.android.app.fenmemex.uinorm_library.widget.NormalEditText pswInputEdt;

  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.TextView tvChangeToAccount;

  /**
   * The parameters are positional and must follow the order in which the subclass passes its
   * slots, igvHead first and tvChangeToAccount last.
   */
  protected LoginWithLastTimeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView igvHead,
      androidx.constraintlayout.widget.ConstraintLayout pswInputCl,
      android.widget.TextView submit,
      android.widget.TextView forgetPswTv,
      android.widget.TextView txtName,
      android.widget.TextView facebook,
      android.widget.TextView wechat,
      android.widget.TextView google,
      android.widget.TextView agreement1,
      commons.android.app.fenmemex.uinorm_library.widget.NormalEditText pswInputEdt,
      android.widget.ImageView closeIv,
      android.widget.TextView tvChangeToAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.igvHead = igvHead;
    this.pswInputCl = pswInputCl;
    this.submit = submit;
    this.forgetPswTv = forgetPswTv;
    this.txtName = txtName;
    this.facebook = facebook;
    this.wechat = wechat;
    this.google = google;
    this.agreement1 = agreement1;
    this.pswInputEdt = pswInputEdt;
    this.closeIv = closeIv;
    this.tvChangeToAccount = tvChangeToAccount;
  }

  @NonNull
  public static LoginWithLastTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginWithLastTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches the result only when attachToRoot is true; the binding is
    // created for the inflated layout either way.
    return ViewDataBinding.<LoginWithLastTimeFragmentBinding>inflateInternal(inflater, R.layout.login_with_last_time_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginWithLastTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginWithLastTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root.
    return ViewDataBinding.<LoginWithLastTimeFragmentBinding>inflateInternal(inflater, R.layout.login_with_last_time_fragment, null, false, component);
  }

  public static LoginWithLastTimeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginWithLastTimeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (LoginWithLastTimeFragmentBinding)bind(component, view, R.layout.login_with_last_time_fragment);
  }
}
