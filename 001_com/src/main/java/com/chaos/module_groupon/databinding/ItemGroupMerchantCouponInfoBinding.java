/*
 * Abstract data-binding type for the merchant coupon and group-buy info item. It exposes two
 * ConstraintLayout sections and four TextViews as public fields. Each static inflate and bind
 * method passes the layout id to ViewDataBinding. That call builds the concrete subclass,
 * ItemGroupMerchantCouponInfoBindingImpl in this document, which locates the six views and passes
 * them to the constructor. Overloads without a component argument use DataBindingUtil's default
 * component, and the deprecated ones take a component explicitly.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

/**
 * 商家优惠券与团购信息
 */
public abstract class ItemGroupMerchantCouponInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMerchantCouponInfo;

  @NonNull
  public final ConstraintLayout clMerchantProductInfo;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final TextView couponDes;

  @NonNull
  public final TextView group;

  @NonNull
  public final TextView groupDes;

  /**
   * Parameters come in field order, not in the slot order the subclass's id table uses. The
   * subclass reorders its array to match.
   */
  protected ItemGroupMerchantCouponInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMerchantCouponInfo,
      ConstraintLayout clMerchantProductInfo, TextView coupon, TextView couponDes,
      TextView group, TextView groupDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMerchantCouponInfo = clMerchantCouponInfo;
    this.clMerchantProductInfo = clMerchantProductInfo;
    this.coupon = coupon;
    this.couponDes = couponDes;
    this.group = group;
    this.groupDes = groupDes;
  }

  @NonNull
  public static ItemGroupMerchantCouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, the result is attached only when root is non-null and attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupMerchantCouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding create the concrete subclass registered for this
    // layout.
    return ViewDataBinding.<ItemGroupMerchantCouponInfoBinding>inflateInternal(inflater, R.layout.item_group_merchant_coupon_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupMerchantCouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupMerchantCouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes of the layout's root element are not applied.
    return ViewDataBinding.<ItemGroupMerchantCouponInfoBinding>inflateInternal(inflater, R.layout.item_group_merchant_coupon_info, null, false, component);
  }

  public static ItemGroupMerchantCouponInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupMerchantCouponInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, so the cast narrows it to this type.
    return (ItemGroupMerchantCouponInfoBinding)bind(component, view, R.layout.item_group_merchant_coupon_info);
  }
}
