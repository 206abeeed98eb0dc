/*
 * Holds the views of the order detail layout and offers the factories that create a binding for
 * it. The views are a map view, a status bar with back, title and refresh controls, a background
 * view and a recycler list. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * order_detail_fragment layout id. Both bind overloads end in ViewDataBinding.bind. The forms that
 * take no component fill in DataBindingUtil's default component. A subclass supplies the views
 * through the protected constructor, in the alphabetical order of the field names.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.fenmemex.map.BaseMapView;
import com.noober.background.view.BLView;

public abstract class OrderDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final BaseMapView mapView;

  @NonNull
  public final RecyclerView orderDetailRecycle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLView viewBg;

  /**
   * Each view is assigned once and the fields are final, so a binding's views never change after
   * it is built. _localFieldCount goes to the base class, which uses it to size its tracking of
   * observable fields.
   */
  protected OrderDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStatusBar, ImageView ivBack, ImageView ivRefresh, BaseMapView mapView,
      RecyclerView orderDetailRecycle, TextView tvTitle, BLView viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStatusBar = clStatusBar;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.mapView = mapView;
    this.orderDetailRecycle = orderDetailRecycle;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @NonNull
  public static OrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent reach inflateInternal unchanged; with attach true the view is
    // added to parent.
    return ViewDataBinding.<OrderDetailFragmentBinding>inflateInternal(inflater, R.layout.order_detail_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static OrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false creates the view detached, so the root's layout params are
    // not taken from any parent.
    return ViewDataBinding.<OrderDetailFragmentBinding>inflateInternal(inflater, R.layout.order_detail_fragment, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one.
   */
  public static OrderDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OrderDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding class to build; the cast assumes
    // that class is this type.
    return (OrderDetailFragmentBinding)bind(component, view, R.layout.order_detail_fragment);
  }
}
