/*
 * Holds final references to the views of layout taxi_ride_end_pay_fragment. Callers get an
 * instance in one of two ways: inflate builds a new view tree from that layout, and bind wraps a
 * tree that already exists. The class is abstract, so the object returned is a subclass such as
 * TaxiRideEndPayFragmentBindingImpl, which passes the located views to the protected constructor.
 * The overloads that take no component argument forward to the deprecated ones, supplying
 * DataBindingUtil.getDefaultComponent(), so every route ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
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

public abstract class TaxiRideEndPayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AdvertiseView advertiseView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final TextView btnBill;

  @NonNull
  public final ShadowView btnFeedback;

  @NonNull
  public final TextView btnGoPay;

  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final ShadowView btnSecurity;

  @NonNull
  public final ConstraintLayout clDriverInfo;

  @NonNull
  public final CustomIndicatorView indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDriverPicture;

  @NonNull
  public final AppCompatTextView ivService;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final TextView title07;

  @NonNull
  public final TextView title08;

  @NonNull
  public final TextView title08Price;

  @NonNull
  public final TextView title09;

  @NonNull
  public final TextView title09Price;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCarNo;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the field order the subclass uses when it casts its bindings array.
   * Two neighbouring TextView parameters swapped would compile and silently point one field at the
   * other view.
   */
  protected TaxiRideEndPayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvertiseView advertiseView, BannerView bannerView, TextView btnBill,
      ShadowView btnFeedback, TextView btnGoPay, ConstraintLayout btnLayout,
      ShadowView btnSecurity, ConstraintLayout clDriverInfo, CustomIndicatorView indicator,
      ImageView ivBack, ImageView ivDriverPicture, AppCompatTextView ivService, View line, View line2,
      ConstraintLayout llBottom, FrameLayout mapFragmentContainer, TextView title07, TextView title08,
      TextView title08Price, TextView title09, TextView title09Price, TextView tvCar, TextView tvCarNo,
      TextView tvCarType, TextView tvContent, TextView tvDriverName, TextView tvOrderNo,
      TextView tvPrice, AppCompatTextView tvScore, TextView tvTitle) {
    // The third argument is the count of observable local fields the binding tracks.
    // TaxiRideEndPayFragmentBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.advertiseView = advertiseView;
    this.bannerView = bannerView;
    this.btnBill = btnBill;
    this.btnFeedback = btnFeedback;
    this.btnGoPay = btnGoPay;
    this.btnLayout = btnLayout;
    this.btnSecurity = btnSecurity;
    this.clDriverInfo = clDriverInfo;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivDriverPicture = ivDriverPicture;
    this.ivService = ivService;
    this.line = line;
    this.line2 = line2;
    this.llBottom = llBottom;
    this.mapFragmentContainer = mapFragmentContainer;
    this.title07 = title07;
    this.title08 = title08;
    this.title08Price = title08Price;
    this.title09 = title09;
    this.title09Price = title09Price;
    this.tvCar = tvCar;
    this.tvCarNo = tvCarNo;
    this.tvCarType = tvCarType;
    this.tvContent = tvContent;
    this.tvDriverName = tvDriverName;
    this.tvOrderNo = tvOrderNo;
    this.tvPrice = tvPrice;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TaxiRideEndPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, LayoutInflater adds the new tree to root.
    // When attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxiRideEndPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.taxi_ride_end_pay_fragment and returns the binding built
    // for it. The explicit type argument types that result as this class.
    return ViewDataBinding.<TaxiRideEndPayFragmentBinding>inflateInternal(inflater, R.layout.taxi_ride_end_pay_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TaxiRideEndPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxiRideEndPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is left detached without parent layout params.
    // The caller must add getRoot() to a container itself.
    return ViewDataBinding.<TaxiRideEndPayFragmentBinding>inflateInternal(inflater, R.layout.taxi_ride_end_pay_fragment, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example a fragment root created elsewhere.
   * No new views are created.
   */
  public static TaxiRideEndPayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxiRideEndPayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.taxi_ride_end_pay_fragment makes the lookup build the binding for this
    // layout. The cast depends on that match.
    return (TaxiRideEndPayFragmentBinding)bind(component, view, R.layout.taxi_ride_end_pay_fragment);
  }
}
