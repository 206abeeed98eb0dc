/*
 * Keeps the tab bar, title and pager of group_order_fragment as public final fields and supplies
 * static factories for the binding. Overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads, which pass the layout id to
 * ViewDataBinding.inflateInternal. bind looks up the binding of an existing root view.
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
 * Data-binding base for group_order_fragment.xml: one final field per view with an id, no variables.
 */
public abstract class GroupOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The subclass calls this with the views already cast. The arguments are in the same order as
   * the fields: tabLayout, titleTv, viewPager.
   */
  protected GroupOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView titleTv, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  @NonNull
  public static GroupOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupOrderFragmentBinding>inflateInternal(inflater, R.layout.group_order_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GroupOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root's layout params are left unset until it is placed in
    // a container.
    return ViewDataBinding.<GroupOrderFragmentBinding>inflateInternal(inflater, R.layout.group_order_fragment, null, false, component);
  }

  public static GroupOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupOrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a group_order_fragment layout, because the cast assumes the
    // binding found for it has this type.
    return (GroupOrderFragmentBinding)bind(component, view, R.layout.group_order_fragment);
  }
}
