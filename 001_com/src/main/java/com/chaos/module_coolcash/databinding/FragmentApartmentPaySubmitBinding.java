/*
 * Gives typed access to five views of fragment_apartment_pay_submit: a detail list and four text
 * views for an amount and three actions. Every static inflate or bind method ends in a
 * ViewDataBinding helper keyed by R.layout.fragment_apartment_pay_submit. A concrete subclass
 * supplies the views through the protected constructor, and the public final fields stay fixed
 * after that.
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
 * Exposes the views of fragment_apartment_pay_submit.
 */
public abstract class FragmentApartmentPaySubmitBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDetailInfo;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvPayNow;

  @NonNull
  public final android.widget.TextView tvRefuse;

  @NonNull
  public final android.widget.TextView tvUploadVoucher;

  /**
   * Arguments arrive in field order, rvDetailInfo first and tvUploadVoucher last, and each is
   * stored by position. _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected FragmentApartmentPaySubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvDetailInfo,
      android.widget.TextView tvMoney,
      android.widget.TextView tvPayNow,
      android.widget.TextView tvRefuse,
      android.widget.TextView tvUploadVoucher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDetailInfo = rvDetailInfo;
    this.tvMoney = tvMoney;
    this.tvPayNow = tvPayNow;
    this.tvRefuse = tvRefuse;
    this.tvUploadVoucher = tvUploadVoucher;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only gives layout
   * parameters, and the caller adds the view itself.
   */
  @NonNull
  public static FragmentApartmentPaySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApartmentPaySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to create.
    return ViewDataBinding.<FragmentApartmentPaySubmitBinding>inflateInternal(inflater, R.layout.fragment_apartment_pay_submit, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach, so the caller must place the returned root.
   */
  @NonNull
  public static FragmentApartmentPaySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApartmentPaySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentApartmentPaySubmitBinding>inflateInternal(inflater, R.layout.fragment_apartment_pay_submit, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_apartment_pay_submit, because the result is
   * cast to this type.
   */
  public static FragmentApartmentPaySubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApartmentPaySubmitBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentApartmentPaySubmitBinding)bind(component, view, R.layout.fragment_apartment_pay_submit);
  }
}
