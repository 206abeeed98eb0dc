/*
 * Wraps the taxi_order_fragment_new layout so callers get typed references to its views instead of
 * looking each one up by id. Callers use the static inflate or bind factories, which hand the
 * layout id to the ViewDataBinding machinery. That machinery builds a concrete subclass, and the
 * subclass passes every located view up through the protected constructor into the public final
 * fields. The included uncompleted-order layout is exposed as its own nested binding, not as a
 * plain view. Once the binding is built, the fields never change, so a reference can be kept for
 * the life of the view tree.
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.taxi.R;
import com.chaos.taxi.common.ui.BannerView;
import com.chaos.taxi.common.ui.CustomIndicatorView;
import com.chaos.taxi.common.ui.ShadowView;
import com.chaos.taxi.common.ui.SkeletonLayout;
import com.chaos.taxi.order.widget.AdvertiseView;

/**
 * Abstract so that only the concrete subclass decides where each view comes from. This type fixes
 * the public field set and the factory entry points that callers rely on.
 */
public abstract class TaxiOrderFragmentNewBinding extends ViewDataBinding {
  /**
   * Every field is marked non-null, so callers may use any of them without a null check once the
   * layout has been inflated or bound.
   */
  @NonNull
  public final ShadowView addressContainer;

  @NonNull
  public final AdvertiseView advertiseView;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ConstraintLayout baseLayout;

  /**
   * Typed as a plain View because nothing beyond the base View API is exposed for it; the same
   * holds for bgHomeBusiness and shadow.
   */
  @NonNull
  public final View bgCardTop;

  @NonNull
  public final View bgHomeBusiness;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final CoordinatorLayout bottomCoordinatorLayout;

  @NonNull
  public final NestedScrollView bottomSheetContainer;

  @NonNull
  public final ImageView btnCarType;

  @NonNull
  public final AppCompatTextView btnCollect;

  @NonNull
  public final TextView btnEndAddress1;

  @NonNull
  public final ShadowView btnFeedback;

  @NonNull
  public final TextView btnOrder;

  @NonNull
  public final ShadowView btnSecurity;

  @NonNull
  public final TextView btnStartAddress;

  @NonNull
  public final ShadowView btnWaypoint;

  /**
   * Holds the list of car choices; its adapter and layout manager are not set here, so the owning
   * screen must attach them before items appear.
   */
  @NonNull
  public final RecyclerView carRecyclerview;

  @NonNull
  public final SkeletonLayout carTypeContainer;

  @NonNull
  public final ConstraintLayout couponContainer;

  @NonNull
  public final ConstraintLayout endAddress1EditContainer;

  @NonNull
  public final CustomIndicatorView indicator;

  @NonNull
  public final ImageView ivAddressBusinessSetting;

  @NonNull
  public final ImageView ivAddressHomeSetting;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCarType;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivEndAddress1Clear;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ConstraintLayout mapButton;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final ImageView newFlagCoupon;

  @NonNull
  public final ImageView newFlagPoint;

  @NonNull
  public final LinearLayout paymentMethodContainer;

  @NonNull
  public final View shadow;

  @NonNull
  public final LinearLayout startAddressEditContainer;

  @NonNull
  public final AppCompatTextView tvAddressBusiness;

  @NonNull
  public final AppCompatTextView tvAddressHome;

  @NonNull
  public final TextView tvCarCapacity;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final AppCompatTextView tvEndAddress1;

  @NonNull
  public final TextView tvInstantDiscount;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPlatformDiscount;

  @NonNull
  public final TextView tvPlatformTip;

  @NonNull
  public final TextView tvPlatformTip2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvStartAddress;

  /**
   * Typed as a binding rather than a view because the item_uncompleted_order layout is included
   * inside this one. Its views are reached through this object's own fields.
   */
  @NonNull
  public final ItemUncompletedOrderBinding uncompletedOrder;

