/*
 * Holds typed references to every view in the address search fragment layout and creates bindings
 * for that layout. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * taxi_address_search_fragment layout id, and each bind overload ends in the library bind call
 * with the same id. The non-deprecated overloads only add DataBindingUtil's default component
 * before delegating. The constructor is the only place the view fields are set, so a subclass must
 * supply all eighteen views in the declared parameter order.
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

public abstract class TaxiAddressSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View bgHomeBusiness;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnAddPoint;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnAddPoint2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnAddPoint3;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnCollect;

  @NonNull
  public final android.widget.TextView btnDone;

  @NonNull
  public final android.widget.LinearLayout btnMapSelect;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout homeBusiness;

  @NonNull
  public final android.widget.ImageView ivAddressBusinessSetting;

  @NonNull
  public final android.widget.ImageView ivAddressHomeSetting;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final View listBg;

  /**
   * The layout has two lists: this one, rvExpandAddress, and waypointsRecycler further down, so
   * code must pick the right one.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvExpandAddress;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topAddressInputContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAddressBusiness;

  @NonNull
  public final android.widget.TextView tvAddressHis;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAddressHome;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView waypointsRecycler;

  /**
   * The view parameters are positional, and the subclass matches each one to a slot of its mapped
   * view array, so adding, removing or reordering a view means changing both classes together.
   * _localFieldCount tells the parent how many observable fields to track; the subclass in this
   * package passes 0.
   */
  protected TaxiAddressSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, View bgHomeBusiness, androidx.appcompat.widget.AppCompatTextView btnAddPoint, androidx.appcompat.widget.AppCompatTextView btnAddPoint2, androidx.appcompat.widget.AppCompatTextView btnAddPoint3, androidx.appcompat.widget.AppCompatTextView btnCollect, android.widget.TextView btnDone, android.widget.LinearLayout btnMapSelect, androidx.constraintlayout.widget.ConstraintLayout homeBusiness, android.widget.ImageView ivAddressBusinessSetting, android.widget.ImageView ivAddressHomeSetting, android.widget.ImageView ivBack, View listBg, androidx.recyclerview.widget.RecyclerView rvExpandAddress, androidx.constraintlayout.widget.ConstraintLayout topAddressInputContainer, androidx.appcompat.widget.AppCompatTextView tvAddressBusiness, android.widget.TextView tvAddressHis, androidx.appcompat.widget.AppCompatTextView tvAddressHome, androidx.recyclerview.widget.RecyclerView waypointsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgHomeBusiness = bgHomeBusiness;
    this.btnAddPoint = btnAddPoint;
    this.btnAddPoint2 = btnAddPoint2;
    this.btnAddPoint3 = btnAddPoint3;
    this.btnCollect = btnCollect;
    this.btnDone = btnDone;
    this.btnMapSelect = btnMapSelect;
    this.homeBusiness = homeBusiness;
    this.ivAddressBusinessSetting = ivAddressBusinessSetting;
    this.ivAddressHomeSetting = ivAddressHomeSetting;
    this.ivBack = ivBack;
    this.listBg = listBg;
    this.rvExpandAddress = rvExpandAddress;
    this.topAddressInputContainer = topAddressInputContainer;
    this.tvAddressBusiness = tvAddressBusiness;
    this.tvAddressHis = tvAddressHis;
    this.tvAddressHome = tvAddressHome;
    this.waypointsRecycler = waypointsRecycler;
  }


  /**
   * Uses the default component. When attachToRoot is true the inflated layout is added to root;
   * when false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static TaxiAddressSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxiAddressSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Going through inflateInternal instead of inflating directly is what makes the result this
    // layout's binding subclass rather than a bare view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.taxi_address_search_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static TaxiAddressSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxiAddressSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TaxiAddressSearchFragmentBinding>inflateInternal(inflater, R.layout.taxi_address_search_fragment, null, false, component);
  }

  /**
   * Meant for a view already inflated from taxi_address_search_fragment; the cast in the
   * two-argument form assumes the view belongs to that layout.
   */
  public static TaxiAddressSearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxiAddressSearchFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind inherited from ViewDataBinding returns the general binding type, which is
    // why the result is cast to this class.
    return (TaxiAddressSearchFragmentBinding)bind(component, view, R.layout.taxi_address_search_fragment);
  }
}
