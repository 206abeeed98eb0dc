/*
 * Gives typed access to seven views of the fragment_store_details_menu layout: two RecyclerViews,
 * a SmartRefreshLayout, a header TextView, a Guideline, a ConstraintLayout and the
 * NestedScrollView root. The static inflate overloads go through inflateInternal and the bind
 * overloads through the base bind, each with this layout id. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The concrete subclass creates the object
 * and hands every view to the protected constructor.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentStoreDetailsMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView bestSaleTips;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Parameters follow the field names in alphabetical order, not the views' order in the tree. The
   * subclass therefore picks each one from its own array slot, for example bestSaleTips from slot
   * 4 and scrollView from slot 0.
   */
  protected FragmentStoreDetailsMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bestSaleTips, Guideline guideline, ConstraintLayout llMain,
      SmartRefreshLayout refreshLayout, RecyclerView rvLeft, RecyclerView rvRight,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bestSaleTips = bestSaleTips;
    this.guideline = guideline;
    this.llMain = llMain;
    this.refreshLayout = refreshLayout;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.scrollView = scrollView;
  }

  /**
   * When attachToRoot is false, a non-null parent only supplies layout parameters for the root;
   * the view is not added to that parent.
   */
  @NonNull
  public static FragmentStoreDetailsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreDetailsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreDetailsMenuBinding>inflateInternal(inflater, R.layout.fragment_store_details_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreDetailsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreDetailsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreDetailsMenuBinding>inflateInternal(inflater, R.layout.fragment_store_details_menu, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The layout id below decides which binding
   * class is produced.
   */
  public static FragmentStoreDetailsMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreDetailsMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoreDetailsMenuBinding)bind(component, view, R.layout.fragment_store_details_menu);
  }
}
