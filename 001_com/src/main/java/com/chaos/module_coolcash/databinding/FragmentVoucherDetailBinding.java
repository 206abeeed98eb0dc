/*
 * Exposes the three views of the voucher-detail layout, a TextView, a RecyclerView and a Banner,
 * as final fields set once in the constructor. Static inflate overloads either take a parent and
 * an attach choice or inflate unattached, and bind wraps an existing view. Each one without a
 * component supplies DataBindingUtil's default and ends in inflateInternal or bind with
 * R.layout.fragment_voucher_detail.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_coolcash.R;
import com.youth.banner.Banner;

public abstract class FragmentVoucherDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView countsTv;

  @NonNull
  public final RecyclerView voucherDetailRv;

  @NonNull
  public final Banner voucherPicBanner;

  /**
   * The subclass decides which found view goes to each parameter; the order here is TextView,
   * RecyclerView, Banner.
   */
  protected FragmentVoucherDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countsTv, RecyclerView voucherDetailRv,
      Banner voucherPicBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countsTv = countsTv;
    this.voucherDetailRv = voucherDetailRv;
    this.voucherPicBanner = voucherPicBanner;
  }

  @NonNull
  public static FragmentVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parent-taking inflate ends here, passing the layout id and the component through
    // unchanged.
    return ViewDataBinding.<FragmentVoucherDetailBinding>inflateInternal(inflater, R.layout.fragment_voucher_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentVoucherDetailBinding>inflateInternal(inflater, R.layout.fragment_voucher_detail, null, false, component);
  }

  public static FragmentVoucherDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoucherDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from fragment_voucher_detail.
    return (FragmentVoucherDetailBinding)bind(component, view, R.layout.fragment_voucher_detail);
  }
}
