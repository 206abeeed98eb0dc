/*
 * Declares the data-binding holder for the delivery_map_fragment layout: a MapView, a
 * RecyclerView, several ConstraintLayout sections, and the image and text views around them. The
 * class is abstract. Its static inflate and bind methods go through ViewDataBinding, which builds
 * the concrete binding for the layout ID and casts it back to this type. The constructor only
 * stores the child views it is given, so their order must match the subclass that supplies them.
 */
package com.chaos.module_shop.databinding;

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

import com.chaos.module_shop.R;
import com.google.android.gms.maps.MapView;

/**
 * Subclasses supply the views and the dirty-flag and rebind logic that the base ViewDataBinding
 * drives.
 */
public abstract class DeliveryMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView deliveryArea;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivZoomIn;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutExpend;

  @NonNull
  public final ConstraintLayout layoutOperation;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final TextView shopGoodsSpecialTopicFragmentTvTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClickRangTips;

  @NonNull
  public final TextView tvColorTitle;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvSelectAddress;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTips;

  /**
   * The views arrive in this fixed parameter order. _localFieldCount is the number of observable
   * fields the base class should track.
   */
  protected DeliveryMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deliveryArea, ImageView ivArrow, ImageView ivBack, ImageView ivZoomIn,
      ImageView ivZoomOut, ConstraintLayout layoutBottom, ConstraintLayout layoutExpend,
      ConstraintLayout layoutOperation, ConstraintLayout layoutTop, MapView mapView,
      RecyclerView rvArea, TextView shopGoodsSpecialTopicFragmentTvTitle, TextView tvAddress,
      TextView tvClickRangTips, TextView tvColorTitle, TextView tvExpend, TextView tvSelectAddress,
      TextView tvStore, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryArea = deliveryArea;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.layoutBottom = layoutBottom;
    this.layoutExpend = layoutExpend;
    this.layoutOperation = layoutOperation;
    this.layoutTop = layoutTop;
    this.mapView = mapView;
    this.rvArea = rvArea;
    this.shopGoodsSpecialTopicFragmentTvTitle = shopGoodsSpecialTopicFragmentTvTitle;
    this.tvAddress = tvAddress;
    this.tvClickRangTips = tvClickRangTips;
    this.tvColorTitle = tvColorTitle;
    this.tvExpend = tvExpend;
    this.tvSelectAddress = tvSelectAddress;
    this.tvStore = tvStore;
    this.tvTips = tvTips;
  }

  /**
   * Uses the app-wide default DataBindingComponent, which may be null when none has been set.
   */
  @NonNull
  public static DeliveryMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal builds the binding for the delivery_map_fragment layout. It attaches to root
   * only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static DeliveryMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliveryMapFragmentBinding>inflateInternal(inflater, R.layout.delivery_map_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static DeliveryMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is passed as null and attach as false, so the resulting root has no container
    // layout params.
    return ViewDataBinding.<DeliveryMapFragmentBinding>inflateInternal(inflater, R.layout.delivery_map_fragment, null, false, component);
  }

  /**
   * Binds to views that are already inflated, using the default component.
   */
  public static DeliveryMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliveryMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by layout ID; the cast assumes it yields a binding of
    // this type.
    return (DeliveryMapFragmentBinding)bind(component, view, R.layout.delivery_map_fragment);
  }
}
