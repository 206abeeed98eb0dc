/*
 * Declares twenty-two typed view fields for the store details discount layout, plus static entry
 * points that inflate or bind it through the data-binding runtime. Overloads without a component
 * argument fetch DataBindingUtil.getDefaultComponent and forward to their deprecated twins. The
 * twins hand R.layout.widget_store_details_discount to inflateInternal or to the runtime bind. The
 * protected constructor assigns every field once, so a subclass must supply each view in parameter
 * order.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.superapp.R;
import com.chaos.superapp.home.view.StoreCouponAvailableView;
import com.chaos.superapp.home.view.StoreCouponGetView;
import com.chaos.superapp.home.view.StoreDeliveryCouponBuyView;
import com.chaos.superapp.home.view.StoreSuperCouponBuyView;

public abstract class WidgetStoreDetailsDiscountBinding extends ViewDataBinding {
  @NonNull
  public final TextView alert;

  /**
   * A ConstraintLayout Barrier only positions the views constrained to it and draws nothing
   * itself.
   */
  @NonNull
  public final Barrier barrierPromotion;

  /**
   * This field, clDeliveryCouponBuy, clStoreCouponGet and clSuperCouponGet use the app's own store
   * coupon view classes. Their setters therefore come from those types, not from this binding.
   */
  @NonNull
  public final StoreCouponAvailableView clAvailableCoupon;

  @NonNull
  public final StoreDeliveryCouponBuyView clDeliveryCouponBuy;

  /**
   * clDiscountMain receives slot 0, the layout root, in the Impl.
   */
  @NonNull
  public final ConstraintLayout clDiscountMain;

  @NonNull
  public final ConstraintLayout clStoreCoupon;

  @NonNull
  public final StoreCouponGetView clStoreCouponGet;

  @NonNull
  public final StoreSuperCouponBuyView clSuperCouponGet;

  @NonNull
  public final TextView delivery;

  @NonNull
  public final ImageView expandIv;

  /**
   * A HorizontalScrollView accepts only one direct child.
   */
  @NonNull
  public final HorizontalScrollView hsStoreCoupon;

  @NonNull
  public final ImageView ivStoreCouponLogo;

  @NonNull
  public final LablesView labelsPromotion;

  /**
   * lineDelivery and viewHolder are typed as plain View, so only View methods apply without a
   * cast.
   */
  @NonNull
  public final View lineDelivery;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateCount;

  @NonNull
  public final ConstraintLayout shopInfoLayout;

  /**
   * tvLateToPay is an AppCompatTextView, the only text field here not typed as plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvLateToPay;

  @NonNull
  public final View viewHolder;

  @NonNull
  public final TextView workHour;

  /**
   * Parameters follow field-name order. _localFieldCount counts the observed fields the subclass
   * tracks, and the Impl passes 0.
   */
  protected WidgetStoreDetailsDiscountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alert, Barrier barrierPromotion,
      StoreCouponAvailableView clAvailableCoupon, StoreDeliveryCouponBuyView clDeliveryCouponBuy,
      ConstraintLayout clDiscountMain, ConstraintLayout clStoreCoupon,
      StoreCouponGetView clStoreCouponGet, StoreSuperCouponBuyView clSuperCouponGet, TextView delivery,
      ImageView expandIv, HorizontalScrollView hsStoreCoupon, ImageView ivStoreCouponLogo,
      LablesView labelsPromotion, View lineDelivery, ImageView logo, TextView merchantName,
      TextView rate, TextView rateCount, ConstraintLayout shopInfoLayout,
      AppCompatTextView tvLateToPay, View viewHolder, TextView workHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alert = alert;
    this.barrierPromotion = barrierPromotion;
    this.clAvailableCoupon = clAvailableCoupon;
    this.clDeliveryCouponBuy = clDeliveryCouponBuy;
    this.clDiscountMain = clDiscountMain;
    this.clStoreCoupon = clStoreCoupon;
    this.clStoreCouponGet = clStoreCouponGet;
    this.clSuperCouponGet = clSuperCouponGet;
    this.delivery = delivery;
    this.expandIv = expandIv;
    this.hsStoreCoupon = hsStoreCoupon;
    this.ivStoreCouponLogo = ivStoreCouponLogo;
    this.labelsPromotion = labelsPromotion;
    this.lineDelivery = lineDelivery;
    this.logo = logo;
    this.merchantName = merchantName;
    this.rate = rate;
    this.rateCount = rateCount;
    this.shopInfoLayout = shopInfoLayout;
    this.tvLateToPay = tvLateToPay;
    this.viewHolder = viewHolder;
    this.workHour = workHour;
  }

  @NonNull
  public static WidgetStoreDetailsDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetStoreDetailsDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding class the runtime builds, and the generic call casts the
    // result to this type.
    return ViewDataBinding.<WidgetStoreDetailsDiscountBinding>inflateInternal(inflater, R.layout.widget_store_details_discount, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetStoreDetailsDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetStoreDetailsDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and the
    // caller must add it itself.
    return ViewDataBinding.<WidgetStoreDetailsDiscountBinding>inflateInternal(inflater, R.layout.widget_store_details_discount, null, false, component);
  }

  public static WidgetStoreDetailsDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetStoreDetailsDiscountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a widget_store_details_discount layout.
    return (WidgetStoreDetailsDiscountBinding)bind(component, view, R.layout.widget_store_details_discount);
  }
}
