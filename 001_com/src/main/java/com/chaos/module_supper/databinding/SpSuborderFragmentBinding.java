/*
 * Declares the two id-bearing views of sp_suborder_fragment, a RecyclerView and a
 * SmartRefreshLayout, plus static factories that inflate that layout or bind an existing tree from
 * it. Each overload without a component forwards DataBindingUtil.getDefaultComponent, and the
 * others call ViewDataBinding.inflateInternal or bind with R.layout.sp_suborder_fragment.
 * SpSuborderFragmentBindingImpl supplies the two views to the protected constructor.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chaos.module_supper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.sp_suborder_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class SpSuborderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The views come in alphabetical field order. SpSuborderFragmentBindingImpl passes 0 for
   * _localFieldCount because nothing is observed.
   */
  protected SpSuborderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static SpSuborderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpSuborderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params for the top view. attachToRoot true also adds the
    // tree to root.
    return ViewDataBinding.<SpSuborderFragmentBinding>inflateInternal(inflater, R.layout.sp_suborder_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpSuborderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpSuborderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the top view's layout_ attributes are applied only once it is added to
    // a parent.
    return ViewDataBinding.<SpSuborderFragmentBinding>inflateInternal(inflater, R.layout.sp_suborder_fragment, null, false, component);
  }

  public static SpSuborderFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated sp_suborder_fragment tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpSuborderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for R.layout.sp_suborder_fragment is this type.
    return (SpSuborderFragmentBinding)bind(component, view, R.layout.sp_suborder_fragment);
  }
}
