/*
 * Binding for the home menu layout, exposing its RecyclerView. Each inflate overload ends in
 * inflateInternal with R.layout.sp_home_menu_fragment, with or without a parent and component.
 * Each bind overload resolves the binding for an existing view tree against that same layout id.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chaos.module_supper.R;

/**
 * Binding for R.layout.sp_home_menu_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class SpHomeMenuFragmentBinding extends ViewDataBinding {
  /**
   * Set once by the constructor. It is marked NonNull, so the layout is expected to provide the
   * view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the field count and the RecyclerView it found by id.
   */
  protected SpHomeMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SpHomeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component before calling the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpHomeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpHomeMenuFragmentBinding>inflateInternal(inflater, R.layout.sp_home_menu_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpHomeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpHomeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means the root gets no parent layout parameters.
    return ViewDataBinding.<SpHomeMenuFragmentBinding>inflateInternal(inflater, R.layout.sp_home_menu_fragment, null, false, component);
  }

  public static SpHomeMenuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpHomeMenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result; the view must be this layout's root.
    return (SpHomeMenuFragmentBinding)bind(component, view, R.layout.sp_home_menu_fragment);
  }
}
