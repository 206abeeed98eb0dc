/*
 * Exposes a ViewPager and a MagicIndicator from the commission layout as final fields fixed at
 * construction. Instances come from inflate, which loads my_commission_fragment with or without a
 * parent. They also come from bind, which wraps an already inflated view of that layout. Overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * variants, which call ViewDataBinding.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * Binding for R.layout.my_commission_fragment: one field per view id the screen reads.
 */
public abstract class MyCommissionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The two views are
   * stored before the constructor returns.
   */
  protected MyCommissionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager.widget.ViewPager viewPager,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
  }

  /**
   * With attachToRoot true the root is added to root; with false the parent only supplies layout
   * params.
   */
  @NonNull
  public static MyCommissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCommissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyCommissionFragmentBinding>inflateInternal(inflater, R.layout.my_commission_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  public static MyCommissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCommissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyCommissionFragmentBinding>inflateInternal(inflater, R.layout.my_commission_fragment, null, false, component);
  }

  /**
   * Expects a view inflated from my_commission_fragment and uses the default component.
   */
  public static MyCommissionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCommissionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the returned binding exposes viewPager and
    // magicIndicator directly.
    return (MyCommissionFragmentBinding)bind(component, view, R.layout.my_commission_fragment);
  }
}
