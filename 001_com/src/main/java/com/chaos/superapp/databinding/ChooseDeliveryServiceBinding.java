/*
 * Gives typed access to the views of the choose_delivery_service layout: check boxes, edit fields,
 * text views and the container rows that hold them. inflate builds the tree from that layout and
 * passes its root to bind, which looks up twenty-seven children by ID in a fixed order and passes
 * them, together with the root itself, to the private constructor. If any lookup fails, bind
 * throws a NullPointerException naming that child's resource ID and returns nothing. Every field
 * is final and set once, so the binding exposes the same view objects for as long as it is kept.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;

public final class ChooseDeliveryServiceBinding implements ViewBinding {
  /**
   * Private root reference; getRoot returns it, and clRoot holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbHomeDelivery;

  @NonNull
  public final CheckBox cbPickUp;

  @NonNull
  public final CheckBox cbRemind;

  @NonNull
  public final CheckBox cbRiderContact;

  /**
   * The type comes from the layout, not the name prefix: this field is a LinearLayoutCompat even
   * though its name starts with cl.
   */
  @NonNull
  public final LinearLayoutCompat clAddressFloor;

  /**
   * Not a separate child: bind fills it from the root it was given, so clRoot == getRoot() always
   * holds.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final AppCompatEditText detailEd;

  @NonNull
  public final AppCompatEditText etBuilding;

  @NonNull
  public final AppCompatEditText etFloor;

  @NonNull
  public final AppCompatEditText etRoom;

  @NonNull
  public final LinearLayoutCompat llDontRemind;

  @NonNull
  public final LinearLayoutCompat llHomeDelivery;

  /**
   * Like clAddressFloor, the ll prefix does not give the type; this field is a ConstraintLayout,
   * as is llPickUpSite.
   */
  @NonNull
  public final ConstraintLayout llPickUpRiderContact;

  @NonNull
  public final ConstraintLayout llPickUpSite;

  @NonNull
  public final AppCompatTextView tvBuilding;

  @NonNull
  public final AppCompatTextView tvBuildingZh;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvFloor;

  @NonNull
  public final AppCompatTextView tvFloorZh;

  @NonNull
  public final AppCompatTextView tvHomeDelivery;

  @NonNull
  public final AppCompatTextView tvPickUpRiderContact;

  @NonNull
  public final AppCompatTextView tvPickUpTransferPoint;

  @NonNull
  public final AppCompatTextView tvRoom;

  @NonNull
  public final AppCompatTextView tvRoomZh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnableToHome;

  /**
   * Private, so instances exist only through bind after every lookup has returned a view.
   */
  private ChooseDeliveryServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbHomeDelivery, @NonNull CheckBox cbPickUp, @NonNull CheckBox cbRemind,
      @NonNull CheckBox cbRiderContact, @NonNull LinearLayoutCompat clAddressFloor,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView clear,
      @NonNull AppCompatEditText detailEd, @NonNull AppCompatEditText etBuilding,
      @NonNull AppCompatEditText etFloor, @NonNull AppCompatEditText etRoom,
      @NonNull LinearLayoutCompat llDontRemind, @NonNull LinearLayoutCompat llHomeDelivery,
      @NonNull ConstraintLayout llPickUpRiderContact, @NonNull ConstraintLayout llPickUpSite,
      @NonNull AppCompatTextView tvBuilding, @NonNull AppCompatTextView tvBuildingZh,
      @NonNull BLTextView tvConfirm, @NonNull AppCompatTextView tvDetail,
      @NonNull AppCompatTextView tvFloor, @NonNull AppCompatTextView tvFloorZh,
      @NonNull AppCompatTextView tvHomeDelivery, @NonNull AppCompatTextView tvPickUpRiderContact,
      @NonNull AppCompatTextView tvPickUpTransferPoint, @NonNull AppCompatTextView tvRoom,
      @NonNull AppCompatTextView tvRoomZh, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvUnableToHome) {
    this.rootView = rootView;
    this.cbHomeDelivery = cbHomeDelivery;
    this.cbPickUp = cbPickUp;
    this.cbRemind = cbRemind;
    this.cbRiderContact = cbRiderContact;
    this.clAddressFloor = clAddressFloor;
    this.clRoot = clRoot;
    this.clear = clear;
    this.detailEd = detailEd;
    this.etBuilding = etBuilding;
    this.etFloor = etFloor;
    this.etRoom = etRoom;
    this.llDontRemind = llDontRemind;
    this.llHomeDelivery = llHomeDelivery;
    this.llPickUpRiderContact = llPickUpRiderContact;
    this.llPickUpSite = llPickUpSite;
    this.tvBuilding = tvBuilding;
    this.tvBuildingZh = tvBuildingZh;
    this.tvConfirm = tvConfirm;
    this.tvDetail = tvDetail;
    this.tvFloor = tvFloor;
    this.tvFloorZh = tvFloorZh;
    this.tvHomeDelivery = tvHomeDelivery;
    this.tvPickUpRiderContact = tvPickUpRiderContact;
    this.tvPickUpTransferPoint = tvPickUpTransferPoint;
    this.tvRoom = tvRoom;
    this.tvRoomZh = tvRoomZh;
    this.tvTitle = tvTitle;
    this.tvUnableToHome = tvUnableToHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as clRoot, returned under the interface's root accessor.
    return rootView;
  }

  @NonNull
  public static ChooseDeliveryServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unapplied, so whoever adds the root to a
    // container has to give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDeliveryServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated; the inflater is always told not to
    // attach.
    View root = inflater.inflate(R.layout.choose_delivery_service, parent, false);
    // Attachment is done by hand, so a true flag with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView: a missing child throws while the root is already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ChooseDeliveryServiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block, skipping the return; id then still holds the ID
    // that came back null.
    missingId: {
      // Order matters only for the message: if both cb_remind and tv_title were absent, the block
      // exits at cb_remind and tv_title is never checked.
      id = R.id.cb_home_delivery;
      // The lookup returns a generic type, so a view with this ID but another class throws
      // ClassCastException here rather than being reported as missing.
      CheckBox cbHomeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cbHomeDelivery == null) {
        break missingId;
      }

      id = R.id.cb_pick_up;
      CheckBox cbPickUp = ViewBindings.findChildViewById(rootView, id);
      if (cbPickUp == null) {
        break missingId;
      }

      id = R.id.cb_remind;
      CheckBox cbRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbRemind == null) {
        break missingId;
      }

      id = R.id.cb_rider_contact;
      CheckBox cbRiderContact = ViewBindings.findChildViewById(rootView, id);
      if (cbRiderContact == null) {
        break missingId;
      }

      id = R.id.cl_address_floor;
      LinearLayoutCompat clAddressFloor = ViewBindings.findChildViewById(rootView, id);
      if (clAddressFloor == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this step can never take the missing path; a
      // non-ConstraintLayout root throws ClassCastException here instead.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // After the cast, lookups resume with the same rule: id is set before each search so the
      // throw below can name it.
      id = R.id.clear;
      AppCompatImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.detail_ed;
      AppCompatEditText detailEd = ViewBindings.findChildViewById(rootView, id);
      if (detailEd == null) {
        break missingId;
      }

      id = R.id.et_building;
      AppCompatEditText etBuilding = ViewBindings.findChildViewById(rootView, id);
      if (etBuilding == null) {
        break missingId;
      }

      id = R.id.et_floor;
      AppCompatEditText etFloor = ViewBindings.findChildViewById(rootView, id);
      if (etFloor == null) {
        break missingId;
      }

      id = R.id.et_room;
      AppCompatEditText etRoom = ViewBindings.findChildViewById(rootView, id);
      if (etRoom == null) {
        break missingId;
      }

      id = R.id.ll_dont_remind;
      LinearLayoutCompat llDontRemind = ViewBindings.findChildViewById(rootView, id);
      if (llDontRemind == null) {
        break missingId;
      }

      id = R.id.ll_home_delivery;
      LinearLayoutCompat llHomeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llHomeDelivery == null) {
        break missingId;
      }

      id = R.id.ll_pick_up_rider_contact;
      ConstraintLayout llPickUpRiderContact = ViewBindings.findChildViewById(rootView, id);
      if (llPickUpRiderContact == null) {
        break missingId;
      }

      id = R.id.ll_pick_up_site;
      ConstraintLayout llPickUpSite = ViewBindings.findChildViewById(rootView, id);
      if (llPickUpSite == null) {
        break missingId;
      }

      id = R.id.tv_building;
      AppCompatTextView tvBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvBuilding == null) {
        break missingId;
      }

      id = R.id.tv_building_zh;
      AppCompatTextView tvBuildingZh = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingZh == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      AppCompatTextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_floor_zh;
      AppCompatTextView tvFloorZh = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorZh == null) {
        break missingId;
      }

      id = R.id.tv_home_delivery;
      AppCompatTextView tvHomeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDelivery == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_rider_contact;
      AppCompatTextView tvPickUpRiderContact = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpRiderContact == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_transfer_point;
      AppCompatTextView tvPickUpTransferPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpTransferPoint == null) {
        break missingId;
      }

      id = R.id.tv_room;
      AppCompatTextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tv_room_zh;
      AppCompatTextView tvRoomZh = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomZh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unable_to_home;
      AppCompatTextView tvUnableToHome = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableToHome == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned a view; the root is passed twice, once
      // as the private root and once as clRoot.
      return new ChooseDeliveryServiceBinding((ConstraintLayout) rootView, cbHomeDelivery, cbPickUp,
          cbRemind, cbRiderContact, clAddressFloor, clRoot, clear, detailEd, etBuilding, etFloor,
          etRoom, llDontRemind, llHomeDelivery, llPickUpRiderContact, llPickUpSite, tvBuilding,
          tvBuildingZh, tvConfirm, tvDetail, tvFloor, tvFloorZh, tvHomeDelivery,
          tvPickUpRiderContact, tvPickUpTransferPoint, tvRoom, tvRoomZh, tvTitle, tvUnableToHome);
    }
    // Converts the numeric ID to a name of the form package:type/entry; the label and this local
    // share the name missingId without clashing, since labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the first missing child's full resource name, such as one ending in
    // id/tv_unable_to_home.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
