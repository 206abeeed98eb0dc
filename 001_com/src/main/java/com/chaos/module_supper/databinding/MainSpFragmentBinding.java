/*
 * Typed holder for the main_sp_fragment layout, exposing its TabLayout and NoScrollViewPager as
 * final fields. Callers get instances only through the static inflate and bind methods, which pass
 * the layout id to ViewDataBinding; MainSpFragmentBindingImpl finds the two views and passes them
 * into the protected constructor. The shorter overloads supply DataBindingUtil's default component
 * and forward to the deprecated ones that take it explicitly.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.lib_common.widget.NoScrollViewPager;
import com.chaos.module_supper.R;
import com.google.android.material.tabs.TabLayout;

public abstract class MainSpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Only subclasses call this, passing views already located in the inflated tree; both fields are
   * final, so they keep pointing at the same views for the life of the binding.
   */
  protected MainSpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MainSpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainSpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainSpFragmentBinding>inflateInternal(inflater, R.layout.main_sp_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainSpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainSpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root is created detached, so it gets layout params
    // from a container only when a caller adds it to one.
    return ViewDataBinding.<MainSpFragmentBinding>inflateInternal(inflater, R.layout.main_sp_fragment, null, false, component);
  }

  public static MainSpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainSpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainSpFragmentBinding)bind(component, view, R.layout.main_sp_fragment);
  }
}
