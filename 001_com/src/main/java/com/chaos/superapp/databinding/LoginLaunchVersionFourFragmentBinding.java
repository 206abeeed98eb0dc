/*
 * Gives typed, direct access to the views of the login_launch_version_four_fragment layout, so
 * callers read fields instead of calling findViewById. The static inflate and bind methods pass
 * this layout id to the data binding library, which builds a concrete binding for the inflated or
 * given root. That binding's constructor receives each view it looked up and stores it in a public
 * final field here. The overloads without a component argument forward the default component from
 * DataBindingUtil to the overloads that take one.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.lib_common.widget.ImmerseGroup;
import com.chaos.superapp.R;

/**
 * Abstract holder whose view fields are fixed at construction; a subclass supplies the views and
 * the rebinding behaviour inherited from ViewDataBinding.
 */
public abstract class LoginLaunchVersionFourFragmentBinding extends ViewDataBinding {
  /**
   * Each field is final and set once, so it keeps pointing at the view tree this binding was
   * created for; a freshly inflated layout needs a new binding.
   */
  @NonNull
  public final TextView agreement1;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ImageView checkedIv;

  @NonNull
  public final TextView facebook;

  @NonNull
  public final TextView google;

  @NonNull
  public final ImageView igvLine;

  @NonNull
  public final ImageView igvLogo;

  @NonNull
  public final ImageView igvTopBg;

  @NonNull
  public final ImageView igvTopPoint;

  @NonNull
  public final ImageView skip;

  @NonNull
  public final TextView switchEnv;

  @NonNull
  public final TextView telegram;

  @NonNull
  public final ImmerseGroup topContainer;

  @NonNull
  public final TextView txtLastLogin;

  @NonNull
  public final TextView txtOtherLogin;

  @NonNull
  public final TextView txtRecommendUsed;

  @NonNull
  public final TextView txtSlogan;

  @NonNull
  public final TextView txtSmsLogin;

  @NonNull
  public final TextView txtSmsLoginSelect;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View vLastLogin;

  @NonNull
  public final View vRecommendUsed;

  @NonNull
  public final TextView wechat;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the other arguments are assigned to
   * same-named fields, so a subclass must pass views in exactly this parameter order.
   */
  protected LoginLaunchVersionFourFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreement1, ConstraintLayout bottomContainer,
      ImageView checkedIv, TextView facebook, TextView google, ImageView igvLine,
      ImageView igvLogo, ImageView igvTopBg, ImageView igvTopPoint, ImageView skip,
      TextView switchEnv, TextView telegram, ImmerseGroup topContainer, TextView txtLastLogin,
      TextView txtOtherLogin, TextView txtRecommendUsed, TextView txtSlogan, TextView txtSmsLogin,
      TextView txtSmsLoginSelect, TextView txtSubtitle, TextView txtTitle, View vLastLogin,
      View vRecommendUsed, TextView wechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement1 = agreement1;
    this.bottomContainer = bottomContainer;
    this.checkedIv = checkedIv;
    this.facebook = facebook;
    this.google = google;
    this.igvLine = igvLine;
    this.igvLogo = igvLogo;
    this.igvTopBg = igvTopBg;
    this.igvTopPoint = igvTopPoint;
    this.skip = skip;
    this.switchEnv = switchEnv;
    this.telegram = telegram;
    this.topContainer = topContainer;
    this.txtLastLogin = txtLastLogin;
    this.txtOtherLogin = txtOtherLogin;
    this.txtRecommendUsed = txtRecommendUsed;
    this.txtSlogan = txtSlogan;
    this.txtSmsLogin = txtSmsLogin;
    this.txtSmsLoginSelect = txtSmsLoginSelect;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
    this.vLastLogin = vLastLogin;
    this.vRecommendUsed = vRecommendUsed;
    this.wechat = wechat;
  }

  /**
   * With attachToRoot false the parent only supplies layout params for the root; with true the
   * inflated root is also added to it.
   */
  @NonNull
  public static LoginLaunchVersionFourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginLaunchVersionFourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.login_launch_version_four_fragment and returns the binding
    // the library created for that root, typed as this class.
    return ViewDataBinding.<LoginLaunchVersionFourFragmentBinding>inflateInternal(inflater, R.layout.login_launch_version_four_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the two-argument overload passes null and false, so no parent
   * layout params are applied to the root.
   */
  @NonNull
  public static LoginLaunchVersionFourFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginLaunchVersionFourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginLaunchVersionFourFragmentBinding>inflateInternal(inflater, R.layout.login_launch_version_four_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated view, which is expected to be the root of this layout because the
   * layout id is sent along with it.
   */
  public static LoginLaunchVersionFourFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginLaunchVersionFourFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the static ViewDataBinding.bind with this layout id and casts the result to
    // this type.
    return (LoginLaunchVersionFourFragmentBinding)bind(component, view, R.layout.login_launch_version_four_fragment);
  }
}
