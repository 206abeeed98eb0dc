/*
 * Declares the typed view fields of the login_launch_fragment layout and the static ways to obtain
 * them. Besides text and image views, the layout holds a platform VideoView, a
 * GSYCommonVideoPlayer, a Banner and a ConstraintLayout Guideline. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.login_launch_fragment, and both bind overloads end
 * in the inherited bind with that id. LoginLaunchFragmentBindingImpl performs the lookup and
 * passes the views in.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.lib_common.widget.ImmerseGroup;
import com.chaos.module_common_business.view.GSYCommonVideoPlayer;
import com.chaos.superapp.R;
import com.youth.banner.Banner;

/**
 * Abstract, so instances are always subclasses. The twelve view fields are final and set once in
 * the constructor.
 */
public abstract class LoginLaunchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstFrame;

  /**
   * A Guideline is a ConstraintLayout positioning helper, held here like any other view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView igvDefault;

  @NonNull
  public final Banner logoBanner;

  @NonNull
  public final ImageView logoIgv;

  @NonNull
  public final VideoView logoVideo;

  @NonNull
  public final GSYCommonVideoPlayer logoVideoGsy;

  @NonNull
  public final ImageView skip;

  @NonNull
  public final TextView switchEnv;

  @NonNull
  public final ImmerseGroup topContainer;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtRegister;

  /**
   * Arguments are stored by position. Swapping two of the same type, such as txtLogin and
   * txtRegister, would compile and silently mix up the fields.
   */
  protected LoginLaunchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstFrame, Guideline guideline, ImageView igvDefault, Banner logoBanner,
      ImageView logoIgv, VideoView logoVideo, GSYCommonVideoPlayer logoVideoGsy, ImageView skip,
      TextView switchEnv, ImmerseGroup topContainer, TextView txtLogin, TextView txtRegister) {
    // _localFieldCount is handed unchanged to ViewDataBinding as the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstFrame = firstFrame;
    this.guideline = guideline;
    this.igvDefault = igvDefault;
    this.logoBanner = logoBanner;
    this.logoIgv = logoIgv;
    this.logoVideo = logoVideo;
    this.logoVideoGsy = logoVideoGsy;
    this.skip = skip;
    this.switchEnv = switchEnv;
    this.topContainer = topContainer;
    this.txtLogin = txtLogin;
    this.txtRegister = txtRegister;
  }

  @NonNull
  public static LoginLaunchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginLaunchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument paths end here, always with login_launch_fragment as the layout.
    return ViewDataBinding.<LoginLaunchFragmentBinding>inflateInternal(inflater, R.layout.login_launch_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginLaunchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginLaunchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root receives no layout params from a container.
    return ViewDataBinding.<LoginLaunchFragmentBinding>inflateInternal(inflater, R.layout.login_launch_fragment, null, false, component);
  }

  public static LoginLaunchFragmentBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from login_launch_fragment, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginLaunchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of login_launch_fragment; the inherited bind returns
    // the base ViewDataBinding type.
    return (LoginLaunchFragmentBinding)bind(component, view, R.layout.login_launch_fragment);
  }
}
