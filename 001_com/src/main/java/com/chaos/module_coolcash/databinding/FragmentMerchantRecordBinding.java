/*
 * Typed handle on fragment_merchant_record that exposes a SmartRefreshLayout, a RecyclerView and a
 * plain View. A subclass supplies the views. The static inflate and bind overloads create or
 * attach a binding for this layout id, and they pass DataBindingUtil's default component when none
 * is given.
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
 * Exposes the views of fragment_merchant_record.
 */
public abstract class FragmentMerchantRecordBinding extends ViewDataBinding {
  /**
   * The SmartRefreshLayout comes from the com.scwang.smartrefresh library; like the other fields,
   * it is set once in the constructor.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout recordRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recordRv;

  @NonNull
  public final android.view.View topView;

  /**
   * Views are stored by parameter name, so a subclass must pass the refresh layout, then the
   * RecyclerView, then the plain View.
   */
  protected FragmentMerchantRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smartrefresh.layout.SmartRefreshLayout recordRefresh,
      androidx.recyclerview.widget.RecyclerView recordRv,
      android.view.View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordRefresh = recordRefresh;
    this.recordRv = recordRv;
    this.topView = topView;
  }

  @NonNull
  public static FragmentMerchantRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When given, root provides layout parameters, and if attachToRoot is true it becomes the parent
   * of the inflated tree.
   */
  @NonNull
  @Deprecated
  public static FragmentMerchantRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMerchantRecordBinding>inflateInternal(inflater, R.layout.fragment_merchant_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMerchantRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false leave the tree detached.
   */
  @NonNull
  @Deprecated
  public static FragmentMerchantRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMerchantRecordBinding>inflateInternal(inflater, R.layout.fragment_merchant_record, null, false, component);
  }

  public static FragmentMerchantRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout.
   */
  @Deprecated
  public static FragmentMerchantRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMerchantRecordBinding)bind(component, view, R.layout.fragment_merchant_record);
  }
}
