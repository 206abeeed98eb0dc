/*
 * Holds typed references to the views of the taxi_address_select_new_fragment layout, so callers
 * reach each view through a field instead of looking it up by id. The static inflate overloads
 * create the view tree from that layout, and the bind overloads attach to a tree that is already
 * inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * overload that takes one, so each shape of call has a single inflation path. Every path ends in
 * ViewDataBinding, which builds the concrete TaxiAddressSelectNewFragmentBindingImpl that fills
 * these fields. The fields are final and set once in the constructor, so they name the same views
 * for the binding's whole lifetime.
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.taxi.R;

/**
 * Abstract with a protected constructor, so a subclass that knows where each view sits in the
 * mapped array builds it; callers obtain instances through inflate or bind rather than new.
 */
public abstract class TaxiAddressSelectNewFragmentBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier is a virtual helper whose position follows the outermost edge of
   * the views it references; it draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout bgBottom;

  @NonNull
  public final View bgDefaultAddress;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnDefault;

  @NonNull
  public final LinearLayout btnMapSelect;

  @NonNull
  public final ConstraintLayout confirmAddressContainer;

  @NonNull
  public final ConstraintLayout defaultAddressContainer;

  @NonNull
  public final ConstraintLayout defaultBusinessContainer;

  @NonNull
  public final ConstraintLayout defaultHomeContainer;

  @NonNull
  public final TextView editAddress;

  @NonNull
  public final ConstraintLayout expandAddressContainer;

  @NonNull
  public final ConstraintLayout expandBusinessContainer;

  @NonNull
  public final ConstraintLayout expandHomeContainer;

  /**
   * A ConstraintLayout Group forwards its visibility to every view it references, so changing this
   * one field shows or hides those views together.
   */
  @NonNull
  public final Group groupAddress;

  @NonNull
  public final ImageView guideIv;

  @NonNull
  public final TextView guideTv;

  @NonNull
  public final AppCompatTextView guideTv2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirmAddress;

  @NonNull
  public final ImageView ivConfirmReset;

  @NonNull
  public final ImageView ivDefaultBusiness;

  @NonNull
  public final ImageView ivDefaultBusinessSetting;

  @NonNull
  public final ImageView ivDefaultHome;

  @NonNull
  public final ImageView ivDefaultHomeSetting;

  @NonNull
  public final ImageView ivDefaultReset;

  @NonNull
  public final ImageView ivExpandBusiness;

  @NonNull
  public final ImageView ivExpandBusinessSetting;

  @NonNull
  public final ImageView ivExpandHome;

  @NonNull
  public final ImageView ivExpandHomeSetting;

  @NonNull
  public final View lineDefault;

  @NonNull
  public final ConstraintLayout lyGuide;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  /**
   * Like rvPoi and rvUsualAddress below, this RecyclerView shows nothing until the caller gives it
   * an adapter and a layout manager; this class sets neither.
   */
  @NonNull
  public final RecyclerView rvExpandAddress;

  @NonNull
  public final RecyclerView rvPoi;

  @NonNull
  public final RecyclerView rvUsualAddress;

  @NonNull
  public final ConstraintLayout topAddressInputContainer;

  @NonNull
  public final TextView tvAddressHis;

  @NonNull
  public final AppCompatTextView tvAoiDisableTip;

  @NonNull
  public final TextView tvConfirmLongAddress;

  @NonNull
  public final TextView tvConfirmShortAddress;

  @NonNull
  public final TextView tvDefaultBusiness;

  @NonNull
  public final TextView tvDefaultBusinessTitle;

  @NonNull
  public final TextView tvDefaultHome;

  @NonNull
  public final TextView tvExpandBusiness;

  @NonNull
  public final TextView tvExpandBusinessTitle;

  @NonNull
  public final TextView tvExpandHome;

  @NonNull
  public final TextView tvExpandHomeTitle;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvUsualAddress;

  /**
   * Parameters come in the same order as the field declarations, which is alphabetical by name, so
   * a subclass must pass each view in its matching position. Two views of the same type swapped in
   * the call would still compile but would point the fields at the wrong views.
   */
  protected TaxiAddressSelectNewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, View bg, ConstraintLayout bgBottom,
      View bgDefaultAddress, TextView btnConfirm, TextView btnDefault, LinearLayout btnMapSelect,
      ConstraintLayout confirmAddressContainer, ConstraintLayout defaultAddressContainer,
      ConstraintLayout defaultBusinessContainer, ConstraintLayout defaultHomeContainer,
      TextView editAddress, ConstraintLayout expandAddressContainer,
      ConstraintLayout expandBusinessContainer, ConstraintLayout expandHomeContainer,
      Group groupAddress, ImageView guideIv, TextView guideTv, AppCompatTextView guideTv2,
      ImageView ivBack, ImageView ivConfirmAddress, ImageView ivConfirmReset,
      ImageView ivDefaultBusiness, ImageView ivDefaultBusinessSetting, ImageView ivDefaultHome,
      ImageView ivDefaultHomeSetting, ImageView ivDefaultReset, ImageView ivExpandBusiness,
      ImageView ivExpandBusinessSetting, ImageView ivExpandHome, ImageView ivExpandHomeSetting,
      View lineDefault, ConstraintLayout lyGuide, FrameLayout mapFragmentContainer,
      RecyclerView rvExpandAddress, RecyclerView rvPoi, RecyclerView rvUsualAddress,
      ConstraintLayout topAddressInputContainer, TextView tvAddressHis,
      AppCompatTextView tvAoiDisableTip, TextView tvConfirmLongAddress,
      TextView tvConfirmShortAddress, TextView tvDefaultBusiness, TextView tvDefaultBusinessTitle,
      TextView tvDefaultHome, TextView tvExpandBusiness, TextView tvExpandBusinessTitle,
      TextView tvExpandHome, TextView tvExpandHomeTitle, TextView tvHomeTitle, TextView tvPoint,
      TextView tvUsualAddress) {
    // _localFieldCount is the number of observable fields the binding watches; the Impl passes 0,
    // so no observable data is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bg = bg;
    this.bgBottom = bgBottom;
    this.bgDefaultAddress = bgDefaultAddress;
    this.btnConfirm = btnConfirm;
    this.btnDefault = btnDefault;
    this.btnMapSelect = btnMapSelect;
    this.confirmAddressContainer = confirmAddressContainer;
    this.defaultAddressContainer = defaultAddressContainer;
    this.defaultBusinessContainer = defaultBusinessContainer;
    this.defaultHomeContainer = defaultHomeContainer;
    this.editAddress = editAddress;
    this.expandAddressContainer = expandAddressContainer;
    this.expandBusinessContainer = expandBusinessContainer;
    this.expandHomeContainer = expandHomeContainer;
    this.groupAddress = groupAddress;
    this.guideIv = guideIv;
    this.guideTv = guideTv;
    this.guideTv2 = guideTv2;
    this.ivBack = ivBack;
    this.ivConfirmAddress = ivConfirmAddress;
    this.ivConfirmReset = ivConfirmReset;
    this.ivDefaultBusiness = ivDefaultBusiness;
    this.ivDefaultBusinessSetting = ivDefaultBusinessSetting;
    this.ivDefaultHome = ivDefaultHome;
    this.ivDefaultHomeSetting = ivDefaultHomeSetting;
    this.ivDefaultReset = ivDefaultReset;
    this.ivExpandBusiness = ivExpandBusiness;
    this.ivExpandBusinessSetting = ivExpandBusinessSetting;
    this.ivExpandHome = ivExpandHome;
    this.ivExpandHomeSetting = ivExpandHomeSetting;
    this.lineDefault = lineDefault;
    this.lyGuide = lyGuide;
    this.mapFragmentContainer = mapFragmentContainer;
    this.rvExpandAddress = rvExpandAddress;
    this.rvPoi = rvPoi;
    this.rvUsualAddress = rvUsualAddress;
    this.topAddressInputContainer = topAddressInputContainer;
    this.tvAddressHis = tvAddressHis;
    this.tvAoiDisableTip = tvAoiDisableTip;
    this.tvConfirmLongAddress = tvConfirmLongAddress;
    this.tvConfirmShortAddress = tvConfirmShortAddress;
    this.tvDefaultBusiness = tvDefaultBusiness;
    this.tvDefaultBusinessTitle = tvDefaultBusinessTitle;
    this.tvDefaultHome = tvDefaultHome;
    this.tvExpandBusiness = tvExpandBusiness;
    this.tvExpandBusinessTitle = tvExpandBusinessTitle;
    this.tvExpandHome = tvExpandHome;
    this.tvExpandHomeTitle = tvExpandHomeTitle;
    this.tvHomeTitle = tvHomeTitle;
    this.tvPoint = tvPoint;
    this.tvUsualAddress = tvUsualAddress;
  }

  /**
   * Shortest entry point: it forwards to the component overload using the default component from
   * DataBindingUtil.
   */
  @NonNull
  public static TaxiAddressSelectNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaxiAddressSelectNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal with a null parent and attachToRoot false, so the returned root is
    // detached and its layout_ attributes in the XML are not turned into LayoutParams.
    return ViewDataBinding.<TaxiAddressSelectNewFragmentBinding>inflateInternal(inflater, R.layout.taxi_address_select_new_fragment, null, false, component);
  }

  /**
   * Passing a parent lets the inflater build LayoutParams for the top view from that parent's
   * type, while attachToRoot decides whether the view is also added to it.
   */
  @NonNull
  public static TaxiAddressSelectNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaxiAddressSelectNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflateInternal calls pass the same layout id, so ViewDataBinding creates the binding
    // for this layout whichever overload was used.
    return ViewDataBinding.<TaxiAddressSelectNewFragmentBinding>inflateInternal(inflater, R.layout.taxi_address_select_new_fragment, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static TaxiAddressSelectNewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaxiAddressSelectNewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id, not the view, selects which binding class is built, and the result is cast to
    // this type.
    return (TaxiAddressSelectNewFragmentBinding)bind(component, view, R.layout.taxi_address_select_new_fragment);
  }
}
