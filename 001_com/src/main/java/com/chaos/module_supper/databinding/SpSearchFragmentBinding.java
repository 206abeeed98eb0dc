/*
 * Holds the eight id-bearing views of sp_search_fragment and provides static factories that
 * inflate that layout or bind an existing tree built from it. Overloads without a component
 * forward DataBindingUtil.getDefaultComponent, and the overloads with one call
 * ViewDataBinding.inflateInternal or bind with R.layout.sp_search_fragment.
 * SpSearchFragmentBindingImpl passes the views to the protected constructor.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chaos.module_supper.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.sp_search_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class SpSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView clearIv;

  /**
   * FrameLayout holding the fl_history view; only its reference is kept here, and its children are
   * not bound.
   */
  @NonNull
  public final FrameLayout flHistory;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEdt;

  @NonNull
  public final TextView searchTv;

  /**
   * A Material TabLayout; the binding holds only the reference and attaches no tabs or listeners.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The view parameters run alphabetically by field name, from backIv to tabLayout, not in layout
   * order. SpSearchFragmentBindingImpl passes 0 for _localFieldCount, so no observable slots are
   * allocated.
   */
  protected SpSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIv, ImageView clearIv, FrameLayout flHistory, RecyclerView recyclerview, SmartRefreshLayout refreshLayout, EditText searchEdt, TextView searchTv, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.clearIv = clearIv;
    this.flHistory = flHistory;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.searchEdt = searchEdt;
    this.searchTv = searchTv;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static SpSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the inflater builds layout params for the top view from it. With
    // attachToRoot true, the tree is also added to root.
    return ViewDataBinding.<SpSearchFragmentBinding>inflateInternal(inflater, R.layout.sp_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<SpSearchFragmentBinding>inflateInternal(inflater, R.layout.sp_search_fragment, null, false, component);
  }

  public static SpSearchFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated sp_search_fragment tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpSearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for R.layout.sp_search_fragment being this type.
    return (SpSearchFragmentBinding)bind(component, view, R.layout.sp_search_fragment);
  }
}
