/*
 * Gives typed entry points to fragment_loan_route, which exposes no view fields. Each inflate
 * overload ends in inflateInternal with this layout id, and each bind overload wraps a view
 * already inflated from it. The shorter forms supply DataBindingUtil's default component before
 * delegating.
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
 * Exposes the views of fragment_loan_route.
 */
public abstract class FragmentLoanRouteBinding extends ViewDataBinding {

  /**
   * _localFieldCount sets how many observable fields the base class tracks.
   */
  protected FragmentLoanRouteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLoanRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When given, root supplies layout parameters, and if attachToRoot is true it also becomes the
   * parent of the inflated tree.
   */
  @NonNull
  @Deprecated
  public static FragmentLoanRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoanRouteBinding>inflateInternal(inflater, R.layout.fragment_loan_route, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoanRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and false, the tree stays detached.
   */
  @NonNull
  @Deprecated
  public static FragmentLoanRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoanRouteBinding>inflateInternal(inflater, R.layout.fragment_loan_route, null, false, component);
  }

  public static FragmentLoanRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout, and the result is cast to this type.
   */
  @Deprecated
  public static FragmentLoanRouteBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoanRouteBinding)bind(component, view, R.layout.fragment_loan_route);
  }
}
