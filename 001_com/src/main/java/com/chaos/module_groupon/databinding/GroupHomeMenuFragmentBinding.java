/*
 * Exposes the single RecyclerView of group_home_menu_fragment, plus the static methods that
 * inflate that layout or wrap an existing root in this binding type. The overloads without a
 * component fetch DataBindingUtil's default component and forward. Every path ends in
 * inflateInternal or ViewDataBinding.bind with this layout's id.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

/**
 * Data-binding base for group_home_menu_fragment.xml: one final field per view with an id, no variables.
 */
public abstract class GroupHomeMenuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Subclasses pass the RecyclerView they found in the inflated tree; it is stored once and never
   * replaced.
   */
  protected GroupHomeMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the
   * returned root itself.
   */
  @NonNull
  public static GroupHomeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupHomeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupHomeMenuFragmentBinding>inflateInternal(inflater, R.layout.group_home_menu_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GroupHomeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupHomeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root's layout_ attributes are not resolved, so the caller must attach
    // the returned root with suitable parameters.
    return ViewDataBinding.<GroupHomeMenuFragmentBinding>inflateInternal(inflater, R.layout.group_home_menu_fragment, null, false, component);
  }

  public static GroupHomeMenuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupHomeMenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for group_home_menu_fragment; the cast assumes the view is
    // that layout's root.
    return (GroupHomeMenuFragmentBinding)bind(component, view, R.layout.group_home_menu_fragment);
  }
}
