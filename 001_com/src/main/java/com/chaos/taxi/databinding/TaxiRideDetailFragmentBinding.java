/*
 * Declares the view fields of the ride detail fragment layout and the static calls that create a
 * binding for it. inflate builds the view tree from R.layout.taxi_ride_detail_fragment, and bind
 * wraps an existing root of that layout. Both go through ViewDataBinding, which creates the
 * concrete subclass. That subclass's constructor hands every view to the constructor here, which
 * stores each one in its final field. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;
import com.chaos.taxi.common.ui.BannerView;
import com.chaos.taxi.common.ui.CustomIndicatorView;
import com.chaos.taxi.common.ui.ShadowView;
import com.chaos.taxi.order.widget.AdvertiseView;
import com.chaos.taxi.ride.widget.RideRateView;

/**
 * Fields are public and final, so callers reach views directly, and a binding's views never change
 * after construction.
 */
public abstract class TaxiRideDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final AdvertiseView advertiseView;

  @NonNull
  public final BannerView bannerView;

  /**
   * A ConstraintLayout Barrier is a helper used to position other views, not a visible widget.
   */
  @NonNull
  public final Barrier barrierStatus;

  @NonNull
  public final TextView btnBackRide;

  @NonNull
  public final TextView btnCallRide;

  @NonNull
  public final TextView btnCustomerService;

  @NonNull
  public final ShadowView btnFeedback;

  @NonNull
  public final ShadowView btnFeedback2;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnRepeatRide;

  @NonNull
  public final ShadowView btnSecurity;

  @NonNull
  public final ShadowView btnSecurity2;

  @NonNull
  public final ConstraintLayout clBetween;

  @NonNull
  public final ConstraintLayout clBetweenCancel;

  @NonNull
  public final CustomIndicatorView indicator;

  @NonNull
  public final ImageView ivOrderCopy;

  @NonNull
  public final LinearLayout layoutPayStatus;

  /**
   * The separator fields are typed as plain View, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineMiddle1;

  @NonNull
  public final View lineTop;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final RideRateView rideRateView;

  /**
   * In this layout the scroll container sits inside the root ConstraintLayout rather than being
   * the root itself.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView title07Price;

  @NonNull
  public final TextView title08;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoTitle;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * tvOriginPrice, tvPayStatus and tvSpecialPrice are AppCompatTextView while the other text
   * fields are TextView, which exposes AppCompat text methods on these three without a cast.
   */
  @NonNull
  public final AppCompatTextView tvOriginPrice;

  @NonNull
  public final TextView tvOriginPriceTitle;

  @NonNull
  public final TextView tvPayContent;

  @NonNull
  public final AppCompatTextView tvPayStatus;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final AppCompatTextView tvSpecialPrice;

  @NonNull
  public final TextView tvSpecialPriceTitle;

  @NonNull
  public final TextView txtTitleOrderCancel;

  @NonNull
  public final TextView txtTitleOrderCancelDriver;

  /**
   * All 39 view arguments are positional and follow the field declaration order. A subclass that
   * swaps two views of the same type, such as two of the four ShadowView buttons, compiles but
   * stores the wrong views in those fields.
   */
  protected TaxiRideDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addressLayout, AdvertiseView advertiseView,
      BannerView bannerView, Barrier barrierStatus, TextView btnBackRide, TextView btnCallRide,
      TextView btnCustomerService, ShadowView btnFeedback, ShadowView btnFeedback2, TextView btnPay,
      TextView btnRepeatRide, ShadowView btnSecurity, ShadowView btnSecurity2,
      ConstraintLayout clBetween, ConstraintLayout clBetweenCancel, CustomIndicatorView indicator,
      ImageView ivOrderCopy, LinearLayout layoutPayStatus, View lineBottom, View lineMiddle1,
      View lineTop, FrameLayout mapFragmentContainer, RideRateView rideRateView,
      NestedScrollView scrollContainer, TextView title07Price, TextView title08, TextView tvDate,
      TextView tvOrderNo, TextView tvOrderNoTitle, TextView tvOrderStatus,
      AppCompatTextView tvOriginPrice, TextView tvOriginPriceTitle, TextView tvPayContent,
      AppCompatTextView tvPayStatus, TextView tvReason, AppCompatTextView tvSpecialPrice,
      TextView tvSpecialPriceTitle, TextView txtTitleOrderCancel,
      TextView txtTitleOrderCancelDriver) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.advertiseView = advertiseView;
    this.bannerView = bannerView;
    this.barrierStatus = barrierStatus;
    this.btnBackRide = btnBackRide;
    this.btnCallRide = btnCallRide;
    this.btnCustomerService = btnCustomerService;
    this.btnFeedback = btnFeedback;
    this.btnFeedback2 = btnFeedback2;
    this.btnPay = btnPay;
    this.btnRepeatRide = btnRepeatRide;
    this.btnSecurity = btnSecurity;
    this.btnSecurity2 = btnSecurity2;
    this.clBetween = clBetween;
    this.clBetweenCancel = clBetweenCancel;
    this.indicator = indicator;
    this.ivOrderCopy = ivOrderCopy;
    this.layoutPayStatus = layoutPayStatus;
    this.lineBottom = lineBottom;
    this.lineMiddle1 = lineMiddle1;
    this.lineTop = lineTop;
    this.mapFragmentContainer = mapFragmentContainer;
    this.rideRateView = rideRateView;
    this.scrollContainer = scrollContainer;
    this.title07Price = title07Price;
    this.title08 = title08;
    this.tvDate = tvDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoTitle = tvOrderNoTitle;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOriginPrice = tvOriginPrice;
    this.tvOriginPriceTitle = tvOriginPriceTitle;
    this.tvPayContent = tvPayContent;
    this.tvPayStatus = tvPayStatus;
    this.tvReason = tvReason;
    this.tvSpecialPrice = tvSpecialPrice;
    this.tvSpecialPriceTitle = tvSpecialPriceTitle;
    this.txtTitleOrderCancel = txtTitleOrderCancel;
    this.txtTitleOrderCancelDriver = txtTitleOrderCancelDriver;
  }

  @NonNull
  public static TaxiRideDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters, leaving the caller to add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxiRideDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here: inflateInternal inflates the layout id with the given parent
    // and attach flag, and returns the binding typed through the generic parameter.
    return ViewDataBinding.<TaxiRideDetailFragmentBinding>inflateInternal(inflater, R.layout.taxi_ride_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TaxiRideDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxiRideDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree without parent layout
    // parameters.
    return ViewDataBinding.<TaxiRideDetailFragmentBinding>inflateInternal(inflater, R.layout.taxi_ride_detail_fragment, null, false, component);
  }

  /**
   * view must be the root of a taxi_ride_detail_fragment layout; the library's bind returns the
   * base type, so the overload below casts it.
   */
  public static TaxiRideDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxiRideDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TaxiRideDetailFragmentBinding)bind(component, view, R.layout.taxi_ride_detail_fragment);
  }
}
