/*
 * Abstract data binding class for the add_new_address_fragment layout, exposing 46 of its views as
 * public final fields so callers can reach them without findViewById. The inflate and bind
 * overloads without a component argument fetch DataBindingUtil's default component and forward to
 * deprecated twins. Those twins pass R.layout.add_new_address_fragment to the ViewDataBinding
 * runtime. AddNewAddressFragmentBindingImpl is the concrete class that runtime builds; it looks
 * each view up by id and passes it to the constructor here, the only place the fields are
 * assigned.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.fenmemex.map.BaseMapView;
import com.noober.background.view.BLTextView;

public abstract class AddNewAddressFragmentBinding extends ViewDataBinding {
  /**
   * All fields are final and set once from the mapped view array, so a stored reference stays the
   * same view for this binding's lifetime. The root ConstraintLayout is not among them.
   */
  @NonNull
  public final TextView addrDetailAddTv;

  @NonNull
  public final TextView addrTips;

  @NonNull
  public final TextView addrTitleTv;

  @NonNull
  public final ConstraintLayout address;

  /**
   * Typed as TextView, not EditText, unlike contactEd, detailEd, phoneEd and phoneCodeEd.
   */
  @NonNull
  public final TextView addressEd;

  @NonNull
  public final TextView addressPhoto;

  @NonNull
  public final TextView addressPicTips;

  @NonNull
  public final CheckedTextView bl1;

  @NonNull
  public final CheckedTextView bl2;

  @NonNull
  public final CheckedTextView bl3;

  @NonNull
  public final CheckedTextView bl4;

  @NonNull
  public final ConstraintLayout bll;

  @NonNull
  public final ConstraintLayout clMapLocation;

  @NonNull
  public final ConstraintLayout clTransferScope;

  @NonNull
  public final ConstraintLayout contact;

  @NonNull
  public final EditText contactEd;

  @NonNull
  public final TextView contactTips;

  /**
   * Typed as the background library's BLTextView, as is submitTxt, so that class's API is
   * reachable without a cast.
   */
  @NonNull
  public final BLTextView delTxt;

  @NonNull
  public final ConstraintLayout detail;

  @NonNull
  public final EditText detailEd;

  @NonNull
  public final TextView detailTips;

  @NonNull
  public final ConstraintLayout headerAddrAddLayout;

  @NonNull
  public final AppCompatImageView ivMyLocation;

  /**
   * Plain View, as are view1 and viewMapClick, so only View methods apply without a cast.
   */
  @NonNull
  public final View lineAdd;

  /**
   * Typed as the map library's BaseMapView. This binding makes no lifecycle calls on it, so any
   * the map needs must come from the owning screen.
   */
  @NonNull
  public final BaseMapView mapView;

  @NonNull
  public final CheckedTextView mr;

  @NonNull
  public final CheckedTextView ms;

  @NonNull
  public final ConstraintLayout phone;

  @NonNull
  public final ConstraintLayout phoneCode;

  @NonNull
  public final EditText phoneCodeEd;

  @NonNull
  public final TextView phoneCodeTips;

  @NonNull
  public final TextView phoneCodeTv;

  @NonNull
  public final EditText phoneEd;

  @NonNull
  public final TextView phoneTips;

  @NonNull
  public final TextView phoneTv;

  /**
   * Nothing here sets an adapter or layout manager, so the owner must supply both before items
   * appear.
   */
  @NonNull
  public final RecyclerView picRecycle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BLTextView submitTxt;

  @NonNull
  public final ConstraintLayout switchLayot;

  /**
   * No listener or checked state is bound here; all toggle behaviour is wired by the caller.
   */
  @NonNull
  public final ToggleButton switchTb;

  @NonNull
  public final ConstraintLayout tag;

  @NonNull
  public final TextView tagTips;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView useCurrentTv;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewMapClick;

  /**
   * Parameters follow alphabetical field order rather than layout order, and the Impl passes each
   * from its own array slot. Adding a view therefore means a new field, parameter and slot kept in
   * matching positions.
   */
  protected AddNewAddressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addrDetailAddTv, TextView addrTips, TextView addrTitleTv,
      ConstraintLayout address, TextView addressEd, TextView addressPhoto,
      TextView addressPicTips, CheckedTextView bl1, CheckedTextView bl2, CheckedTextView bl3,
      CheckedTextView bl4, ConstraintLayout bll, ConstraintLayout clMapLocation,
      ConstraintLayout clTransferScope, ConstraintLayout contact, EditText contactEd,
      TextView contactTips, BLTextView delTxt, ConstraintLayout detail, EditText detailEd,
      TextView detailTips, ConstraintLayout headerAddrAddLayout, AppCompatImageView ivMyLocation,
      View lineAdd, BaseMapView mapView, CheckedTextView mr, CheckedTextView ms,
      ConstraintLayout phone, ConstraintLayout phoneCode, EditText phoneCodeEd,
      TextView phoneCodeTips, TextView phoneCodeTv, EditText phoneEd, TextView phoneTips,
      TextView phoneTv, RecyclerView picRecycle, ScrollView scrollView, BLTextView submitTxt,
      ConstraintLayout switchLayot, ToggleButton switchTb, ConstraintLayout tag, TextView tagTips,
      TextView tips, TextView useCurrentTv, View view1, View viewMapClick) {
    // _localFieldCount is how many observable fields the runtime watches; the Impl passes 0 and
    // its onFieldChange always returns false.
    super(_bindingComponent, _root, _localFieldCount);
    this.addrDetailAddTv = addrDetailAddTv;
    this.addrTips = addrTips;
    this.addrTitleTv = addrTitleTv;
    this.address = address;
    this.addressEd = addressEd;
    this.addressPhoto = addressPhoto;
    this.addressPicTips = addressPicTips;
    this.bl1 = bl1;
    this.bl2 = bl2;
    this.bl3 = bl3;
    this.bl4 = bl4;
    this.bll = bll;
    this.clMapLocation = clMapLocation;
    this.clTransferScope = clTransferScope;
    this.contact = contact;
    this.contactEd = contactEd;
    this.contactTips = contactTips;
    this.delTxt = delTxt;
    this.detail = detail;
    this.detailEd = detailEd;
    this.detailTips = detailTips;
    this.headerAddrAddLayout = headerAddrAddLayout;
    this.ivMyLocation = ivMyLocation;
    this.lineAdd = lineAdd;
    this.mapView = mapView;
    this.mr = mr;
    this.ms = ms;
    this.phone = phone;
    this.phoneCode = phoneCode;
    this.phoneCodeEd = phoneCodeEd;
    this.phoneCodeTips = phoneCodeTips;
    this.phoneCodeTv = phoneCodeTv;
    this.phoneEd = phoneEd;
    this.phoneTips = phoneTips;
    this.phoneTv = phoneTv;
    this.picRecycle = picRecycle;
    this.scrollView = scrollView;
    this.submitTxt = submitTxt;
    this.switchLayot = switchLayot;
    this.switchTb = switchTb;
    this.tag = tag;
    this.tagTips = tagTips;
    this.tips = tips;
    this.useCurrentTv = useCurrentTv;
    this.view1 = view1;
    this.viewMapClick = viewMapClick;
  }

  @NonNull
  public static AddNewAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component, so callers need not handle the deprecated component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddNewAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with root null no parent layout
    // params are applied.
    return ViewDataBinding.<AddNewAddressFragmentBinding>inflateInternal(inflater, R.layout.add_new_address_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddNewAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddNewAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached.
    return ViewDataBinding.<AddNewAddressFragmentBinding>inflateInternal(inflater, R.layout.add_new_address_fragment, null, false, component);
  }

  public static AddNewAddressFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddNewAddressFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from add_new_address_fragment.
    return (AddNewAddressFragmentBinding)bind(component, view, R.layout.add_new_address_fragment);
  }
}
