/*
 * Declares the view fields of the address select layout and the static ways to get a binding for
 * it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_address_select, and each bind overload ends in the protected bind with that
 * same layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The fields are set once in the constructor, which the generated Impl calls with views taken from
 * the inflated tree.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Exposes the views of fragment_address_select.
 */
public abstract class FragmentAddressSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView clear;

  @NonNull
  public final android.widget.EditText etKeyword;

  @NonNull
  public final android.widget.ImageView iconMyLocation;

  @NonNull
  public final com.chaos.module_coolcash.common.view.InternationalTransferInfoInputView layoutAddress;

  /**
   * Holds a BaseMapView from the map library. The Impl fills it from the view with id mapView.
   */
  @NonNull
  public final com.fenmemex.map.BaseMapView mapView;

  @NonNull
  public final android.widget.TextView provinceTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAddress;

  @NonNull
  public final android.widget.TextView selectAddress;

  @NonNull
  public final android.widget.TextView useCurrentTv;

  /**
   * Takes the views in field order and assigns each final field exactly once. _localFieldCount
   * goes to ViewDataBinding as the number of observable fields, and the Impl passes 0.
   */
  protected FragmentAddressSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView clear,
      android.widget.EditText etKeyword,
      android.widget.ImageView iconMyLocation,
      com.chaos.module_coolcash.common.view.InternationalTransferInfoInputView layoutAddress,
      com.fenmemex.map.BaseMapView mapView,
      android.widget.TextView provinceTv,
      androidx.recyclerview.widget.RecyclerView rvAddress,
      android.widget.TextView selectAddress,
      android.widget.TextView useCurrentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.etKeyword = etKeyword;
    this.iconMyLocation = iconMyLocation;
    this.layoutAddress = layoutAddress;
    this.mapView = mapView;
    this.provinceTv = provinceTv;
    this.rvAddress = rvAddress;
    this.selectAddress = selectAddress;
    this.useCurrentTv = useCurrentTv;
  }

  @NonNull
  public static FragmentAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressSelectBinding>inflateInternal(inflater, R.layout.fragment_address_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated detached, the same as the deprecated overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressSelectBinding>inflateInternal(inflater, R.layout.fragment_address_select, null, false, component);
  }

  /**
   * For a view already inflated from fragment_address_select; the cast assumes the binding found
   * for that layout is this class.
   */
  public static FragmentAddressSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddressSelectBinding)bind(component, view, R.layout.fragment_address_select);
  }
}
