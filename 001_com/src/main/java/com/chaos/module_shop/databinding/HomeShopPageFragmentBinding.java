/*
 * Declares the seven typed view fields of the shop page fragment layout and the static entry
 * points that inflate or bind it. Overloads without a component forward to their counterparts with
 * DataBindingUtil's default component, which pass this layout's id to inflateInternal. bind
 * follows the same route for a view that already exists. A concrete subclass fills the fields once
 * through the protected constructor, and the fields never change after that.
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
 * Binding for R.layout.home_shop_page_fragment: one field per view id the screen reads.
 */
public abstract class HomeShopPageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final android.widget.ImageView homeBackIv;

  /**
   * Typed as plain View, so only View methods are available without a cast; search and layMessage
   * are the same.
   */
  @NonNull
  public final android.view.View redPointMessage;

  @NonNull
  public final android.view.View search;

  @NonNull
  public final android.widget.ImageView ivCamera;

  @NonNull
  public final android.view.View layMessage;

  /**
   * The parameters arrive in the same order as the fields, and the subclass passes its mapped
   * slots in that order.
   */
  protected HomeShopPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager.widget.ViewPager viewpager,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      android.widget.ImageView homeBackIv,
      android.view.View redPointMessage,
      android.view.View search,
      android.widget.ImageView ivCamera,
      android.view.View layMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpager = viewpager;
    this.magicIndicator = magicIndicator;
    this.homeBackIv = homeBackIv;
    this.redPointMessage = redPointMessage;
    this.search = search;
    this.ivCamera = ivCamera;
    this.layMessage = layMessage;
  }

  @NonNull
  public static HomeShopPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeShopPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the new view is not added to root, but root still supplies its
    // layout params.
    return ViewDataBinding.<HomeShopPageFragmentBinding>inflateInternal(inflater, R.layout.home_shop_page_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeShopPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeShopPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<HomeShopPageFragmentBinding>inflateInternal(inflater, R.layout.home_shop_page_fragment, null, false, component);
  }

  public static HomeShopPageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeShopPageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view was inflated from this layout.
    return (HomeShopPageFragmentBinding)bind(component, view, R.layout.home_shop_page_fragment);
  }
}
