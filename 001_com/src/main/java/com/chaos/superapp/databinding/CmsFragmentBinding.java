/*
 * Holds the two parts of cms_fragment that screen code uses: a CMSPluginView and a nested
 * TaskCountDownLayoutBinding for an included layout. The constructor sets both once. The static
 * inflate overloads inflate R.layout.cms_fragment through inflateInternal, and the bind overloads
 * wrap an existing root. Overloads without a component fall back to DataBindingUtil's default.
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
 * Binding of cms_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class CmsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.chaos.module_common_business.cms.view.CMSPluginView cmsPluginV;

  /**
   * This is a binding rather than a view, so the included layout's own views are reached through
   * its fields.
   */
  @NonNull
  public final com.chaos.module_common_business.databinding.TaskCountDownLayoutBinding layoutFloatingLayout;

  /**
   * Subclasses pass the plugin view and an already-built binding for the included layout, in that
   * order.
   */
  protected CmsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.chaos.module_common_business.cms.view.CMSPluginView cmsPluginV,
      com.chaos.module_common_business.databinding.TaskCountDownLayoutBinding layoutFloatingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmsPluginV = cmsPluginV;
    this.layoutFloatingLayout = layoutFloatingLayout;
  }

  @NonNull
  public static CmsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmsFragmentBinding>inflateInternal(inflater, R.layout.cms_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CmsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and its root layout_ attributes are
    // not applied yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmsFragmentBinding>inflateInternal(inflater, R.layout.cms_fragment, null, false, component);
  }

  public static CmsFragmentBinding bind(@NonNull View view) {
    // The view must be an inflated cms_fragment root, since that layout id decides which binding
    // class is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CmsFragmentBinding)bind(component, view, R.layout.cms_fragment);
  }
}
