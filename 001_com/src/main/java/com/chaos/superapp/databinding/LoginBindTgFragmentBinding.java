/*
 * Declares the typed view fields of the login_bind_tg_fragment layout and the static ways to
 * create a binding for it. Each inflate overload ends in a variant that takes an explicit binding
 * component and passes R.layout.login_bind_tg_fragment to ViewDataBinding.inflateInternal. Each
 * bind overload ends in the inherited bind with that same layout id. This class only holds view
 * references; the dirty flag and rebind scheduling are handled in LoginBindTgFragmentBindingImpl.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.lib_common.widget.ImmerseGroup;
import com.chaos.superapp.R;

/**
 * Abstract, so every instance is a subclass such as LoginBindTgFragmentBindingImpl. The nine view
 * fields are final and each is assigned once in the constructor below.
 */
public abstract class LoginBindTgFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView igvLogo;

  @NonNull
  public final ImageView igvLogoTg;

  @NonNull
  public final ImageView skip;

  @NonNull
  public final ImmerseGroup topContainer;

  @NonNull
  public final TextView txtBind;

  @NonNull
  public final TextView txtBindNot;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtSlogan;

  @NonNull
  public final TextView txtTitle;

  /**
   * Subclasses must pass the views in exactly this parameter order, because each argument is
   * stored by position. _localFieldCount goes straight to ViewDataBinding as the number of
   * observed fields.
   */
  protected LoginBindTgFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igvLogo, ImageView igvLogoTg, ImageView skip, ImmerseGroup topContainer,
      TextView txtBind, TextView txtBindNot, TextView txtContent, TextView txtSlogan,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.igvLogo = igvLogo;
    this.igvLogoTg = igvLogoTg;
    this.skip = skip;
    this.topContainer = topContainer;
    this.txtBind = txtBind;
    this.txtBindNot = txtBindNot;
    this.txtContent = txtContent;
    this.txtSlogan = txtSlogan;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LoginBindTgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component held by DataBindingUtil, so callers of the non-deprecated overloads
    // never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBindTgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument variant below. The layout id is
    // fixed, so the result is always built from login_bind_tg_fragment.
    return ViewDataBinding.<LoginBindTgFragmentBinding>inflateInternal(inflater, R.layout.login_bind_tg_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBindTgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBindTgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<LoginBindTgFragmentBinding>inflateInternal(inflater, R.layout.login_bind_tg_fragment, null, false, component);
  }

  public static LoginBindTgFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBindTgFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, so this cast assumes view is the root of
    // login_bind_tg_fragment.
    return (LoginBindTgFragmentBinding)bind(component, view, R.layout.login_bind_tg_fragment);
  }
}
