/*
 * Inflates the item_order_detail_address layout, or takes an already inflated root, and holds
 * typed references to seventeen child views plus the root. Both inflate overloads end in bind,
 * which is the only path to the private constructor. bind looks up every child by id under the
 * given root and either returns a fully populated instance or throws, so a caller never holds a
 * binding with a null field. Nothing is reassigned after construction.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;

public final class ItemOrderDetailAddressBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; a root of any other class makes
   * bind fail with ClassCastException, and only after all children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once from bind's lookup of the matching id, for example
   * addressRecycle from R.id.address_recycle, so renaming an id in the layout changes which step
   * in bind fails.
   */
  @NonNull
  public final RecyclerView addressRecycle;

  @NonNull
  public final ConstraintLayout clDeliveryService;

  @NonNull
  public final BLTextView informationTv;

  @NonNull
  public final View topGapV;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  @NonNull
  public final AppCompatTextView tvBusiness;

  @NonNull
  public final AppCompatTextView tvBusinessTitle;

  @NonNull
  public final AppCompatTextView tvDeliveryService;

  @NonNull
  public final BLTextView tvFoodPhotos;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPhoneTitle;

  @NonNull
  public final AppCompatTextView tvServiceTitle;

  @NonNull
  public final BLTextView tvStation;

  @NonNull
  public final AppCompatTextView tvStationTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Private so that bind is the only way to create an instance; it stores its arguments unchecked
   * and relies on bind having rejected nulls.
   */
  private ItemOrderDetailAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressRecycle, @NonNull ConstraintLayout clDeliveryService,
      @NonNull BLTextView informationTv, @NonNull View topGapV, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvAddressTitle, @NonNull AppCompatTextView tvBusiness,
      @NonNull AppCompatTextView tvBusinessTitle, @NonNull AppCompatTextView tvDeliveryService,
      @NonNull BLTextView tvFoodPhotos, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvPhoneTitle, @NonNull AppCompatTextView tvServiceTitle,
      @NonNull BLTextView tvStation, @NonNull AppCompatTextView tvStationTitle, @NonNull View view,
      @NonNull View view1) {
    this.rootView = rootView;
    this.addressRecycle = addressRecycle;
    this.clDeliveryService = clDeliveryService;
    this.informationTv = informationTv;
    this.topGapV = topGapV;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBusiness = tvBusiness;
    this.tvBusinessTitle = tvBusinessTitle;
    this.tvDeliveryService = tvDeliveryService;
    this.tvFoodPhotos = tvFoodPhotos;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvServiceTitle = tvServiceTitle;
    this.tvStation = tvStation;
    this.tvStationTitle = tvStationTitle;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no LayoutParams from a container; the
    // caller must add it to a view tree later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching LayoutParams for the root;
    // attachToRoot is always false here, so the call returns the item root and attaching is left
    // to the branch below.
    View root = inflater.inflate(R.layout.item_order_detail_address, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the throw with id
    // still holding the id just looked up; if several children are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.address_recycle;
      RecyclerView addressRecycle = ViewBindings.findChildViewById(rootView, id);
      if (addressRecycle == null) {
        break missingId;
      }

      id = R.id.cl_delivery_service;
      ConstraintLayout clDeliveryService = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryService == null) {
        break missingId;
      }

      id = R.id.information_tv;
      BLTextView informationTv = ViewBindings.findChildViewById(rootView, id);
      if (informationTv == null) {
        break missingId;
      }

      id = R.id.top_gap_v;
      View topGapV = ViewBindings.findChildViewById(rootView, id);
      if (topGapV == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      AppCompatTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_business;
      AppCompatTextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tv_business_title;
      AppCompatTextView tvBusinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTitle == null) {
        break missingId;
      }

      id = R.id.tv_delivery_service;
      AppCompatTextView tvDeliveryService = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryService == null) {
        break missingId;
      }

      id = R.id.tv_food_photos;
      BLTextView tvFoodPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodPhotos == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      AppCompatTextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      AppCompatTextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_station;
      BLTextView tvStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStation == null) {
        break missingId;
      }

      id = R.id.tv_station_title;
      AppCompatTextView tvStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStationTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned views, passed in the same order as the
      // constructor's parameters.
      return new ItemOrderDetailAddressBinding((ConstraintLayout) rootView, addressRecycle,
          clDeliveryService, informationTv, topGapV, tvAddress, tvAddressTitle, tvBusiness,
          tvBusinessTitle, tvDeliveryService, tvFoodPhotos, tvPhone, tvPhoneTitle, tvServiceTitle,
          tvStation, tvStationTitle, view, view1);
    }
    // For example, if tv_address is absent, id still equals R.id.tv_address and getResourceName
    // gives a name of the form package:id/tv_address, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required child fails at bind time instead of when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
