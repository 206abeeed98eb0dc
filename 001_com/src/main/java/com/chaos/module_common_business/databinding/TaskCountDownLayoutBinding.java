/*
 * Holds the three id'd views of task_count_down_layout in public final fields, set once by the
 * protected constructor that a subclass calls after finding them. Instances come only from the
 * static inflate and bind overloads. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones call ViewDataBinding with
 * R.layout.task_count_down_layout. The fields never change after construction, so code that keeps
 * a binding always works on the views it was built with.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;

/**
 * Data binding base for task_count_down_layout: the floating browse-task count-down and the tips
 * shown when it reaches zero.
 */
public abstract class TaskCountDownLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTipsBottomCountDown;

  @NonNull
  public final FrameLayout layoutFloatingCountDown;

  @NonNull
  public final TextView txtFloatingCountDown;

  /**
   * Arguments are matched by position: ConstraintLayout, then FrameLayout, then TextView.
   * _localFieldCount is the number of observed fields the base class tracks.
   */
  protected TaskCountDownLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTipsBottomCountDown, FrameLayout layoutFloatingCountDown,
      TextView txtFloatingCountDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTipsBottomCountDown = clTipsBottomCountDown;
    this.layoutFloatingCountDown = layoutFloatingCountDown;
    this.txtFloatingCountDown = txtFloatingCountDown;
  }

  /**
   * attachToRoot decides whether the new view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static TaskCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaskCountDownLayoutBinding>inflateInternal(inflater, R.layout.task_count_down_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller has to add getRoot() to a container.
   */
  @NonNull
  public static TaskCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TaskCountDownLayoutBinding>inflateInternal(inflater, R.layout.task_count_down_layout, null, false, component);
  }

  /**
   * Use bind for a view tree already inflated from task_count_down_layout; it creates no new
   * views.
   */
  @NonNull
  public static TaskCountDownLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskCountDownLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a TaskCountDownLayoutBinding.
    return (TaskCountDownLayoutBinding)bind(component, view, R.layout.task_count_down_layout);
  }
}
