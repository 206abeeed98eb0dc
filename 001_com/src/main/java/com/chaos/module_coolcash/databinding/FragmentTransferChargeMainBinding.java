/*
 * Exposes the two views of fragment_transfer_charge_main, a MagicIndicator from the magicindicator
 * library and a ViewPager, plus static factories. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads return the binding for
 * an already inflated view. This class does not link the indicator to the ViewPager; both are
 * plain references that a caller has to connect.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Exposes the views of fragment_transfer_charge_main.
 */
public abstract class FragmentTransferChargeMainBinding extends ViewDataBinding {
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicatorTab;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The indicator comes first and the pager second. The shown subclass reads them from slots 1 and
   * 2 and passes 0 for _localFieldCount.
   */
  protected FragmentTransferChargeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicatorTab,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicatorTab = magicIndicatorTab;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTransferChargeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot false, the parent only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferChargeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate forms end here or in the null-parent overload, and they differ only in
    // parent and attach flag.
    return ViewDataBinding.<FragmentTransferChargeMainBinding>inflateInternal(inflater, R.layout.fragment_transfer_charge_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransferChargeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferChargeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the view detached, so its root layout params are up to the caller.
    return ViewDataBinding.<FragmentTransferChargeMainBinding>inflateInternal(inflater, R.layout.fragment_transfer_charge_main, null, false, component);
  }

  public static FragmentTransferChargeMainBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_transfer_charge_main, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferChargeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout id to the base bind makes the cast to FragmentTransferChargeMainBinding
    // hold.
    return (FragmentTransferChargeMainBinding)bind(component, view, R.layout.fragment_transfer_charge_main);
  }
}
