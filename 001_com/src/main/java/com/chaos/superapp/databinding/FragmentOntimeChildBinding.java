/*
 * Exposes the three views of the fragment_ontime_child layout as final fields and offers static
 * factories that inflate or bind that layout. Each factory ends in a ViewDataBinding call that
 * creates the concrete subclass and casts it to this type. Overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract so that only the concrete subclass, which knows where each view sits in the tree, can
 * fill the fields.
 */
public abstract class FragmentOntimeChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRootContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * The fields are set only here, so they keep the views passed in by the subclass for the
   * object's whole life.
   */
  protected FragmentOntimeChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRootContent, RecyclerView recyclerView, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootContent = clRootContent;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  /**
   * The root is used for the new view's layout parameters, and when attachToRoot is true the view
   * is also added to it.
   */
  @NonNull
  public static FragmentOntimeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOntimeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, so a binding of the wrong class can never come
    // from this call.
    return ViewDataBinding.<FragmentOntimeChildBinding>inflateInternal(inflater, R.layout.fragment_ontime_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOntimeChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root view has no parent layout
    // parameters yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOntimeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOntimeChildBinding>inflateInternal(inflater, R.layout.fragment_ontime_child, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_ontime_child layout; otherwise the lookup by
   * layout id cannot produce this type.
   */
  public static FragmentOntimeChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOntimeChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id.
    return (FragmentOntimeChildBinding)bind(component, view, R.layout.fragment_ontime_child);
  }
}
