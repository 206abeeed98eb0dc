/*
 * Declares the data-binding base for item_super_coupon_buy, holding its two BLTextView children.
 * It routes every inflate and bind call through ViewDataBinding with that layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take the component as Object.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;

public abstract class ItemSuperCouponBuyBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView tvDeliveryCouponName;

  @NonNull
  public final BLTextView tvDeliveryCouponTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the two views arrive already found by
   * the subclass.
   */
  protected ItemSuperCouponBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView tvDeliveryCouponName, BLTextView tvDeliveryCouponTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeliveryCouponName = tvDeliveryCouponName;
    this.tvDeliveryCouponTitle = tvDeliveryCouponTitle;
  }

  public static ItemSuperCouponBuyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ItemSuperCouponBuyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Unlike the view-binding classes, attaching is left to inflateInternal, which honors
    // attachToRoot itself.
    return ViewDataBinding.<ItemSuperCouponBuyBinding>inflateInternal(inflater, R.layout.item_super_coupon_buy, root, attachToRoot, component);
  }

  public static ItemSuperCouponBuyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ItemSuperCouponBuyBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and no attach, so the root gets no layout params from a container.
    return ViewDataBinding.<ItemSuperCouponBuyBinding>inflateInternal(inflater, R.layout.item_super_coupon_buy, null, false, component);
  }

  public static ItemSuperCouponBuyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ItemSuperCouponBuyBinding bind(View view, Object component) {
    // ViewDataBinding.bind returns the binding for this layout id, and the result is cast here;
    // the view must be a root inflated from item_super_coupon_buy.
    return (ItemSuperCouponBuyBinding)bind(component, view, R.layout.item_super_coupon_buy);
  }
}
