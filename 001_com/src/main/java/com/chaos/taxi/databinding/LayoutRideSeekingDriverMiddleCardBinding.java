/*
 * Declares the inflate and bind entry points for the layout_ride_seeking_driver_middle_card
 * layout. Each overload without a component passes DataBindingUtil's default component to its
 * component-taking twin. Those twins hand the layout id to ViewDataBinding, which builds the
 * concrete binding. The class holds no view fields, so callers reach the views through getRoot().
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

/**
 * Data-binding base for layout_ride_seeking_driver_middle_card.xml: one final field per view with an id, no variables.
 */
public abstract class LayoutRideSeekingDriverMiddleCardBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots the base class tracks; the concrete
   * subclass passes 0.
   */
  protected LayoutRideSeekingDriverMiddleCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutRideSeekingDriverMiddleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRideSeekingDriverMiddleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view, and the
    // view is not added to it.
    return ViewDataBinding.<LayoutRideSeekingDriverMiddleCardBinding>inflateInternal(inflater, R.layout.layout_ride_seeking_driver_middle_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRideSeekingDriverMiddleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRideSeekingDriverMiddleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout's own root size attributes produce no layout parameters, and the
    // view stays detached until the caller adds it somewhere.
    return ViewDataBinding.<LayoutRideSeekingDriverMiddleCardBinding>inflateInternal(inflater, R.layout.layout_ride_seeking_driver_middle_card, null, false, component);
  }

  /**
   * view must be the root of a view inflated from this layout.
   */
  public static LayoutRideSeekingDriverMiddleCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRideSeekingDriverMiddleCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type.
    return (LayoutRideSeekingDriverMiddleCardBinding)bind(component, view, R.layout.layout_ride_seeking_driver_middle_card);
  }
}
