/*
 * Gives typed access to the tab indicator and the ViewPager of the fragment_transfer_limit_main
 * layout. It also provides static ways to inflate or bind that layout. The inflate overloads with
 * a component argument call ViewDataBinding.inflateInternal with
 * R.layout.fragment_transfer_limit_main, and the bind overloads call ViewDataBinding.bind. The
 * overloads without a component argument delegate to those, passing
 * DataBindingUtil.getDefaultComponent().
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
 * Exposes the views of fragment_transfer_limit_main.
 */
public abstract class FragmentTransferLimitMainBinding extends ViewDataBinding {
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicatorTab;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Subclasses call this with the MagicIndicator and ViewPager already looked up from the inflated
   * view tree.
   */
  protected FragmentTransferLimitMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicatorTab,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicatorTab = magicIndicatorTab;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTransferLimitMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, which is where
    // the layout id is applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferLimitMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransferLimitMainBinding>inflateInternal(inflater, R.layout.fragment_transfer_limit_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransferLimitMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so layout params from a parent are not applied
    // and the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferLimitMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTransferLimitMainBinding>inflateInternal(inflater, R.layout.fragment_transfer_limit_main, null, false, component);
  }

  public static FragmentTransferLimitMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferLimitMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the layout id R.layout.fragment_transfer_limit_main matches the
    // layout that view was inflated from.
    return (FragmentTransferLimitMainBinding)bind(component, view, R.layout.fragment_transfer_limit_main);
  }
}
