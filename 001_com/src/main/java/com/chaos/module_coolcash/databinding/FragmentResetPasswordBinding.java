/*
 * Gives typed access to five views of the reset-password layout, two ImageViews and three
 * TextViews. Static factories either inflate that layout or bind a view already inflated from it.
 * The shortcut overloads supply DataBindingUtil's default component and fall through to the
 * deprecated overloads that name R.layout.fragment_reset_password. The protected constructor only
 * stores the views, so a subclass must find them in the tree before calling it.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Exposes the views of fragment_reset_password.
 */
public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  /**
   * All five view fields are final, so a new view tree needs a new binding instance.
   */
  @NonNull
  public final android.widget.ImageView ivCall;

  @NonNull
  public final android.widget.ImageView ivPhone;

  @NonNull
  public final android.widget.TextView tvModifyType;

  @NonNull
  public final android.widget.TextView tvPasswordTips;

  @NonNull
  public final android.widget.TextView tvPhoneNumber;

  /**
   * Parameters follow alphabetical field order; the three TextViews share a type, so a swapped
   * argument still compiles and binds the wrong view.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCall,
      android.widget.ImageView ivPhone,
      android.widget.TextView tvModifyType,
      android.widget.TextView tvPasswordTips,
      android.widget.TextView tvPhoneNumber) {
    // _localFieldCount is passed straight to ViewDataBinding, which sizes its table of watched
    // observables by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCall = ivCall;
    this.ivPhone = ivPhone;
    this.tvModifyType = tvModifyType;
    this.tvPasswordTips = tvPasswordTips;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last stored with DataBindingUtil.setDefaultComponent, which is null if
    // none was stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends layout params to the inflated view, and attachToRoot decides whether
    // the view is also added to it, as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, layout_ attributes on the layout's root are not applied until the
    // caller adds the view to a container.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_reset_password rather than a fresh one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of that layout; the library picks the binding class
    // from the layout id given here.
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }
}
