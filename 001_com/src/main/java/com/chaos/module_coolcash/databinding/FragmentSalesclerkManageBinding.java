/*
 * Exposes the two views of the fragment_salesclerk_manage layout, a SmartRefreshLayout and a
 * RecyclerView, as final fields. Static inflate overloads build the tree, and bind overloads
 * attach to an existing tree. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated versions that call
 * ViewDataBinding.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_coolcash.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentSalesclerkManageBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout recordRefresh;

  @NonNull
  public final RecyclerView salesclerkRv;

  /**
   * Stores both views once. Callers are expected to set the RecyclerView's adapter and the refresh
   * listeners through these fields.
   */
  protected FragmentSalesclerkManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout recordRefresh, RecyclerView salesclerkRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordRefresh = recordRefresh;
    this.salesclerkRv = salesclerkRv;
  }

  @NonNull
  public static FragmentSalesclerkManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the tree is attached to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSalesclerkManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSalesclerkManageBinding>inflateInternal(inflater, R.layout.fragment_salesclerk_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSalesclerkManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which then inflates with a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSalesclerkManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSalesclerkManageBinding>inflateInternal(inflater, R.layout.fragment_salesclerk_manage, null, false, component);
  }

  public static FragmentSalesclerkManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSalesclerkManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_salesclerk_manage tree.
    return (FragmentSalesclerkManageBinding)bind(component, view, R.layout.fragment_salesclerk_manage);
  }
}
