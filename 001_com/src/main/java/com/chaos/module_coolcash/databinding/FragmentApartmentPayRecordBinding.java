/*
 * Gives typed access to three views of fragment_apartment_pay_record: a record list, the refresh
 * container around it, and a plain top view. Each static inflate or bind method ends in a
 * ViewDataBinding helper keyed by R.layout.fragment_apartment_pay_record. The concrete subclass
 * passes in the views it found, and the final fields never change after construction.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Exposes the views of fragment_apartment_pay_record.
 */
public abstract class FragmentApartmentPayRecordBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView paymentRecordRv;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout recordRefresh;

  @NonNull
  public final android.view.View topView;

  /**
   * The views come in field order, paymentRecordRv, then recordRefresh, then topView, and each is
   * stored by position. _localFieldCount passes through to ViewDataBinding.
   */
  protected FragmentApartmentPayRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView paymentRecordRv,
      com.scwang.smartrefresh.layout.SmartRefreshLayout recordRefresh,
      android.view.View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentRecordRv = paymentRecordRv;
    this.recordRefresh = recordRefresh;
    this.topView = topView;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, root only lends layout
   * parameters, and the caller must add the returned view.
   */
  @NonNull
  public static FragmentApartmentPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApartmentPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentApartmentPayRecordBinding>inflateInternal(inflater, R.layout.fragment_apartment_pay_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller chooses the container.
   */
  @NonNull
  public static FragmentApartmentPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApartmentPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentApartmentPayRecordBinding>inflateInternal(inflater, R.layout.fragment_apartment_pay_record, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_apartment_pay_record, because the result is
   * cast to this type.
   */
  public static FragmentApartmentPayRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApartmentPayRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentApartmentPayRecordBinding)bind(component, view, R.layout.fragment_apartment_pay_record);
  }
}
