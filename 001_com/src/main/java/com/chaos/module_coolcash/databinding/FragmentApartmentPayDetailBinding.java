/*
 * Gives typed access to four views of fragment_apartment_pay_detail: a logo image, a detail list,
 * and two text views. Every static inflate or bind method ends in a ViewDataBinding helper keyed
 * by R.layout.fragment_apartment_pay_detail. The concrete subclass fills the final fields once
 * through the protected constructor, and the fields stay fixed for the binding's life.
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
 * Exposes the views of fragment_apartment_pay_detail.
 */
public abstract class FragmentApartmentPayDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivLogo;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDetailInfo;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvStatus;

  /**
   * The views arrive in field order, ivLogo first and tvStatus last, and each is stored by
   * position. _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected FragmentApartmentPayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivLogo,
      androidx.recyclerview.widget.RecyclerView rvDetailInfo,
      android.widget.TextView tvMoney,
      android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.rvDetailInfo = rvDetailInfo;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only lends layout
   * parameters, and the caller must add the view itself.
   */
  @NonNull
  public static FragmentApartmentPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApartmentPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to build for this layout.
    return ViewDataBinding.<FragmentApartmentPayDetailBinding>inflateInternal(inflater, R.layout.fragment_apartment_pay_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root in a
   * container.
   */
  @NonNull
  public static FragmentApartmentPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApartmentPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentApartmentPayDetailBinding>inflateInternal(inflater, R.layout.fragment_apartment_pay_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_apartment_pay_detail, because the result is
   * cast to this type.
   */
  public static FragmentApartmentPayDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApartmentPayDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentApartmentPayDetailBinding)bind(component, view, R.layout.fragment_apartment_pay_detail);
  }
}
