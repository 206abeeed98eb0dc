/*
 * Holds the three views of group_message_fragment as public final fields and offers static ways to
 * create or find such a binding. The inflate overloads without a component pass DataBindingUtil's
 * default component on to the deprecated overloads that take one. Those overloads give the layout
 * id to ViewDataBinding.inflateInternal. The bind overloads follow the same path for a view that
 * already exists.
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
 * Data-binding base for group_message_fragment.xml: one final field per view with an id, no variables.
 */
public abstract class GroupMessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * Only a subclass constructor calls this, after it has found the views. _localFieldCount is how
   * many observable fields that subclass tracks.
   */
  protected GroupMessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static GroupMessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, a non-null root with attachToRoot false still gives the inflated
    // view that parent's layout params without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupMessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupMessageFragmentBinding>inflateInternal(inflater, R.layout.group_message_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GroupMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupMessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated root has no layout params until it is added to a
    // container.
    return ViewDataBinding.<GroupMessageFragmentBinding>inflateInternal(inflater, R.layout.group_message_fragment, null, false, component);
  }

  public static GroupMessageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupMessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the cast assumes the binding found for it
    // is of this type.
    return (GroupMessageFragmentBinding)bind(component, view, R.layout.group_message_fragment);
  }
}
