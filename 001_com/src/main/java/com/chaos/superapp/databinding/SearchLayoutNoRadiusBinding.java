/*
 * Inflates or wraps the search_layout_no_radius layout and returns its binding. The layout exposes
 * no views by id, so the binding gives access only to the root view held by ViewDataBinding. Every
 * overload passes that same layout id to the ViewDataBinding helpers.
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
 * Binding of search_layout_no_radius: one field per view the screen code reaches through its binding.
 */
public abstract class SearchLayoutNoRadiusBinding extends ViewDataBinding {
  /**
   * No view fields to fill: only the component, root and field count go to the parent.
   */
  protected SearchLayoutNoRadiusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static SearchLayoutNoRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutNoRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchLayoutNoRadiusBinding>inflateInternal(inflater, R.layout.search_layout_no_radius, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static SearchLayoutNoRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutNoRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchLayoutNoRadiusBinding>inflateInternal(inflater, R.layout.search_layout_no_radius, null, false, component);
  }

  /**
   * The view must be the root of an inflated search_layout_no_radius layout, because the overload
   * below casts the result to this type.
   */
  public static SearchLayoutNoRadiusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLayoutNoRadiusBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchLayoutNoRadiusBinding)bind(component, view, R.layout.search_layout_no_radius);
  }
}
