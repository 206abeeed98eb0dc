/*
 * Declares the inflate and bind entry points for the map_location_view layout. The overloads
 * without a component pass DataBindingUtil's default component to their twins. Those twins give
 * ViewDataBinding the layout id, and it builds the concrete binding. No view fields exist, so
 * callers work with getRoot().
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
 * Data-binding base for map_location_view.xml: one final field per view with an id, no variables.
 */
public abstract class MapLocationViewBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 for _localFieldCount because nothing in the layout is observed.
   */
  protected MapLocationViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MapLocationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which stays null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapLocationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only lends layout parameters when attachToRoot is false; with true, the new view is
    // added to it.
    return ViewDataBinding.<MapLocationViewBinding>inflateInternal(inflater, R.layout.map_location_view, root, attachToRoot, component);
  }

  @NonNull
  public static MapLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapLocationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view comes back detached and without layout parameters from its XML root.
    return ViewDataBinding.<MapLocationViewBinding>inflateInternal(inflater, R.layout.map_location_view, null, false, component);
  }

  public static MapLocationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapLocationViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from map_location_view for this binding type to apply.
    return (MapLocationViewBinding)bind(component, view, R.layout.map_location_view);
  }
}
