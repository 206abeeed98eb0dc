/*
 * Declares the abstract binding type for item_ride_address2. It exposes no view fields and no
 * variables, only the root held by the base class. Its static inflate and bind factories route to
 * ViewDataBinding.inflateInternal or bind with R.layout.item_ride_address2. When no component is
 * given, they fill in DataBindingUtil.getDefaultComponent().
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
 * Data-binding base for item_ride_address2.xml: one final field per view with an id, no variables.
 */
public abstract class ItemRideAddress2Binding extends ViewDataBinding {
  /**
   * Only forwards to the base class; the subclass passes 0 observable fields.
   */
  protected ItemRideAddress2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates into the parent with the default component. With attachToRoot false, the parent only
   * supplies layout params.
   */
  @NonNull
  public static ItemRideAddress2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRideAddress2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRideAddress2Binding>inflateInternal(inflater, R.layout.item_ride_address2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root to a container
   * itself.
   */
  @NonNull
  public static ItemRideAddress2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRideAddress2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRideAddress2Binding>inflateInternal(inflater, R.layout.item_ride_address2, null, false, component);
  }

  /**
   * Wraps an existing view of this layout using the default component.
   */
  public static ItemRideAddress2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRideAddress2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding.
    return (ItemRideAddress2Binding)bind(component, view, R.layout.item_ride_address2);
  }
}
