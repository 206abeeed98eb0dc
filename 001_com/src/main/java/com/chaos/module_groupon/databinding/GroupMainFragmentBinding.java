/*
 * Holds typed references to the TabLayout and the NoScrollViewPager in group_main_fragment, plus
 * the static methods that inflate the layout or wrap an existing root. Overloads without a
 * component take DataBindingUtil's default and delegate, ending in inflateInternal or
 * ViewDataBinding.bind with this layout's id.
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
 * Data-binding base for group_main_fragment.xml: one final field per view with an id, no variables.
 */
public abstract class GroupMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final com.chaos.lib_common.widget.NoScrollViewPager viewPager;

  /**
   * Subclasses pass the two views found in the inflated tree; both fields are final and fixed for
   * the binding's lifetime.
   */
  protected GroupMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, com.chaos.lib_common.widget.NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller adds the
   * returned root.
   */
  @NonNull
  public static GroupMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupMainFragmentBinding>inflateInternal(inflater, R.layout.group_main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GroupMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root with its own layout
    // parameters.
    return ViewDataBinding.<GroupMainFragmentBinding>inflateInternal(inflater, R.layout.group_main_fragment, null, false, component);
  }

  public static GroupMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding for group_main_fragment; the cast assumes the view is that
    // layout's root.
    return (GroupMainFragmentBinding)bind(component, view, R.layout.group_main_fragment);
  }
}
