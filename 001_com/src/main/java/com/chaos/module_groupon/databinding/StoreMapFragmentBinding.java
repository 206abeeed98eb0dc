/*
 * Declares the data-binding type for the store_map_fragment layout: twelve public view fields set
 * once through the constructor by a concrete subclass, plus static inflate and bind entry points.
 * Every inflate path ends in ViewDataBinding.inflateInternal with this layout's ID, and every bind
 * path ends in ViewDataBinding.bind. The object returned is whichever concrete subclass the
 * data-binding mapper creates for that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones take the component directly.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;
import com.fenmemex.map.BaseMapView;

public abstract class StoreMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView backImg;

  @NonNull
  public final TextView callBtn;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final View line;

  @NonNull
  public final BaseMapView mapView;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final LinearLayout naviLayout;

  @NonNull
  public final TextView navigationBtn;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final TextView toCurrent;

  /**
   * Protected so that only a concrete subclass builds it; _localFieldCount goes to
   * ViewDataBinding, and the views arrive already looked up, so this constructor only stores them.
   */
  protected StoreMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, TextView backImg, TextView callBtn, LinearLayout callLayout,
      ConstraintLayout infoLayout, View line, BaseMapView mapView, TextView merchantName,
      LinearLayout naviLayout, TextView navigationBtn, TextView refreshTv, TextView toCurrent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.backImg = backImg;
    this.callBtn = callBtn;
    this.callLayout = callLayout;
    this.infoLayout = infoLayout;
    this.line = line;
    this.mapView = mapView;
    this.merchantName = merchantName;
    this.naviLayout = naviLayout;
    this.navigationBtn = navigationBtn;
    this.refreshTv = refreshTv;
    this.toCurrent = toCurrent;
  }

  @NonNull
  public static StoreMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike a view binding, attaching to parent is left to inflateInternal through attachToParent
    // rather than done here with addView.
    return ViewDataBinding.<StoreMapFragmentBinding>inflateInternal(inflater, R.layout.store_map_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static StoreMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so the root's layout_ attributes have no parent to be
    // resolved against.
    return ViewDataBinding.<StoreMapFragmentBinding>inflateInternal(inflater, R.layout.store_map_fragment, null, false, component);
  }

  public static StoreMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a binding keyed by the layout ID, and the cast narrows it to
    // this type.
    return (StoreMapFragmentBinding)bind(component, view, R.layout.store_map_fragment);
  }
}
