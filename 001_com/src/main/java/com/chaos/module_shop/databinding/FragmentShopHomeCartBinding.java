/*
 * Gives typed access to the fragment_shop_home_cart layout: a MagicIndicator and a ViewPager, both
 * set once through the protected constructor. The inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The overloads without a component fill in DataBindingUtil's default.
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
 * Binding for R.layout.fragment_shop_home_cart: one field per view id the screen reads.
 */
public abstract class FragmentShopHomeCartBinding extends ViewDataBinding {
  /**
   * Indicator view taken from the magicIndicator id; pairing it with the pager is left to the code
   * that uses this binding.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  /**
   * Pager taken from the viewpager id.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * Only the subclass calls this, with the indicator first and the pager second, which is the
   * order of their slots.
   */
  protected FragmentShopHomeCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentShopHomeCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopHomeCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopHomeCartBinding>inflateInternal(inflater, R.layout.fragment_shop_home_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopHomeCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopHomeCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopHomeCartBinding>inflateInternal(inflater, R.layout.fragment_shop_home_cart, null, false, component);
  }

  public static FragmentShopHomeCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for fragment_shop_home_cart, so the view passed in has to come from
   * that layout.
   */
  @Deprecated
  public static FragmentShopHomeCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopHomeCartBinding)bind(component, view, R.layout.fragment_shop_home_cart);
  }
}
