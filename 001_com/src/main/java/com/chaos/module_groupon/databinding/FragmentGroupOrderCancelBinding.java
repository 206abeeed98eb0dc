/*
 * Gives the order cancel page's submit button, cancel reason list and refresh layout as typed
 * fields, set once by the concrete subclass. inflate loads R.layout.fragment_group_order_cancel,
 * and bind wraps an already inflated root of it. Each overload without a component argument hands
 * DataBindingUtil's default component to the deprecated overload that takes one.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

/**
 * Data-binding base for fragment_group_order_cancel.xml: one final field per view with an id, no variables.
 */
public abstract class FragmentGroupOrderCancelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnSubmit;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCancelReason;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;

  /**
   * Parameters are in alphabetical order of field name, so btnSubmit comes first although the
   * subclass maps it to slot 3.
   */
  protected FragmentGroupOrderCancelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnSubmit, androidx.recyclerview.widget.RecyclerView rvCancelReason, com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.rvCancelReason = rvCancelReason;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static FragmentGroupOrderCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root provides layout params; the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupOrderCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupOrderCancelBinding>inflateInternal(inflater, R.layout.fragment_group_order_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupOrderCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the inflated root is neither attached nor given parent layout params.
    return ViewDataBinding.<FragmentGroupOrderCancelBinding>inflateInternal(inflater, R.layout.fragment_group_order_cancel, null, false, component);
  }

  public static FragmentGroupOrderCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupOrderCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_group_order_cancel; the returned binder is cast to
    // this type.
    return (FragmentGroupOrderCancelBinding)bind(component, view, R.layout.fragment_group_order_cancel);
  }
}
