/*
 * Gives typed access to the views of the login_launch_version_two_fragment layout: several
 * TextViews, logo and skip images, a Guideline and an ImmerseGroup container. The static inflate
 * and bind methods pass this layout id to the data binding library, which builds a concrete
 * binding and calls the constructor here with each found view. The overloads without a component
 * use DataBindingUtil's default component, so every path ends in inflateInternal or the static
 * bind.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.lib_common.widget.ImmerseGroup;
import com.chaos.superapp.R;

/**
 * Abstract holder whose public final fields are set once and keep pointing at the view tree this
 * binding was created for.
 */
public abstract class LoginLaunchVersionTwoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement1;

  @NonNull
  public final TextView facebook;

  @NonNull
  public final TextView facebookWarning;

  @NonNull
  public final TextView google;

  /**
   * A Guideline only positions other views under ConstraintLayout rules and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView igvLogo;

  @NonNull
  public final ImageView skip;

  @NonNull
  public final TextView switchEnv;

  @NonNull
  public final ImmerseGroup topContainer;

  @NonNull
  public final TextView txtOr;

  @NonNull
  public final TextView txtPswLogin;

  @NonNull
  public final TextView txtSlogan;

  @NonNull
  public final TextView txtSmsLogin;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView wechat;

  /**
   * Views are assigned to same-named fields in parameter order, so a subclass must pass them in
   * exactly this order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected LoginLaunchVersionTwoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreement1, TextView facebook, TextView facebookWarning,
      TextView google, Guideline guideline, ImageView igvLogo, ImageView skip, TextView switchEnv,
      ImmerseGroup topContainer, TextView txtOr, TextView txtPswLogin, TextView txtSlogan,
      TextView txtSmsLogin, TextView txtTitle, TextView wechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement1 = agreement1;
    this.facebook = facebook;
    this.facebookWarning = facebookWarning;
    this.google = google;
    this.guideline = guideline;
    this.igvLogo = igvLogo;
    this.skip = skip;
    this.switchEnv = switchEnv;
    this.topContainer = topContainer;
    this.txtOr = txtOr;
    this.txtPswLogin = txtPswLogin;
    this.txtSlogan = txtSlogan;
    this.txtSmsLogin = txtSmsLogin;
    this.txtTitle = txtTitle;
    this.wechat = wechat;
  }

  /**
   * The parent supplies layout params for the root; attachToRoot decides whether the root is also
   * added to it.
   */
  @NonNull
  public static LoginLaunchVersionTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginLaunchVersionTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.login_launch_version_two_fragment and returns the binding
    // created for that root, typed as this class.
    return ViewDataBinding.<LoginLaunchVersionTwoFragmentBinding>inflateInternal(inflater, R.layout.login_launch_version_two_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, since the two-argument overload passes null and false.
   */
  @NonNull
  public static LoginLaunchVersionTwoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginLaunchVersionTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginLaunchVersionTwoFragmentBinding>inflateInternal(inflater, R.layout.login_launch_version_two_fragment, null, false, component);
  }

  /**
   * Binds an existing view that is expected to be the root of this layout, as the layout id is
   * sent with it.
   */
  public static LoginLaunchVersionTwoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginLaunchVersionTwoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the static ViewDataBinding.bind and casts the result to this type.
    return (LoginLaunchVersionTwoFragmentBinding)bind(component, view, R.layout.login_launch_version_two_fragment);
  }
}
