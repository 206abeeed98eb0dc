/*
 * Declares the abstract binding type for the complete_ride_info_view layout. It holds nine public
 * final view references (eight TextViews and one ImageView) and offers static inflate and bind
 * factories. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.complete_ride_info_view. The concrete subclass supplies the views through the protected
 * constructor. Overloads that take no component fill in DataBindingUtil.getDefaultComponent()
 * before delegating.
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

/**
 * Data-binding base for complete_ride_info_view.xml: one final field per view with an id, no variables.
 */
public abstract class CompleteRideInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvExchangeRate;

  @NonNull
  public final android.widget.TextView tvOrderNo;

  @NonNull
  public final android.widget.TextView tvPaymentMethod;

  @NonNull
  public final android.widget.TextView tvTotalExchangePrice;

  @NonNull
  public final android.widget.TextView tvTotalPrice;

  @NonNull
  public final android.widget.ImageView ivCopyOrderNo;

  @NonNull
  public final android.widget.TextView btnRideDetail;

  @NonNull
  public final android.widget.TextView btnBackRide;

  @NonNull
  public final android.widget.TextView btnRepeatRide;

  /**
   * Receives the views the subclass has already looked up and stores each one. _localFieldCount is
   * the number of observable fields the base class tracks, and the subclass passes 0.
   */
  protected CompleteRideInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvExchangeRate, android.widget.TextView tvOrderNo, android.widget.TextView tvPaymentMethod, android.widget.TextView tvTotalExchangePrice, android.widget.TextView tvTotalPrice, android.widget.ImageView ivCopyOrderNo, android.widget.TextView btnRideDetail, android.widget.TextView btnBackRide, android.widget.TextView btnRepeatRide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCopyOrderNo = ivCopyOrderNo;
    this.btnRideDetail = btnRideDetail;
    this.btnBackRide = btnBackRide;
    this.btnRepeatRide = btnRepeatRide;
    this.tvExchangeRate = tvExchangeRate;
    this.tvOrderNo = tvOrderNo;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvTotalExchangePrice = tvTotalExchangePrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Inflates into the given parent using the default binding component. With attachToRoot false,
   * the parent only supplies layout params and the root is not added to it.
   */
  @NonNull
  public static CompleteRideInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompleteRideInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompleteRideInfoViewBinding>inflateInternal(inflater, R.layout.complete_ride_info_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root comes back detached and carries no parent layout
   * params.
   */
  @NonNull
  public static CompleteRideInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompleteRideInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CompleteRideInfoViewBinding>inflateInternal(inflater, R.layout.complete_ride_info_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static CompleteRideInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompleteRideInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding.
    return (CompleteRideInfoViewBinding)bind(component, view, R.layout.complete_ride_info_view);
  }
}
