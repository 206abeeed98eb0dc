/*
 * Declares the typed binding for fragment_bill_recode, whose two id views, a SmartRefreshLayout
 * and a RecyclerView, reach the final fields through the protected constructor. Callers get
 * instances from the static inflate and bind methods. The overloads without a component forward to
 * the deprecated ones with DataBindingUtil's default component, and those pass
 * R.layout.fragment_bill_recode to the runtime.
 */
package com.chaos.module_bill_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chaos.module_bill_payment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_bill_recode; the public fields are the views of that layout that carry an id.
 */
public abstract class FragmentBillRecodeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never null, like rvPaymentRecode below.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPaymentRecode;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * FragmentBillRecodeBindingImpl passes 0.
   */
  protected FragmentBillRecodeBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvPaymentRecode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvPaymentRecode = rvPaymentRecode;
  }

  @NonNull
  public static FragmentBillRecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillRecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBillRecodeBinding>inflateInternal(inflater, R.layout.fragment_bill_recode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillRecodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillRecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentBillRecodeBinding>inflateInternal(inflater, R.layout.fragment_bill_recode, null, false, component);
  }

  public static FragmentBillRecodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillRecodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an inflated fragment_bill_recode root tagged
    // "layout/fragment_bill_recode_0"; the mapper throws on a missing or different tag.
    return (FragmentBillRecodeBinding)bind(component, view, R.layout.fragment_bill_recode);
  }
}