  /**
   * Arguments are positional and follow the field order, not the layout's view order. A subclass
   * that swaps two arguments of the same type, for example two TextViews, compiles cleanly but
   * binds the wrong views.
   */
  protected TaxiOrderFragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowView addressContainer, AdvertiseView advertiseView, ConstraintLayout bannerContainer,
      BannerView bannerView, ConstraintLayout baseLayout, View bgCardTop, View bgHomeBusiness,
      LinearLayout bottomContainer, CoordinatorLayout bottomCoordinatorLayout,
      NestedScrollView bottomSheetContainer, ImageView btnCarType, AppCompatTextView btnCollect,
      TextView btnEndAddress1, ShadowView btnFeedback, TextView btnOrder, ShadowView btnSecurity,
      TextView btnStartAddress, ShadowView btnWaypoint, RecyclerView carRecyclerview,
      SkeletonLayout carTypeContainer, ConstraintLayout couponContainer,
      ConstraintLayout endAddress1EditContainer, CustomIndicatorView indicator,
      ImageView ivAddressBusinessSetting, ImageView ivAddressHomeSetting, ImageView ivBack,
      ImageView ivCarType, ImageView ivCoupon, ImageView ivEndAddress1Clear,
      ImageView ivPaymentMethod, ImageView ivReset, ConstraintLayout mapButton,
      FrameLayout mapFragmentContainer, LinearLayout menuContainer, ImageView newFlagCoupon,
      ImageView newFlagPoint, LinearLayout paymentMethodContainer, View shadow,
      LinearLayout startAddressEditContainer, AppCompatTextView tvAddressBusiness,
      AppCompatTextView tvAddressHome, TextView tvCarCapacity, TextView tvCarType, TextView tvCoupon,
      AppCompatTextView tvEndAddress1, TextView tvInstantDiscount, TextView tvPaymentMethod,
      TextView tvPlatformDiscount, TextView tvPlatformTip, TextView tvPlatformTip2, TextView tvPrice,
      TextView tvPriceType, TextView tvStartAddress, ItemUncompletedOrderBinding uncompletedOrder) {
    // _localFieldCount tells ViewDataBinding how many observed fields it must reserve listener
    // slots for, before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressContainer = addressContainer;
    this.advertiseView = advertiseView;
    this.bannerContainer = bannerContainer;
    this.bannerView = bannerView;
    this.baseLayout = baseLayout;
    this.bgCardTop = bgCardTop;
    this.bgHomeBusiness = bgHomeBusiness;
    this.bottomContainer = bottomContainer;
    this.bottomCoordinatorLayout = bottomCoordinatorLayout;
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnCarType = btnCarType;
    this.btnCollect = btnCollect;
    this.btnEndAddress1 = btnEndAddress1;
    this.btnFeedback = btnFeedback;
    this.btnOrder = btnOrder;
    this.btnSecurity = btnSecurity;
    this.btnStartAddress = btnStartAddress;
    this.btnWaypoint = btnWaypoint;
    this.carRecyclerview = carRecyclerview;
    this.carTypeContainer = carTypeContainer;
    this.couponContainer = couponContainer;
    this.endAddress1EditContainer = endAddress1EditContainer;
    this.indicator = indicator;
    this.ivAddressBusinessSetting = ivAddressBusinessSetting;
    this.ivAddressHomeSetting = ivAddressHomeSetting;
    this.ivBack = ivBack;
    this.ivCarType = ivCarType;
    this.ivCoupon = ivCoupon;
    this.ivEndAddress1Clear = ivEndAddress1Clear;
    this.ivPaymentMethod = ivPaymentMethod;
    this.ivReset = ivReset;
    this.mapButton = mapButton;
    this.mapFragmentContainer = mapFragmentContainer;
    this.menuContainer = menuContainer;
    this.newFlagCoupon = newFlagCoupon;
    this.newFlagPoint = newFlagPoint;
    this.paymentMethodContainer = paymentMethodContainer;
    this.shadow = shadow;
    this.startAddressEditContainer = startAddressEditContainer;
    this.tvAddressBusiness = tvAddressBusiness;
    this.tvAddressHome = tvAddressHome;
    this.tvCarCapacity = tvCarCapacity;
    this.tvCarType = tvCarType;
    this.tvCoupon = tvCoupon;
    this.tvEndAddress1 = tvEndAddress1;
    this.tvInstantDiscount = tvInstantDiscount;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPlatformDiscount = tvPlatformDiscount;
    this.tvPlatformTip = tvPlatformTip;
    this.tvPlatformTip2 = tvPlatformTip2;
    this.tvPrice = tvPrice;
    this.tvPriceType = tvPriceType;
    this.tvStartAddress = tvStartAddress;
    this.uncompletedOrder = uncompletedOrder;
  }

  /**
   * Preferred entry point. It fills in the library's default binding component, so callers never
   * deal with components.
   */
  @NonNull
  public static TaxiOrderFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component may be null when none was registered; the four-argument overload
    // accepts that.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static TaxiOrderFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout under parent, attaching it only when attachToParent is
    // true, then maps the result to this binding type.
    return ViewDataBinding.<TaxiOrderFragmentNewBinding>inflateInternal(inflater, R.layout.taxi_order_fragment_new, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so layout params from the root element are not applied until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static TaxiOrderFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TaxiOrderFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attach false means the returned root is detached and the caller
    // owns adding it to a hierarchy.
    return ViewDataBinding.<TaxiOrderFragmentNewBinding>inflateInternal(inflater, R.layout.taxi_order_fragment_new, null, false, component);
  }

  /**
   * Wraps an already inflated view tree instead of inflating a new one. The view must be the root
   * of a taxi_order_fragment_new layout for the cast below to hold.
   */
  public static TaxiOrderFragmentNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static TaxiOrderFragmentNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: the library picks the binding class from
    // R.layout.taxi_order_fragment_new, so passing the root of another layout does not give this
    // type.
    return (TaxiOrderFragmentNewBinding)bind(component, view, R.layout.taxi_order_fragment_new);
  }
}
