/*
 * Binding for the discover layout: a CMSPluginView, a load-failure LinearLayout with a refresh
 * TextView, and an included layout exposed as a TaskCountDownLayoutBinding. Inflation goes through
 * inflateInternal with R.layout.sp_discover_fragment, and bind resolves against the same id. The
 * non-deprecated overloads fill in the default component.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.chaos.module_common_business.cms.view.CMSPluginView;
import com.chaos.module_common_business.databinding.TaskCountDownLayoutBinding;
import com.chaos.module_supper.R;

/**
 * Binding for R.layout.sp_discover_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class SpDiscoverFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CMSPluginView cmsPluginV;

  /**
   * A nested binding created on the included layout's root view, so its own fields reach into that
   * layout.
   */
  @NonNull
  public final TaskCountDownLayoutBinding layoutFloatingLayout;

  /**
   * Held as a LinearLayout, so the layout must declare that class, or a subclass of it, for
   * load_fail_layout.
   */
  @NonNull
  public final LinearLayout loadFailLayout;

  /**
   * Filled from slot 4 of the subclass's map.
   */
  @NonNull
  public final TextView refreshBtn;

  /**
   * The parameter order follows slots 1 to 4 as the subclass assigns them.
   */
  protected SpDiscoverFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CMSPluginView cmsPluginV, TaskCountDownLayoutBinding layoutFloatingLayout, LinearLayout loadFailLayout, TextView refreshBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmsPluginV = cmsPluginV;
    this.layoutFloatingLayout = layoutFloatingLayout;
    this.loadFailLayout = loadFailLayout;
    this.refreshBtn = refreshBtn;
  }

  @NonNull
  public static SpDiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpDiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is attached to root only when attachToRoot is true.
    return ViewDataBinding.<SpDiscoverFragmentBinding>inflateInternal(inflater, R.layout.sp_discover_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpDiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpDiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated detached.
    return ViewDataBinding.<SpDiscoverFragmentBinding>inflateInternal(inflater, R.layout.sp_discover_fragment, null, false, component);
  }

  public static SpDiscoverFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpDiscoverFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type.
    return (SpDiscoverFragmentBinding)bind(component, view, R.layout.sp_discover_fragment);
  }
}
