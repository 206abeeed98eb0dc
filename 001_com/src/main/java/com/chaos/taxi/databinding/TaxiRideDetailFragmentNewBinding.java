/*
 * Holds typed references to the views of the taxi_ride_detail_fragment_new layout, one public
 * final field per view with an id, and offers static inflate and bind entry points that return a
 * ready instance. The class is abstract. Each entry point goes through ViewDataBinding, which
 * builds the concrete subclass for this layout id and hands the located views to the protected
 * constructor. No binding variables are declared, so callers can read the fields as soon as they
 * have an instance.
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
 * Every field is assigned once in the constructor and never reassigned, so a field keeps pointing
 * at the same view for the whole life of an instance.
 */
public abstract class TaxiRideDetailFragmentNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final AdvertiseView advertiseView;

  @NonNull
  public final BannerView bannerView;

  /**
   * A ConstraintLayout Barrier draws nothing; it only supplies an edge, set by the views it
   * references, that other constrained views can line up against.
   */
  @NonNull
  public final Barrier barrierStatus;

  @NonNull
  public final AppCompatTextView btnBackRide;

  @NonNull
  public final TextView btnCallRide;

  @NonNull
  public final AppCompatTextView btnCustomerService;

  /**
   * btnFeedback and btnFeedback2, like btnSecurity and btnSecurity2, are separate views with
   * separate ids, so a change made through one field leaves its pair as it was.
   */
  @NonNull
  public final ShadowView btnFeedback;

  @NonNull
  public final ShadowView btnFeedback2;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final AppCompatTextView btnRepeatRide;

  @NonNull
  public final ShadowView btnSecurity;

  @NonNull
  public final ShadowView btnSecurity2;

  @NonNull
  public final AppCompatTextView btnTip;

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
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineMiddle1;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final ShadowView rideButton;

  @NonNull
  public final RideRateView rideRateView;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LinearLayout taxiToolbar;

  @NonNull
  public final ImageView taxiToolbarBack;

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
   * Views arrive in the same alphabetical order as the fields. A subclass must pass them in
   * exactly this order, because parameters of the same type, such as the many TextViews, are not
   * told apart by the compiler, and a swap would bind the wrong view without any error.
   */
  protected TaxiRideDetailFragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressLayout, AdvertiseView advertiseView, BannerView bannerView,
      Barrier barrierStatus, AppCompatTextView btnBackRide, TextView btnCallRide,
      AppCompatTextView btnCustomerService, ShadowView btnFeedback, ShadowView btnFeedback2,
      ImageView btnMore, TextView btnPay, AppCompatTextView btnRepeatRide, ShadowView btnSecurity,
      ShadowView btnSecurity2, AppCompatTextView btnTip, ConstraintLayout clBetween,
      ConstraintLayout clBetweenCancel, CustomIndicatorView indicator, ImageView ivOrderCopy,
      LinearLayout layoutPayStatus, View lineMiddle1, FrameLayout mapFragmentContainer,
      ShadowView rideButton, RideRateView rideRateView, NestedScrollView scrollContainer,
      LinearLayout taxiToolbar, ImageView taxiToolbarBack, TextView title07Price,
      TextView title08, TextView tvDate, TextView tvOrderNo, TextView tvOrderNoTitle,
      TextView tvOrderStatus, AppCompatTextView tvOriginPrice, TextView tvOriginPriceTitle,
      TextView tvPayContent, AppCompatTextView tvPayStatus, TextView tvReason,
      AppCompatTextView tvSpecialPrice, TextView tvSpecialPriceTitle, TextView txtTitleOrderCancel,
      TextView txtTitleOrderCancelDriver) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields
    // from it.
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
    this.btnMore = btnMore;
    this.btnPay = btnPay;
    this.btnRepeatRide = btnRepeatRide;
    this.btnSecurity = btnSecurity;
    this.btnSecurity2 = btnSecurity2;
    this.btnTip = btnTip;
    this.clBetween = clBetween;
    this.clBetweenCancel = clBetweenCancel;
    this.indicator = indicator;
    this.ivOrderCopy = ivOrderCopy;
    this.layoutPayStatus = layoutPayStatus;
    this.lineMiddle1 = lineMiddle1;
    this.mapFragmentContainer = mapFragmentContainer;
    this.rideButton = rideButton;
    this.rideRateView = rideRateView;
    this.scrollContainer = scrollContainer;
    this.taxiToolbar = taxiToolbar;
    this.taxiToolbarBack = taxiToolbarBack;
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
  public static TaxiRideDetailFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is whatever DataBindingUtil.setDefaultComponent
    // last stored and may be null. When attachToRoot is false, root only supplies layout
    // parameters for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaxiRideDetailFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overload lets a caller pass an explicit component. inflateInternal inflates the layout
    // through DataBindingUtil and returns the binding created for its root.
    return ViewDataBinding.<TaxiRideDetailFragmentNewBinding>inflateInternal(inflater, R.layout.taxi_ride_detail_fragment_new, root, attachToRoot, component);
  }

  @NonNull
  public static TaxiRideDetailFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root element are not turned into
    // layout parameters until the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaxiRideDetailFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, the same as the one-argument overload, but with the caller's
    // component.
    return ViewDataBinding.<TaxiRideDetailFragmentNewBinding>inflateInternal(inflater, R.layout.taxi_ride_detail_fragment_new, null, false, component);
  }

  public static TaxiRideDetailFragmentNewBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxiRideDetailFragmentNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed here asks the mapper for the binding class of
    // this layout.
    return (TaxiRideDetailFragmentNewBinding)bind(component, view, R.layout.taxi_ride_detail_fragment_new);
  }
}
