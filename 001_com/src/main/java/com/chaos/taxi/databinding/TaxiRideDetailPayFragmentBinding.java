/*
 * Holds typed references to the views of the taxi_ride_detail_pay_fragment layout and offers
 * static inflate and bind entry points. Each entry point goes through ViewDataBinding, which
 * builds the concrete subclass for this layout id and passes the located views to the protected
 * constructor. No binding variables are declared, so the fields are ready to use as soon as an
 * instance is returned.
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

/**
 * Fields are final and set once in the constructor, so each one names the same view for the life
 * of the instance.
 */
public abstract class TaxiRideDetailPayFragmentBinding extends ViewDataBinding {
  /**
   * A Barrier draws nothing; it gives other constrained views an edge that follows the views it
   * references.
   */
  @NonNull
  public final Barrier bar;

  @NonNull
  public final TextView btnOrder;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCustomService;

  @NonNull
  public final ImageView ivFail;

  /**
   * Declared as a TextView, so text can be set on it directly.
   */
  @NonNull
  public final TextView ivFailAba;

  @NonNull
  public final ImageView ivOrderCopy;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final TextView tvAbAHint;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCouponTip;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvUnPaidExchangePrice;

  @NonNull
  public final TextView tvUnPaidExchangeRate;

  @NonNull
  public final TextView tvUnpaidPrice;

  /**
   * Views come in the same alphabetical order as the fields. Many of the parameters are TextViews,
   * so a subclass that passes them out of order compiles without error but binds the wrong view.
   */
  protected TaxiRideDetailPayFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bar, TextView btnOrder, TextView btnPay,
      ConstraintLayout clTop, ImageView ivBack, ImageView ivCustomService, ImageView ivFail,
      TextView ivFailAba, ImageView ivOrderCopy, ConstraintLayout llBottom, TextView tvAbAHint,
      TextView tvContent, TextView tvCouponTip, TextView tvDate, TextView tvFail, TextView tvHint,
      TextView tvLine, TextView tvLine2, TextView tvOrderNo, TextView tvOriginPrice,
      TextView tvUnPaidExchangePrice, TextView tvUnPaidExchangeRate, TextView tvUnpaidPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.btnOrder = btnOrder;
    this.btnPay = btnPay;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivCustomService = ivCustomService;
    this.ivFail = ivFail;
    this.ivFailAba = ivFailAba;
    this.ivOrderCopy = ivOrderCopy;
    this.llBottom = llBottom;
    this.tvAbAHint = tvAbAHint;
    this.tvContent = tvContent;
    this.tvCouponTip = tvCouponTip;
    this.tvDate = tvDate;
    this.tvFail = tvFail;
    this.tvHint = tvHint;
    this.tvLine = tvLine;
    this.tvLine2 = tvLine2;
    this.tvOrderNo = tvOrderNo;
    this.tvOriginPrice = tvOriginPrice;
    this.tvUnPaidExchangePrice = tvUnPaidExchangePrice;
    this.tvUnPaidExchangeRate = tvUnPaidExchangeRate;
    this.tvUnpaidPrice = tvUnpaidPrice;
  }

  @NonNull
  public static TaxiRideDetailPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null. With attachToRoot false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaxiRideDetailPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component overload; inflateInternal inflates the layout through DataBindingUtil and
    // returns the binding for its root.
    return ViewDataBinding.<TaxiRideDetailPayFragmentBinding>inflateInternal(inflater, R.layout.taxi_ride_detail_pay_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TaxiRideDetailPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes are not applied until the
    // view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaxiRideDetailPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, like the one-argument overload.
    return ViewDataBinding.<TaxiRideDetailPayFragmentBinding>inflateInternal(inflater, R.layout.taxi_ride_detail_pay_fragment, null, false, component);
  }

  public static TaxiRideDetailPayFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxiRideDetailPayFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id argument makes the mapper return this layout's binding, which is what makes
    // the cast hold.
    return (TaxiRideDetailPayFragmentBinding)bind(component, view, R.layout.taxi_ride_detail_pay_fragment);
  }
}
