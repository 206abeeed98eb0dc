/*
 * Holds a typed, non-null reference to each view with an id in the taxi_ride_pay_fragment layout,
 * so a screen can reach those views without looking them up. The static inflate methods build the
 * layout from scratch, and the bind methods attach to a view that was already inflated from it.
 * Every path ends in ViewDataBinding, which creates the concrete subclass. That subclass supplies
 * the views through the protected constructor. The views fall into a top bar, an unpaid block, a
 * paid block and a loading block with an animation and a label.
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.taxi.R;

/**
 * Abstract because the view lookup and binding logic live in the subclass; callers only read the
 * public final fields.
 */
public abstract class TaxiRidePayFragmentBinding extends ViewDataBinding {
  /**
   * Each field is set exactly once in the constructor and never reassigned, so a reference stays
   * valid for the life of the binding.
   */
  @NonNull
  public final TextView btnBill;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnRideDetail;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivPaidRideStatus;

  @NonNull
  public final ConstraintLayout paidContainer;

  @NonNull
  public final LinearLayout payLoading;

  @NonNull
  public final LottieAnimationView payLoadingLottie;

  @NonNull
  public final TextView payLoadingTv;

  @NonNull
  public final TextView tvAbAHint;

  @NonNull
  public final TextView tvAbAInfo;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvChoosePayWay;

  @NonNull
  public final TextView tvChoosePayWayTitle;

  @NonNull
  public final TextView tvCouponTip;

  @NonNull
  public final TextView tvCouponTip2;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPaidExchangePrice;

  @NonNull
  public final TextView tvPaidExchangeRate;

  @NonNull
  public final TextView tvPaidPrice;

  @NonNull
  public final TextView tvPaidPricePrefix;

  @NonNull
  public final TextView tvPaidRideStatus;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvUnPaidExchangePrice;

  @NonNull
  public final TextView tvUnPaidExchangeRate;

  @NonNull
  public final TextView tvUnpaidPrice;

  @NonNull
  public final TextView tvUnpaidPricePrefix;

  @NonNull
  public final TextView tvUnpaidRideStatus;

  @NonNull
  public final ConstraintLayout unpaidContainer;

  /**
   * Parameters arrive in a fixed order that the subclass must match one for one. Most are
   * TextViews, so swapping two would still compile and silently wire the wrong widget to a field.
   */
  protected TaxiRidePayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBill, TextView btnPay, TextView btnRideDetail, ConstraintLayout clTop,
      ImageView ivBack, ImageView ivCash, ImageView ivCustomerService, ImageView ivPaidRideStatus,
      ConstraintLayout paidContainer, LinearLayout payLoading, LottieAnimationView payLoadingLottie,
      TextView payLoadingTv, TextView tvAbAHint, TextView tvAbAInfo, TextView tvCash,
      TextView tvChoosePayWay, TextView tvChoosePayWayTitle, TextView tvCouponTip,
      TextView tvCouponTip2, TextView tvOriginPrice, TextView tvPaidExchangePrice,
      TextView tvPaidExchangeRate, TextView tvPaidPrice, TextView tvPaidPricePrefix,
      TextView tvPaidRideStatus, TextView tvPayStatus, TextView tvPayWay,
      TextView tvUnPaidExchangePrice, TextView tvUnPaidExchangeRate, TextView tvUnpaidPrice,
      TextView tvUnpaidPricePrefix, TextView tvUnpaidRideStatus, ConstraintLayout unpaidContainer) {
    // Must run first: it stores the binding component and root view and sizes the observed-field
    // tracking from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBill = btnBill;
    this.btnPay = btnPay;
    this.btnRideDetail = btnRideDetail;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivCash = ivCash;
    this.ivCustomerService = ivCustomerService;
    this.ivPaidRideStatus = ivPaidRideStatus;
    this.paidContainer = paidContainer;
    this.payLoading = payLoading;
    this.payLoadingLottie = payLoadingLottie;
    this.payLoadingTv = payLoadingTv;
    this.tvAbAHint = tvAbAHint;
    this.tvAbAInfo = tvAbAInfo;
    this.tvCash = tvCash;
    this.tvChoosePayWay = tvChoosePayWay;
    this.tvChoosePayWayTitle = tvChoosePayWayTitle;
    this.tvCouponTip = tvCouponTip;
    this.tvCouponTip2 = tvCouponTip2;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPaidExchangePrice = tvPaidExchangePrice;
    this.tvPaidExchangeRate = tvPaidExchangeRate;
    this.tvPaidPrice = tvPaidPrice;
    this.tvPaidPricePrefix = tvPaidPricePrefix;
    this.tvPaidRideStatus = tvPaidRideStatus;
    this.tvPayStatus = tvPayStatus;
    this.tvPayWay = tvPayWay;
    this.tvUnPaidExchangePrice = tvUnPaidExchangePrice;
    this.tvUnPaidExchangeRate = tvUnPaidExchangeRate;
    this.tvUnpaidPrice = tvUnpaidPrice;
    this.tvUnpaidPricePrefix = tvUnpaidPricePrefix;
    this.tvUnpaidRideStatus = tvUnpaidRideStatus;
    this.unpaidContainer = unpaidContainer;
  }

  /**
   * Delegates to the four-argument overload with the application-wide default binding component;
   * root may be null, in which case attachToRoot has no parent to attach to.
   */
  @NonNull
  public static TaxiRidePayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.taxi_ride_pay_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static TaxiRidePayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.taxi_ride_pay_fragment under root and returns the binding
    // created for that layout, typed through the explicit generic argument.
    return ViewDataBinding.<TaxiRidePayFragmentBinding>inflateInternal(inflater, R.layout.taxi_ride_pay_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container until the caller adds the view.
   */
  @NonNull
  public static TaxiRidePayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.taxi_ride_pay_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TaxiRidePayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which matches the parentless overload above.
    return ViewDataBinding.<TaxiRidePayFragmentBinding>inflateInternal(inflater, R.layout.taxi_ride_pay_fragment, null, false, component);
  }

  /**
   * The view must be the root of an already inflated taxi_ride_pay_fragment layout; the default
   * component is used.
   */
  public static TaxiRidePayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static TaxiRidePayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the matching binding class; the cast then narrows
    // the result to this type.
    return (TaxiRidePayFragmentBinding)bind(component, view, R.layout.taxi_ride_pay_fragment);
  }
}
