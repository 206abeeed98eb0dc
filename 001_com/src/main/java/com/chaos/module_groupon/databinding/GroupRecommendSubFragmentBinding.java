/*
 * Exposes the seven views of the group_recommend_sub_fragment layout as public final fields of a
 * data-binding object. It also offers static inflate and bind entry points that return that
 * object. Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload
 * ends in ViewDataBinding.bind, both with R.layout.group_recommend_sub_fragment. So the concrete
 * subclass registered for that layout is the one that actually fills the fields. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_groupon.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract with a protected constructor, so the views reach these fields only through a subclass
 * that has already located them in the inflated tree.
 */
public abstract class GroupRecommendSubFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ConstraintLayout llOptions;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSort;

  /**
   * Stores views that the subclass has already found. _localFieldCount goes unchanged to
   * ViewDataBinding together with the component and root.
   */
  protected GroupRecommendSubFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineCenter, ConstraintLayout llOptions, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, TextView tvClassify, TextView tvFilter, TextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineCenter = guidelineCenter;
    this.llOptions = llOptions;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tvClassify = tvClassify;
    this.tvFilter = tvFilter;
    this.tvSort = tvSort;
  }

  @NonNull
  public static GroupRecommendSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component so callers without a custom DataBindingComponent need not pass
    // one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupRecommendSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout id with the given parent and attach flag, then returns
    // the binding for the resulting root.
    return ViewDataBinding.<GroupRecommendSubFragmentBinding>inflateInternal(inflater, R.layout.group_recommend_sub_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static GroupRecommendSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupRecommendSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach set to false, so the returned root belongs to no view
    // group until the caller adds it.
    return ViewDataBinding.<GroupRecommendSubFragmentBinding>inflateInternal(inflater, R.layout.group_recommend_sub_fragment, null, false, component);
  }

  /**
   * Binds a view tree that already exists instead of inflating a new one. The view must come from
   * group_recommend_sub_fragment.
   */
  public static GroupRecommendSubFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupRecommendSubFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding by layout id, and its result is cast down to this type.
    return (GroupRecommendSubFragmentBinding)bind(component, view, R.layout.group_recommend_sub_fragment);
  }
}
