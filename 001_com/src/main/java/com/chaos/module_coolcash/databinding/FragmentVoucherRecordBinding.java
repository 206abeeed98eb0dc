/*
 * Exposes the four views of the voucher-record layout, a SmartRefreshLayout, a plain View, a
 * TextView and a RecyclerView, as final fields filled once by the constructor. Static inflate
 * overloads without a component use DataBindingUtil's default component and then call
 * inflateInternal with R.layout.fragment_voucher_record, either under a given parent or with none.
 * bind wraps an existing root view the same way and casts the result.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentVoucherRecordBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout recordRefresh;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final RecyclerView voucherRecordRv;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the views must come in the listed
   * order.
   */
  protected FragmentVoucherRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout recordRefresh, View topView, TextView tvUpload,
      RecyclerView voucherRecordRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordRefresh = recordRefresh;
    this.topView = topView;
    this.tvUpload = tvUpload;
    this.voucherRecordRv = voucherRecordRv;
  }

  @NonNull
  public static FragmentVoucherRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new layout to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoucherRecordBinding>inflateInternal(inflater, R.layout.fragment_voucher_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoucherRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the returned root is detached, and the layout params from its XML are not
    // applied.
    return ViewDataBinding.<FragmentVoucherRecordBinding>inflateInternal(inflater, R.layout.fragment_voucher_record, null, false, component);
  }

  public static FragmentVoucherRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoucherRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_voucher_record.
    return (FragmentVoucherRecordBinding)bind(component, view, R.layout.fragment_voucher_record);
  }
}
