/*
 * Gives typed access to nineteen views of login_with_psw_fragment: nine TextViews, three
 * ImageViews, two ConstraintLayouts, two plain Views, a LinearLayout, an EditText and a
 * NormalEditText. The concrete subclass locates and casts them, and the constructor stores each in
 * a final field, so the references never change for the life of the binding. Static factories
 * either inflate the layout or wrap a view already inflated from it. All of them reach
 * ViewDataBinding with R.layout.login_with_psw_fragment, and the overloads without a component use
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
 * Binding of login_with_psw_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class LoginWithPswFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView logo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout inputLayout;

  @NonNull
  public final android.widget.LinearLayout loginLayout;

  /**
   * Typed as NormalEditText, unlike phone, which is a plain EditText.
   */
  @NonNull
  public final commons.android.app.fenmemex.uinorm_library.widget.NormalEditText pswInputEdt;

  @NonNull
  public final android.widget.EditText phone;

  @NonNull
  public final android.widget.TextView wechat;

  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.TextView pswLoginTv;

  @NonNull
  public final android.widget.TextView forgetPswTv;

  @NonNull
  public final android.widget.TextView facebook;

  @NonNull
  public final android.widget.ImageView clear;

  @NonNull
  public final android.widget.TextView submit;

  /**
   * A plain View, so only View methods are available without a cast; lineView below is the same.
   */
  @NonNull
  public final android.view.View pswLineV;

  @NonNull
  public final android.view.View lineView;

  @NonNull
  public final android.widget.TextView prefixBtn;

  @NonNull
  public final android.widget.TextView agreement2;

  @NonNull
  public final android.widget.TextView agreement1;

  @NonNull
  public final android.widget.TextView tips;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout pswInputCl;

  /**
   * The nineteen view parameters are positional and follow the order in which the subclass passes
   * its slots, logo first and pswInputCl last.
   */
  protected LoginWithPswFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView logo,
      androidx.constraintlayout.widget.ConstraintLayout inputLayout,
      android.widget.LinearLayout loginLayout,
      commons.android.app.fenmemex.uinorm_library.widget.NormalEditText pswInputEdt,
      android.widget.EditText phone,
      android.widget.TextView wechat,
      android.widget.ImageView closeIv,
      android.widget.TextView pswLoginTv,
      android.widget.TextView forgetPswTv,
      android.widget.TextView facebook,
      android.widget.ImageView clear,
      android.widget.TextView submit,
      android.view.View pswLineV,
      android.view.View lineView,
      android.widget.TextView prefixBtn,
      android.widget.TextView agreement2,
      android.widget.TextView agreement1,
      android.widget.TextView tips,
      androidx.constraintlayout.widget.ConstraintLayout pswInputCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.inputLayout = inputLayout;
    this.loginLayout = loginLayout;
    this.pswInputEdt = pswInputEdt;
    this.phone = phone;
    this.wechat = wechat;
    this.closeIv = closeIv;
    this.pswLoginTv = pswLoginTv;
    this.forgetPswTv = forgetPswTv;
    this.facebook = facebook;
    this.clear = clear;
    this.submit = submit;
    this.pswLineV = pswLineV;
    this.lineView = lineView;
    this.prefixBtn = prefixBtn;
    this.agreement2 = agreement2;
    this.agreement1 = agreement1;
    this.tips = tips;
    this.pswInputCl = pswInputCl;
  }

  @NonNull
  public static LoginWithPswFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginWithPswFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches the result only when attachToRoot is true; the binding is
    // created for the inflated layout either way.
    return ViewDataBinding.<LoginWithPswFragmentBinding>inflateInternal(inflater, R.layout.login_with_psw_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginWithPswFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginWithPswFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root.
    return ViewDataBinding.<LoginWithPswFragmentBinding>inflateInternal(inflater, R.layout.login_with_psw_fragment, null, false, component);
  }

  public static LoginWithPswFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginWithPswFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (LoginWithPswFragmentBinding)bind(component, view, R.layout.login_with_psw_fragment);
  }
}
