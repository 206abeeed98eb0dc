/*
 * Holds typed references to the two id-bearing views of the group review layout, a
 * SmartRefreshLayout and a RecyclerView, so a fragment can use them without findViewById. Every
 * static inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.fragment_group_review. The concrete subclass fills the two final fields through the
 * protected constructor.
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
 * Data-binding base for fragment_group_review.xml: one final field per view with an id, no variables.
 */
public abstract class FragmentGroupReviewBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, so it always refers to the view found when the binding
   * was built.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;

  /**
   * Parameters come in field-name order; the subclass decides which tree slot goes to which field.
   * _localFieldCount sizes the base class's observer slots.
   */
  protected FragmentGroupReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one was registered with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentGroupReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupReviewBinding>inflateInternal(inflater, R.layout.fragment_group_review, root, attachToRoot, component);
  }

  /**
   * With a null parent, the inflater cannot build layout parameters for the root, so the container
   * it is added to later supplies them.
   */
  @NonNull
  public static FragmentGroupReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupReviewBinding>inflateInternal(inflater, R.layout.fragment_group_review, null, false, component);
  }

  /**
   * For a view already inflated from fragment_group_review. The layout id passed on picks the
   * binding class to build.
   */
  public static FragmentGroupReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroupReviewBinding)bind(component, view, R.layout.fragment_group_review);
  }
}
