/*
 * Holds final references to the views of layout taxi_ride_fragment. inflate builds a new view tree
 * from that layout, and bind wraps a tree inflated elsewhere. The component-free overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call into
 * ViewDataBinding. Instances come from a subclass such as TaxiRideFragmentBindingImpl, which finds
 * the views and passes them to the protected constructor.
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;
import com.chaos.taxi.common.ui.BannerView;
import com.chaos.taxi.common.ui.CustomIndicatorView;
import com.chaos.taxi.common.ui.ShadowView;
import com.chaos.taxi.order.widget.AdvertiseView;
import com.chaos.taxi.ride.widget.OngoingRideInfoView;
import com.chaos.taxi.ride.widget.RideMiddleCardView;
import com.chaos.taxi.ride.widget.SeekingRideInfoView;

public abstract class TaxiRideFragmentBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor from its matching parameter; no null check is
   * made there.
   */
  @NonNull
  public final AdvertiseView advertiseView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ShadowView btnFeedback;

  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final AppCompatTextView btnNavigation;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView btnResetLocation;

  @NonNull
  public final ShadowView btnSecurity;

  @NonNull
  public final CustomIndicatorView indicator;

  /**
   * Here ivBack is a ShadowView, while TaxiRideEndPayFragmentBinding types ivBack as ImageView.
   * Code shared by both screens cannot treat the two fields as one type.
   */
  @NonNull
  public final ShadowView ivBack;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ShadowView lyNavigation;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final OngoingRideInfoView ongoingRideInfoView;

  @NonNull
  public final RideMiddleCardView rideMiddleCardView;

  @NonNull
  public final SeekingRideInfoView seekingRideInfoView;

  @NonNull
  public final ShadowView shadow;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDiscount;

  /**
   * The 19 view parameters are matched by position against the casts in
   * TaxiRideFragmentBindingImpl. Same-type neighbours such as the ShadowView arguments would swap
   * silently if reordered.
   */
  protected TaxiRideFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvertiseView advertiseView, BannerView bannerView, ShadowView btnFeedback,
      ConstraintLayout btnLayout, AppCompatTextView btnNavigation, ImageView btnRefresh,
      ImageView btnResetLocation, ShadowView btnSecurity, CustomIndicatorView indicator,
      ShadowView ivBack, ConstraintLayout llBottom, ShadowView lyNavigation,
      FrameLayout mapFragmentContainer, OngoingRideInfoView ongoingRideInfoView,
      RideMiddleCardView rideMiddleCardView, SeekingRideInfoView seekingRideInfoView,
      ShadowView shadow, TextView tvAddress, AppCompatTextView tvDiscount) {
    // The subclass passes 0 as the local field count because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.advertiseView = advertiseView;
    this.bannerView = bannerView;
    this.btnFeedback = btnFeedback;
    this.btnLayout = btnLayout;
    this.btnNavigation = btnNavigation;
    this.btnRefresh = btnRefresh;
    this.btnResetLocation = btnResetLocation;
    this.btnSecurity = btnSecurity;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.lyNavigation = lyNavigation;
    this.mapFragmentContainer = mapFragmentContainer;
    this.ongoingRideInfoView = ongoingRideInfoView;
    this.rideMiddleCardView = rideMiddleCardView;
    this.seekingRideInfoView = seekingRideInfoView;
    this.shadow = shadow;
    this.tvAddress = tvAddress;
    this.tvDiscount = tvDiscount;
  }

  @NonNull
  public static TaxiRideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the tree to root only when attachToRoot is true and root is non-null; otherwise root
    // only informs layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxiRideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.taxi_ride_fragment and returns its binding typed as this class.
    return ViewDataBinding.<TaxiRideFragmentBinding>inflateInternal(inflater, R.layout.taxi_ride_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TaxiRideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxiRideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is created with no parent and not attached; the caller places getRoot() into a
    // container.
    return ViewDataBinding.<TaxiRideFragmentBinding>inflateInternal(inflater, R.layout.taxi_ride_fragment, null, false, component);
  }

  /**
   * Wraps an existing view inflated from taxi_ride_fragment instead of inflating a new one.
   */
  public static TaxiRideFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxiRideFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding is built for the view; the cast depends on it being
    // R.layout.taxi_ride_fragment.
    return (TaxiRideFragmentBinding)bind(component, view, R.layout.taxi_ride_fragment);
  }
}
