/*
 * Gives typed access to the eleven views of the delivery station layout: a picture list, address,
 * business and phone fields with their titles, a photo title, a confirm button and an update
 * heading. inflate creates the layout and passes its root to bind. bind finds the eleven children
 * one by one in a fixed order. If any child is absent, bind stops at the first gap and throws with
 * that view's resource name, so a binding is never built with a null field.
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
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class WmDeliveryStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clNotice;

  @NonNull
  public final RecyclerView picRecycle;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  @NonNull
  public final AppCompatTextView tvBusiness;

  @NonNull
  public final AppCompatTextView tvBusinessTitle;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPhoneTitle;

  @NonNull
  public final AppCompatTextView tvPhotoTitle;

  @NonNull
  public final AppCompatTextView tvServiceUpdate;

  /**
   * Private, so instances come only from bind, after all eleven children have been resolved.
   */
  private WmDeliveryStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clNotice, @NonNull RecyclerView picRecycle,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAddressTitle,
      @NonNull AppCompatTextView tvBusiness, @NonNull AppCompatTextView tvBusinessTitle,
      @NonNull BLTextView tvConfirm, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvPhoneTitle, @NonNull AppCompatTextView tvPhotoTitle,
      @NonNull AppCompatTextView tvServiceUpdate) {
    this.rootView = rootView;
    this.clNotice = clNotice;
    this.picRecycle = picRecycle;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBusiness = tvBusiness;
    this.tvBusinessTitle = tvBusinessTitle;
    this.tvConfirm = tvConfirm;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvServiceUpdate = tvServiceUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmDeliveryStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflated root, not the parent, is what bind searches.
   * When attachToParent is true, the root is added afterwards, and parent must not be null because
   * addView is called on it.
   */
  @NonNull
  public static WmDeliveryStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_delivery_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first missing child, or
   * ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static WmDeliveryStationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The pattern repeats for each of the eleven ids: assign id, look the view up, and break if
      // it is absent. After a break, id still holds the id that failed.
      id = R.id.cl_notice;
      BLConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      // The RecyclerView is only located here. No adapter or layout manager is set, so the caller
      // must supply both before the list shows anything.
      id = R.id.pic_recycle;
      RecyclerView picRecycle = ViewBindings.findChildViewById(rootView, id);
      if (picRecycle == null) {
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

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      id = R.id.tv_photo_title;
      AppCompatTextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_update;
      AppCompatTextView tvServiceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceUpdate == null) {
        break missingId;
      }

      // Runs only after all eleven lookups have succeeded. The argument order must match the
      // private constructor's parameter order.
      return new WmDeliveryStationBinding((ConstraintLayout) rootView, clNotice, picRecycle,
          tvAddress, tvAddressTitle, tvBusiness, tvBusinessTitle, tvConfirm, tvPhone, tvPhoneTitle,
          tvPhotoTitle, tvServiceUpdate);
    }
    // Turns the failed id into its resource name for the error message. With both tv_phone and
    // tv_photo_title missing, only tv_phone is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
