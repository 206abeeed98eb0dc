/*
 * Declares the view fields for the logistics tracking layout (a line view, a tab indicator and a
 * view pager) and offers static inflate and bind factories. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.logistics_tracking_fragment. The bind overloads
 * end in the library's bind for that same layout id. The non-deprecated forms supply
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. A concrete subclass fills the
 * fields from its mapped view array.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.chaos.module_shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LogisticsTrackingFragmentBinding extends ViewDataBinding {

  @NonNull
  public final View line;

  @NonNull
  public final MagicIndicator magicIndicatorTab;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Subclasses pass views already found in the inflated tree. The fields are final, so they are
   * set once here and never reassigned.
   */
  protected LogisticsTrackingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, MagicIndicator magicIndicatorTab, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.magicIndicatorTab = magicIndicatorTab;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LogisticsTrackingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LogisticsTrackingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.logistics_tracking_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LogisticsTrackingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LogisticsTrackingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, so the caller must add the
    // root view to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.logistics_tracking_fragment, null, false, component);
  }

  public static LogisticsTrackingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogisticsTrackingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from logistics_tracking_fragment; the layout id
    // tells the library which binding to create.
    return (LogisticsTrackingFragmentBinding)bind(component, view, R.layout.logistics_tracking_fragment);
  }
}
