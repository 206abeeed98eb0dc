/*
 * Gives typed access to the two views of the common_layout_list layout: a SmartRefreshLayout
 * pull-to-refresh container and a RecyclerView. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by R.layout.common_layout_list.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() along. A
 * concrete subclass finds both views in the inflated tree and hands them to the constructor, so
 * the final fields are set once.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.lib_common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CommonLayoutListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking from it;
   * both views must already be located inside _root.
   */
  protected CommonLayoutListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static CommonLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CommonLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root.
    return ViewDataBinding.<CommonLayoutListBinding>inflateInternal(inflater, R.layout.common_layout_list, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CommonLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot false, so the
    // returned root view is left detached.
    return ViewDataBinding.<CommonLayoutListBinding>inflateInternal(inflater, R.layout.common_layout_list, null, false, component);
  }

  public static CommonLayoutListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CommonLayoutListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a common_layout_list tree, since the lookup is keyed by that layout
    // id and the result is cast to this type.
    return (CommonLayoutListBinding)bind(component, view, R.layout.common_layout_list);
  }
}
