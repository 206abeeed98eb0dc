/*
 * Declares the data-binding type for the sub_order_fragment_group layout, which holds a
 * RecyclerView and a SmartRefreshLayout. The inflate overloads lead to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind, both keyed by
 * this layout's ID. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * object returned is a concrete subclass, which fills the two fields through the protected
 * constructor.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_groupon.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SubOrderFragmentGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Both views arrive already found; _localFieldCount is passed straight to ViewDataBinding.
   */
  protected SubOrderFragmentGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static SubOrderFragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubOrderFragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent goes to inflateInternal, which does any attaching; nothing is added to parent
    // here.
    return ViewDataBinding.<SubOrderFragmentGroupBinding>inflateInternal(inflater, R.layout.sub_order_fragment_group, parent, attachToParent, component);
  }

  @NonNull
  public static SubOrderFragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubOrderFragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back unattached.
    return ViewDataBinding.<SubOrderFragmentGroupBinding>inflateInternal(inflater, R.layout.sub_order_fragment_group, null, false, component);
  }

  public static SubOrderFragmentGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubOrderFragmentGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic ViewDataBinding result to this type.
    return (SubOrderFragmentGroupBinding)bind(component, view, R.layout.sub_order_fragment_group);
  }
}
