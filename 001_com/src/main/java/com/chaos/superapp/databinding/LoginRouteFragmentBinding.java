/*
 * Exposes login_route_fragment through a binding that names no views, so callers reach only the
 * root through the base class. Its static factories either inflate the layout or wrap an existing
 * view from it, each passing R.layout.login_route_fragment to ViewDataBinding. The overloads
 * without a component fill in DataBindingUtil's default component.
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
 * Binding of login_route_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class LoginRouteFragmentBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout exposes none; the field count goes straight to the
   * base class.
   */
  protected LoginRouteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoginRouteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginRouteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginRouteFragmentBinding>inflateInternal(inflater, R.layout.login_route_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginRouteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginRouteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<LoginRouteFragmentBinding>inflateInternal(inflater, R.layout.login_route_fragment, null, false, component);
  }

  public static LoginRouteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginRouteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (LoginRouteFragmentBinding)bind(component, view, R.layout.login_route_fragment);
  }
}
