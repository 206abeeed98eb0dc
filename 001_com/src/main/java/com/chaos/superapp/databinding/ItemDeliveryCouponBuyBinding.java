/*
 * Declares the data-binding type for item_delivery_coupon_buy, exposing two BLTextView children
 * and leaving construction to a subclass. Every static factory ends in the data-binding library.
 * inflate overloads without a component use DataBindingUtil.getDefaultComponent(), and those with
 * a component pass it to ViewDataBinding.inflateInternal with this layout's ID. bind delegates to
 * ViewDataBinding.bind with the same layout ID and casts the result.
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
import com.noober.background.view.BLTextView;

public abstract class ItemDeliveryCouponBuyBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView tvDeliveryCouponName;

  @NonNull
  public final BLTextView tvDeliveryCouponTitle;

  /**
   * _localFieldCount is passed to ViewDataBinding, which uses it for the number of observable
   * fields this binding tracks.
   */
  protected ItemDeliveryCouponBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView tvDeliveryCouponName, BLTextView tvDeliveryCouponTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeliveryCouponName = tvDeliveryCouponName;
    this.tvDeliveryCouponTitle = tvDeliveryCouponTitle;
  }

  @NonNull
  public static ItemDeliveryCouponBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers without a custom one can inflate with a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ItemDeliveryCouponBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID tells the library which layout to inflate and which binding to create for it.
    return ViewDataBinding.<ItemDeliveryCouponBuyBinding>inflateInternal(inflater, R.layout.item_delivery_coupon_buy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeliveryCouponBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ItemDeliveryCouponBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the inflated view has no parent and no
    // parent-derived layout params.
    return ViewDataBinding.<ItemDeliveryCouponBuyBinding>inflateInternal(inflater, R.layout.item_delivery_coupon_buy, null, false, component);
  }

  public static ItemDeliveryCouponBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as a plain Object.
   */
  @Deprecated
  public static ItemDeliveryCouponBuyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID lets the library select the binding for this view; the cast expects that
    // binding to be of this type.
    return (ItemDeliveryCouponBuyBinding)bind(component, view, R.layout.item_delivery_coupon_buy);
  }
}
