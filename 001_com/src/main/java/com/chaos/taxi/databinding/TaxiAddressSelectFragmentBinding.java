/*
 * Holds typed references to the views of the address select fragment layout and creates bindings
 * for it. The twenty view fields cover the map container, the top input bar, the guide overlay,
 * the bottom confirmation panel and the POI list. Each inflate and bind overload passes the
 * taxi_address_select_fragment layout id to the library, and the non-deprecated overloads only add
 * DataBindingUtil's default component. The constructor is the one place the fields are filled, so
 * its parameter order is the contract a subclass must follow.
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

public abstract class TaxiAddressSelectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bgBottom;

  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout confirmAddressContainer;

  @NonNull
  public final android.widget.TextView editAddress;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together, so
   * setting it also affects views other code may show or hide one by one.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupAddress;

  @NonNull
  public final android.widget.ImageView guideIv;

  @NonNull
  public final android.widget.TextView guideTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView guideTv2;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivConfirmAddress;

  @NonNull
  public final android.widget.ImageView ivConfirmReset;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout lyGuide;

  /**
   * A FrameLayout that can host a fragment such as a map; the binding only holds the container,
   * not anything placed inside it.
   */
  @NonNull
  public final android.widget.FrameLayout mapFragmentContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPoi;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topAddressInputContainer;

  @NonNull
  public final View topBg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAoiDisableTip;

  @NonNull
  public final android.widget.TextView tvConfirmLongAddress;

  @NonNull
  public final android.widget.TextView tvConfirmShortAddress;

  @NonNull
  public final android.widget.TextView tvPoint;

  /**
   * The arguments are matched by position to slots of the subclass's view array, so a view that is
   * added, dropped or moved must change in both classes together. _localFieldCount is the number
   * of observable fields the parent tracks; the subclass in this package passes 0.
   */
  protected TaxiAddressSelectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout bgBottom, android.widget.TextView btnConfirm, androidx.constraintlayout.widget.ConstraintLayout confirmAddressContainer, android.widget.TextView editAddress, androidx.constraintlayout.widget.Group groupAddress, android.widget.ImageView guideIv, android.widget.TextView guideTv, androidx.appcompat.widget.AppCompatTextView guideTv2, android.widget.ImageView ivBack, android.widget.ImageView ivConfirmAddress, android.widget.ImageView ivConfirmReset, androidx.constraintlayout.widget.ConstraintLayout lyGuide, android.widget.FrameLayout mapFragmentContainer, androidx.recyclerview.widget.RecyclerView rvPoi, androidx.constraintlayout.widget.ConstraintLayout topAddressInputContainer, View topBg, androidx.appcompat.widget.AppCompatTextView tvAoiDisableTip, android.widget.TextView tvConfirmLongAddress, android.widget.TextView tvConfirmShortAddress, android.widget.TextView tvPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBottom = bgBottom;
    this.btnConfirm = btnConfirm;
    this.confirmAddressContainer = confirmAddressContainer;
    this.editAddress = editAddress;
    this.groupAddress = groupAddress;
    this.guideIv = guideIv;
    this.guideTv = guideTv;
    this.guideTv2 = guideTv2;
    this.ivBack = ivBack;
    this.ivConfirmAddress = ivConfirmAddress;
    this.ivConfirmReset = ivConfirmReset;
    this.lyGuide = lyGuide;
    this.mapFragmentContainer = mapFragmentContainer;
    this.rvPoi = rvPoi;
    this.topAddressInputContainer = topAddressInputContainer;
    this.topBg = topBg;
    this.tvAoiDisableTip = tvAoiDisableTip;
    this.tvConfirmLongAddress = tvConfirmLongAddress;
    this.tvConfirmShortAddress = tvConfirmShortAddress;
    this.tvPoint = tvPoint;
  }


  /**
   * Supplies the default component. With attachToRoot false, root only provides layout parameters
   * and may be null.
   */
  @NonNull
  public static TaxiAddressSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxiAddressSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through the data binding library, so the caller gets the binding
    // subclass for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.taxi_address_select_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no container layout parameters
   * until the caller adds it.
   */
  @NonNull
  public static TaxiAddressSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxiAddressSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TaxiAddressSelectFragmentBinding>inflateInternal(inflater, R.layout.taxi_address_select_fragment, null, false, component);
  }

  /**
   * Expects a view that is the root of taxi_address_select_fragment; the two-argument form casts
   * the library result on that assumption.
   */
  public static TaxiAddressSelectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxiAddressSelectFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind returns the general binding type, so the cast narrows it to this
    // class.
    return (TaxiAddressSelectFragmentBinding)bind(component, view, R.layout.taxi_address_select_fragment);
  }
}
