/*
 * Typed view holder for the fragment_bills layout. It exposes a SmartRefreshLayout, a
 * RecyclerView, a plain View and a TextView as final fields. The inflate overloads create the tree
 * and binding at once via ViewDataBinding.inflateInternal, and bind wraps a tree that was already
 * inflated. Overloads without a component argument delegate with
 * DataBindingUtil.getDefaultComponent().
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
 * Exposes the views of fragment_bills.
 */
public abstract class FragmentBillsBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout billsRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBills;

  @NonNull
  public final android.view.View topView;

  @NonNull
  public final android.widget.TextView tvCategory;

  /**
   * The subclass passes the four views in the same order as the fields. The field count is
   * forwarded to ViewDataBinding.
   */
  protected FragmentBillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smartrefresh.layout.SmartRefreshLayout billsRefresh,
      androidx.recyclerview.widget.RecyclerView rvBills,
      android.view.View topView,
      android.widget.TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billsRefresh = billsRefresh;
    this.rvBills = rvBills;
    this.topView = topView;
    this.tvCategory = tvCategory;
  }

  @NonNull
  public static FragmentBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the common entry point: the component is defaulted and the parent settings pass
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id both selects the XML to inflate and tells the mapper which binding class to
    // build.
    return ViewDataBinding.<FragmentBillsBinding>inflateInternal(inflater, R.layout.fragment_bills, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is returned unattached, so the caller must add its root to a parent.
    return ViewDataBinding.<FragmentBillsBinding>inflateInternal(inflater, R.layout.fragment_bills, null, false, component);
  }

  public static FragmentBillsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillsBinding bind(@NonNull View view, @Nullable Object component) {
    // This only succeeds for the root view of a fragment_bills tree.
    return (FragmentBillsBinding)bind(component, view, R.layout.fragment_bills);
  }
}
