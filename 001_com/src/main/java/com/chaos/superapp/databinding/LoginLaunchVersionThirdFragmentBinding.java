/*
 * Gives typed access to the views of the login_launch_version_third_fragment layout. This layout
 * holds more input widgets than the other login layouts: a plain EditText, a NormalEditText from
 * the uinorm library, a clear ImageView, prefix views and a HorizontalScrollView. The static
 * inflate and bind methods hand this layout id to the data binding library, which creates a
 * concrete binding whose constructor passes every looked-up view here to be stored in a public
 * final field. The overloads without a component forward DataBindingUtil's default component to
 * the ones that take it, so both paths end in inflateInternal or the static bind.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.lib_common.widget.ImmerseGroup;
import com.chaos.superapp.R;

import commons.android.app.fenmemex.uinorm_library.widget.NormalEditText;

/**
 * Abstract holder with no logic of its own beyond storing views; dirty tracking and
 * executeBindings come from the subclass.
 */
public abstract class LoginLaunchVersionThirdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement1;

  @NonNull
  public final ImageView checkedIv;

  /**
   * Typed as HorizontalScrollView, so its content can scroll sideways and child views are reached
   * through it rather than through a ViewGroup with several direct children.
   */
  @NonNull
  public final HorizontalScrollView clLoginType;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView forgetPswTv;

  /**
   * A ConstraintLayout Guideline takes part in layout constraints but draws nothing; it is held
   * here only so its position can be read or changed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView igvLogo;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView lessPasswordSubmit;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView otherLogin;

  /**
   * A plain EditText, while pswInputEdt below is a NormalEditText; code that reads or listens to
   * both must use each type's own API.
   */
  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView prefixBtn;

  @NonNull
  public final AppCompatImageView prefixDownIcon;

  @NonNull
  public final AppCompatImageView prefixIv;

  @NonNull
  public final View prefixLine;

  @NonNull
  public final ConstraintLayout pswInputCl;

  /**
   * NormalEditText is a widget type from the uinorm library, not the platform EditText.
   */
  @NonNull
  public final NormalEditText pswInputEdt;

  @NonNull
  public final View pswLineV;

  @NonNull
  public final ImageView skip;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView switchEnv;

  @NonNull
  public final ImmerseGroup topContainer;

  @NonNull
  public final TextView txtLastLogin;

  @NonNull
  public final AppCompatTextView txtLoginPswTitle;

  @NonNull
  public final AppCompatTextView txtLoginSmsTitle;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSlogan;

  @NonNull
  public final View vLastLogin;

  @NonNull
  public final View viewChangeBottom;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTitleBottom;

  /**
   * Arguments are stored in declaration order into same-named fields; a subclass must pass views
   * in exactly this order, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected LoginLaunchVersionThirdFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreement1, ImageView checkedIv,
      HorizontalScrollView clLoginType, ImageView clear, TextView forgetPswTv, Guideline guideline,
      ImageView igvLogo, ConstraintLayout inputLayout, TextView lessPasswordSubmit, View lineView,
      TextView otherLogin, EditText phone, TextView prefixBtn, AppCompatImageView prefixDownIcon,
      AppCompatImageView prefixIv, View prefixLine, ConstraintLayout pswInputCl,
      NormalEditText pswInputEdt, View pswLineV, ImageView skip, TextView submit,
      TextView switchEnv, ImmerseGroup topContainer, TextView txtLastLogin,
      AppCompatTextView txtLoginPswTitle, AppCompatTextView txtLoginSmsTitle, TextView txtName,
      TextView txtSlogan, View vLastLogin, View viewChangeBottom, View viewLine,
      View viewTitleBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement1 = agreement1;
    this.checkedIv = checkedIv;
    this.clLoginType = clLoginType;
    this.clear = clear;
    this.forgetPswTv = forgetPswTv;
    this.guideline = guideline;
    this.igvLogo = igvLogo;
    this.inputLayout = inputLayout;
    this.lessPasswordSubmit = lessPasswordSubmit;
    this.lineView = lineView;
    this.otherLogin = otherLogin;
    this.phone = phone;
    this.prefixBtn = prefixBtn;
    this.prefixDownIcon = prefixDownIcon;
    this.prefixIv = prefixIv;
    this.prefixLine = prefixLine;
    this.pswInputCl = pswInputCl;
    this.pswInputEdt = pswInputEdt;
    this.pswLineV = pswLineV;
    this.skip = skip;
    this.submit = submit;
    this.switchEnv = switchEnv;
    this.topContainer = topContainer;
    this.txtLastLogin = txtLastLogin;
    this.txtLoginPswTitle = txtLoginPswTitle;
    this.txtLoginSmsTitle = txtLoginSmsTitle;
    this.txtName = txtName;
    this.txtSlogan = txtSlogan;
    this.vLastLogin = vLastLogin;
    this.viewChangeBottom = viewChangeBottom;
    this.viewLine = viewLine;
    this.viewTitleBottom = viewTitleBottom;
  }

  /**
   * The parent supplies layout params for the root, and when attachToRoot is true the root is also
   * added to it.
   */
  @NonNull
  public static LoginLaunchVersionThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginLaunchVersionThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.login_launch_version_third_fragment and returns the
    // binding the library created for that root, typed as this class.
    return ViewDataBinding.<LoginLaunchVersionThirdFragmentBinding>inflateInternal(inflater, R.layout.login_launch_version_third_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the two-argument overload passes null and false, so no parent layout
   * params apply.
   */
  @NonNull
  public static LoginLaunchVersionThirdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginLaunchVersionThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginLaunchVersionThirdFragmentBinding>inflateInternal(inflater, R.layout.login_launch_version_third_fragment, null, false, component);
  }

  /**
   * Binds an existing view, which is expected to be the root of
   * login_launch_version_third_fragment because that layout id is passed with it.
   */
  public static LoginLaunchVersionThirdFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginLaunchVersionThirdFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the static ViewDataBinding.bind and casts the result to this type.
    return (LoginLaunchVersionThirdFragmentBinding)bind(component, view, R.layout.login_launch_version_third_fragment);
  }
}
