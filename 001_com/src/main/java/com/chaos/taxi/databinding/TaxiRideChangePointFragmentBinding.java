/*
 * Declares the typed view fields for the change-point fragment layout and the static entry points
 * that create a binding for it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.taxi_ride_change_point_fragment. That call produces the concrete subclass, whose
 * constructor fills these fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

public abstract class TaxiRideChangePointFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChange;

  @NonNull
  public final ImageView ivDefaultReset;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnPaidExchangePrice;

  @NonNull
  public final TextView tvUnpaidPrice;

  /**
   * Arguments are positional and follow the field declaration order, so a subclass must pass views
   * in exactly this order; swapping two TextViews compiles but puts the wrong views in the fields.
   */
  protected TaxiRideChangePointFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnChange, ImageView ivDefaultReset, ConstraintLayout llBottom,
      FrameLayout mapFragmentContainer, TextView tvTitle, TextView tvUnPaidExchangePrice,
      TextView tvUnpaidPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.ivDefaultReset = ivDefaultReset;
    this.llBottom = llBottom;
    this.mapFragmentContainer = mapFragmentContainer;
    this.tvTitle = tvTitle;
    this.tvUnPaidExchangePrice = tvUnPaidExchangePrice;
    this.tvUnpaidPrice = tvUnpaidPrice;
  }

  @NonNull
  public static TaxiRideChangePointFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the caller must add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxiRideChangePointFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaxiRideChangePointFragmentBinding>inflateInternal(inflater, R.layout.taxi_ride_change_point_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TaxiRideChangePointFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxiRideChangePointFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<TaxiRideChangePointFragmentBinding>inflateInternal(inflater, R.layout.taxi_ride_change_point_fragment, null, false, component);
  }

  /**
   * view must be the root of a taxi_ride_change_point_fragment layout.
   */
  public static TaxiRideChangePointFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxiRideChangePointFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns the base ViewDataBinding type, so the result is cast to this
    // class.
    return (TaxiRideChangePointFragmentBinding)bind(component, view, R.layout.taxi_ride_change_point_fragment);
  }
}
