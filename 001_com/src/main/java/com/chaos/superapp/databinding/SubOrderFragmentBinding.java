/*
 * Data binding holder for sub_order_fragment that exposes its RecyclerView and SmartRefreshLayout
 * to callers. The inflate and bind overloads without a component use DataBindingUtil's default one
 * and pass the layout id to ViewDataBinding, which returns the concrete binding registered for
 * that layout.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SubOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Both references are final and are set only here from the subclass, so they do not change for
   * the life of the binding.
   */
  protected SubOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static SubOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    return ViewDataBinding.<SubOrderFragmentBinding>inflateInternal(inflater, R.layout.sub_order_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SubOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the returned root unattached and without container layout
    // parameters.
    return ViewDataBinding.<SubOrderFragmentBinding>inflateInternal(inflater, R.layout.sub_order_fragment, null, false, component);
  }

  public static SubOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubOrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from sub_order_fragment, because the layout id
    // picks the binding class.
    return (SubOrderFragmentBinding)bind(component, view, R.layout.sub_order_fragment);
  }
}
