/*
 * Holds the forgetTv and rememberTv text views of fragment_pwd_change_mer. It provides static
 * factories that create the binding by inflating that layout or by binding a view already inflated
 * from it. Overloads that take no component forward DataBindingUtil's default component to the
 * deprecated overloads, which pass the layout id to ViewDataBinding.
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
 * Exposes the views of fragment_pwd_change_mer.
 */
public abstract class FragmentPwdChangeMerBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView forgetTv;

  @NonNull
  public final android.widget.TextView rememberTv;

  /**
   * Both views are TextViews, so a subclass that swaps forgetTv and rememberTv still compiles, and
   * the argument order must match the field order.
   */
  protected FragmentPwdChangeMerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView forgetTv,
      android.widget.TextView rememberTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetTv = forgetTv;
    this.rememberTv = rememberTv;
  }

  @NonNull
  public static FragmentPwdChangeMerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdChangeMerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise a non-null root only
    // supplies layout params.
    return ViewDataBinding.<FragmentPwdChangeMerBinding>inflateInternal(inflater, R.layout.fragment_pwd_change_mer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPwdChangeMerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdChangeMerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPwdChangeMerBinding>inflateInternal(inflater, R.layout.fragment_pwd_change_mer, null, false, component);
  }

  public static FragmentPwdChangeMerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPwdChangeMerBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view instead of inflating, and casts the result for this layout id.
    return (FragmentPwdChangeMerBinding)bind(component, view, R.layout.fragment_pwd_change_mer);
  }
}
