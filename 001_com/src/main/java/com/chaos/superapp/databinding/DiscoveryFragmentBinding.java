/*
 * Declares the data-binding type for the discovery_fragment layout: a title bar exposed through
 * its own LayoutTitleBarDeliveryBinding, a MagicIndicator and a ViewPager. Each static factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.discovery_fragment. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(). DiscoveryFragmentBindingImpl
 * supplies the concrete behaviour.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.chaos.superapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DiscoveryFragmentBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a single view, so the title bar's own children are reached
   * through it.
   */
  @NonNull
  public final LayoutTitleBarDeliveryBinding layoutTitleBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewpager;

  protected DiscoveryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarDeliveryBinding layoutTitleBar, MagicIndicator magicIndicator,
      ViewPager viewpager) {
    // The fields are assigned once here from the subclass and, being final, never change
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static DiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoveryFragmentBinding>inflateInternal(inflater, R.layout.discovery_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned unattached.
    return ViewDataBinding.<DiscoveryFragmentBinding>inflateInternal(inflater, R.layout.discovery_fragment, null, false, component);
  }

  public static DiscoveryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoveryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from discovery_fragment, so the library returns
    // this layout's binding.
    return (DiscoveryFragmentBinding)bind(component, view, R.layout.discovery_fragment);
  }
}
