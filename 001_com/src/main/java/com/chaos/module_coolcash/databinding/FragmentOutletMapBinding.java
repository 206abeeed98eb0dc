/*
 * Gives typed access to the views of fragment_outlet_map, covering a BaseMapView, an EditText, a
 * RecyclerView, a LablesView and a set of text, image and layout views, and offers static inflate
 * and bind factories. Each factory routes through ViewDataBinding with
 * R.layout.fragment_outlet_map. The concrete subclass receives the mapped views and passes them to
 * the protected constructor, which stores each in a final field. The class holds only view
 * references, so filling the map, list and labels is left to the code that owns the binding.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_coolcash.R;
import com.fenmemex.map.BaseMapView;

/**
 * Abstract so the binding runtime can return its concrete subclass.
 */
public abstract class FragmentOutletMapBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView coolcashLogo;

  /**
   * A plain EditText, so its text is read through getText(), which this class does not wrap.
   */
  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView iconCenter;

  @NonNull
  public final ImageView iconMyLocation;

  @NonNull
  public final FrameLayout layoutAddress;

  @NonNull
  public final ConstraintLayout layoutNetworkInfo;

  @NonNull
  public final ConstraintLayout layoutSearch;

  /**
   * This class only stores the map view reference and calls none of its lifecycle methods.
   */
  @NonNull
  public final BaseMapView mapView;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView navigationTv;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView noticeTv;

  /**
   * Shows nothing until the caller sets an adapter, since this class sets none.
   */
  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final ImageView searchImg;

  /**
   * Stored as passed, with no setup here.
   */
  @NonNull
  public final LablesView serviceLabels;

  @NonNull
  public final TextView serviceTitle;

  /**
   * Stores twenty views in declaration order. Parameters of the same type, such as the seven
   * TextViews and five ImageViews, must stay in this order, or a view lands in the wrong field
   * with no compile error.
   */
  protected FragmentOutletMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTitle, TextView addressTv, ImageView clear, ImageView coolcashLogo,
      EditText etKeyword, ImageView iconCenter, ImageView iconMyLocation, FrameLayout layoutAddress,
      ConstraintLayout layoutNetworkInfo, ConstraintLayout layoutSearch, BaseMapView mapView,
      TextView merchantName, TextView nameTitle, TextView navigationTv, LinearLayout noticeLayout,
      TextView noticeTv, RecyclerView rvAddress, ImageView searchImg, LablesView serviceLabels,
      TextView serviceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTitle = addressTitle;
    this.addressTv = addressTv;
    this.clear = clear;
    this.coolcashLogo = coolcashLogo;
    this.etKeyword = etKeyword;
    this.iconCenter = iconCenter;
    this.iconMyLocation = iconMyLocation;
    this.layoutAddress = layoutAddress;
    this.layoutNetworkInfo = layoutNetworkInfo;
    this.layoutSearch = layoutSearch;
    this.mapView = mapView;
    this.merchantName = merchantName;
    this.nameTitle = nameTitle;
    this.navigationTv = navigationTv;
    this.noticeLayout = noticeLayout;
    this.noticeTv = noticeTv;
    this.rvAddress = rvAddress;
    this.searchImg = searchImg;
    this.serviceLabels = serviceLabels;
    this.serviceTitle = serviceTitle;
  }

  /**
   * Uses the default component, and with attachToRoot false the root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentOutletMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOutletMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOutletMapBinding>inflateInternal(inflater, R.layout.fragment_outlet_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentOutletMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and no attaching, like the overload above, but with an explicit component.
   */
  @NonNull
  @Deprecated
  public static FragmentOutletMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOutletMapBinding>inflateInternal(inflater, R.layout.fragment_outlet_map, null, false, component);
  }

  /**
   * Wraps an existing view inflated from fragment_outlet_map.
   */
  public static FragmentOutletMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast fails if the view came from another layout, because the layout id decides which
   * binding class is created.
   */
  @Deprecated
  public static FragmentOutletMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOutletMapBinding)bind(component, view, R.layout.fragment_outlet_map);
  }
}
