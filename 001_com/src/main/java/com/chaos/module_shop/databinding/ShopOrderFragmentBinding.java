/*
 * Holds typed references to the views of the order list layout: a ConstraintLayout bar with back
 * and share images and a title, then a MagicIndicator and a ViewPager. Every inflate and bind
 * overload reaches the data binding base class with R.layout.shop_order_fragment, and the
 * overloads that are not deprecated pass DataBindingUtil's default component. A concrete subclass
 * fills the final fields once through the protected constructor.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.chaos.module_shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ShopOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout barCl;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView orderTitleTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Arguments are stored in the order given. backIv and shareIv are both ImageViews, so a caller
   * that swaps them still compiles but exchanges the two images.
   */
  protected ShopOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, ConstraintLayout barCl, MagicIndicator magicIndicator,
      TextView orderTitleTv, ImageView shareIv, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.barCl = barCl;
    this.magicIndicator = magicIndicator;
    this.orderTitleTv = orderTitleTv;
    this.shareIv = shareIv;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ShopOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root immediately. False only borrows root for
    // layout parameters.
    return ViewDataBinding.<ShopOrderFragmentBinding>inflateInternal(inflater, R.layout.shop_order_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShopOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root has no parent layout parameters until the caller adds it
    // somewhere.
    return ViewDataBinding.<ShopOrderFragmentBinding>inflateInternal(inflater, R.layout.shop_order_fragment, null, false, component);
  }

  public static ShopOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopOrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopOrderFragmentBinding)bind(component, view, R.layout.shop_order_fragment);
  }
}
