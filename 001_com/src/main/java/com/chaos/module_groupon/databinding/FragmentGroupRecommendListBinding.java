/*
 * Exposes the recommend list page's sort label, refresh layout and RecyclerView as typed fields,
 * assigned once by the concrete subclass and never changed. The inflate overloads load
 * R.layout.fragment_group_recommend_list, and the bind overloads wrap an already inflated root of
 * it. Those without a component argument pass DataBindingUtil's default component to the
 * deprecated ones.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_groupon.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Data-binding holder for the fragment_group_recommend_list layout.
 */
public abstract class FragmentGroupRecommendListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSort;

  /**
   * Parameters are ordered recyclerview, refreshLayout, tvSort, the reverse of their slots 3, 2, 1
   * in the subclass.
   */
  protected FragmentGroupRecommendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout, TextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tvSort = tvSort;
  }

  @NonNull
  public static FragmentGroupRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and the view is attached to it only when attachToParent is
    // true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupRecommendListBinding>inflateInternal(inflater, R.layout.fragment_group_recommend_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentGroupRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the root comes back standalone.
    return ViewDataBinding.<FragmentGroupRecommendListBinding>inflateInternal(inflater, R.layout.fragment_group_recommend_list, null, false, component);
  }

  public static FragmentGroupRecommendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupRecommendListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of fragment_group_recommend_list; the binder found for that layout id is
    // cast to this type.
    return (FragmentGroupRecommendListBinding)bind(component, view, R.layout.fragment_group_recommend_list);
  }
}
