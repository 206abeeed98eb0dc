/*
 * Gives screen code typed access to the views of the select_inmap_fragment layout: text views,
 * frame layouts, an image view, a recycler view, a map view, a constraint layout and the binding
 * of an included search_layout. Inflate and bind pass that layout id to ViewDataBinding, which
 * returns a concrete subclass. That subclass finds every view and passes it in constructor order,
 * and the constructor sets each final field once. The search box itself is reached through
 * searchLayoutAddress rather than through fields of this class.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

/**
 * Binding of select_inmap_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class SelectInmapFragmentBinding extends ViewDataBinding {
  /**
   * Text view from the layout; like every field here it is final and set only in the constructor.
   */
  @NonNull
  public final android.widget.TextView locationData;

  @NonNull
  public final android.widget.TextView skeletonTv;

  @NonNull
  public final android.widget.TextView cityTv;

  @NonNull
  public final android.widget.TextView locatinFail;

  @NonNull
  public final android.widget.FrameLayout locationDataLayout;

  @NonNull
  public final android.widget.ImageView iconCenter;

  /**
   * The field name matches the layout id as it stands.
   */
  @NonNull
  public final android.widget.TextView confim;

  /**
   * Recycler view for this screen's list; it is separate from any list inside the included search
   * layout.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchRecyclerView;

  /**
   * Frame layout of this screen; SearchLayoutBinding also has a searchLayout field, and the two
   * are reached separately.
   */
  @NonNull
  public final android.widget.FrameLayout searchLayout;

  @NonNull
  public final android.widget.FrameLayout locationResultLayout;

  /**
   * Map view type from com.fenmemex.map; inflating this layout needs that class present at
   * runtime.
   */
  @NonNull
  public final com.fenmemex.map.BaseMapView mapView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTransferScope;

  @NonNull
  public final android.widget.TextView activity;

  /**
   * Binding of the included search_layout, which gives the keyword edit text, clear image and its
   * two frame layouts.
   */
  @NonNull
  public final SearchLayoutBinding searchLayoutAddress;

  /**
   * Fourteen views arrive in a fixed order that must match the subclass's casts;
   * searchLayoutAddress comes last.
   */
  protected SelectInmapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView locationData,
      android.widget.TextView skeletonTv,
      android.widget.TextView cityTv,
      android.widget.TextView locatinFail,
      android.widget.FrameLayout locationDataLayout,
      android.widget.ImageView iconCenter,
      android.widget.TextView confim,
      androidx.recyclerview.widget.RecyclerView searchRecyclerView,
      android.widget.FrameLayout searchLayout,
      android.widget.FrameLayout locationResultLayout,
      com.fenmemex.map.BaseMapView mapView,
      androidx.constraintlayout.widget.ConstraintLayout clTransferScope,
      android.widget.TextView activity,
      SearchLayoutBinding searchLayoutAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationData = locationData;
    this.skeletonTv = skeletonTv;
    this.cityTv = cityTv;
    this.locatinFail = locatinFail;
    this.locationDataLayout = locationDataLayout;
    this.iconCenter = iconCenter;
    this.confim = confim;
    this.searchRecyclerView = searchRecyclerView;
    this.searchLayout = searchLayout;
    this.locationResultLayout = locationResultLayout;
    this.mapView = mapView;
    this.clTransferScope = clTransferScope;
    this.activity = activity;
    this.searchLayoutAddress = searchLayoutAddress;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters
   * and the view stays detached.
   */
  @NonNull
  public static SelectInmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the binding component as an argument instead of the default one.
   */
  @NonNull
  @Deprecated
  public static SelectInmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectInmapFragmentBinding>inflateInternal(inflater, R.layout.select_inmap_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied until the view is added
   * somewhere.
   */
  @NonNull
  public static SelectInmapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectInmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectInmapFragmentBinding>inflateInternal(inflater, R.layout.select_inmap_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated select_inmap_fragment layout, because the overload
   * below casts the result to this type.
   */
  public static SelectInmapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectInmapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectInmapFragmentBinding)bind(component, view, R.layout.select_inmap_fragment);
  }
}
