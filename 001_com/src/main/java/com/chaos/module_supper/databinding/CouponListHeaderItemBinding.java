/*
 * Wraps the coupon_list_header_item layout in a ViewBinding that exposes twelve Chip views, a
 * HorizontalScrollView, an ImageView and a ChipGroup. The inflate overloads inflate without
 * attaching, optionally add the view to the parent, and then pass the root to bind. bind looks
 * each view up by id in a fixed order inside a labeled block and returns the binding only when all
 * fifteen are found. If any lookup fails, control leaves the block and a NullPointerException
 * names the first missing id. The root is cast to ConstraintLayout, so the layout's root must be
 * of that type.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class CouponListHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipGame;

  @NonNull
  public final Chip chipGroup;

  @NonNull
  public final Chip chipHotel;

  @NonNull
  public final Chip chipOne;

  @NonNull
  public final Chip chipOta;

  @NonNull
  public final Chip chipPhoneup;

  @NonNull
  public final Chip chipThree;

  @NonNull
  public final Chip chipTinnum;

  @NonNull
  public final Chip chipTravel;

  @NonNull
  public final Chip chipTwo;

  @NonNull
  public final Chip chipWowcar;

  @NonNull
  public final Chip chipYumnow;

  @NonNull
  public final HorizontalScrollView hsChips;

  @NonNull
  public final ImageView igvSearchMore;

  @NonNull
  public final ChipGroup listHeader;

  /**
   * Takes the root and all fifteen views in alphabetical field order. Only bind calls it, after
   * every lookup has succeeded.
   */
  private CouponListHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipGame,
      @NonNull Chip chipGroup, @NonNull Chip chipHotel, @NonNull Chip chipOne,
      @NonNull Chip chipOta, @NonNull Chip chipPhoneup, @NonNull Chip chipThree,
      @NonNull Chip chipTinnum, @NonNull Chip chipTravel, @NonNull Chip chipTwo,
      @NonNull Chip chipWowcar, @NonNull Chip chipYumnow, @NonNull HorizontalScrollView hsChips,
      @NonNull ImageView igvSearchMore, @NonNull ChipGroup listHeader) {
    this.rootView = rootView;
    this.chipGame = chipGame;
    this.chipGroup = chipGroup;
    this.chipHotel = chipHotel;
    this.chipOne = chipOne;
    this.chipOta = chipOta;
    this.chipPhoneup = chipPhoneup;
    this.chipThree = chipThree;
    this.chipTinnum = chipTinnum;
    this.chipTravel = chipTravel;
    this.chipTwo = chipTwo;
    this.chipWowcar = chipWowcar;
    this.chipYumnow = chipYumnow;
    this.hsChips = hsChips;
    this.igvSearchMore = igvSearchMore;
    this.listHeader = listHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received as rootView.
    return rootView;
  }

  @NonNull
  public static CouponListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent supply layout params. The root is added
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.coupon_list_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.chip_game;
      // findChildViewById searches the descendants of rootView, so each chip may sit inside
      // hsChips or listHeader.
      Chip chipGame = ViewBindings.findChildViewById(rootView, id);
      if (chipGame == null) {
        break missingId;
      }

      id = R.id.chip_group;
      Chip chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_hotel;
      Chip chipHotel = ViewBindings.findChildViewById(rootView, id);
      if (chipHotel == null) {
        break missingId;
      }

      id = R.id.chip_one;
      Chip chipOne = ViewBindings.findChildViewById(rootView, id);
      if (chipOne == null) {
        break missingId;
      }

      id = R.id.chip_ota;
      Chip chipOta = ViewBindings.findChildViewById(rootView, id);
      if (chipOta == null) {
        break missingId;
      }

      id = R.id.chip_phoneup;
      Chip chipPhoneup = ViewBindings.findChildViewById(rootView, id);
      if (chipPhoneup == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of id name, not in screen order. When two views are
      // missing, the one earlier in this list is reported.
      id = R.id.chip_three;
      Chip chipThree = ViewBindings.findChildViewById(rootView, id);
      if (chipThree == null) {
        break missingId;
      }

      id = R.id.chip_tinnum;
      Chip chipTinnum = ViewBindings.findChildViewById(rootView, id);
      if (chipTinnum == null) {
        break missingId;
      }

      id = R.id.chip_travel;
      Chip chipTravel = ViewBindings.findChildViewById(rootView, id);
      if (chipTravel == null) {
        break missingId;
      }

      id = R.id.chip_two;
      Chip chipTwo = ViewBindings.findChildViewById(rootView, id);
      if (chipTwo == null) {
        break missingId;
      }

      id = R.id.chip_wowcar;
      Chip chipWowcar = ViewBindings.findChildViewById(rootView, id);
      if (chipWowcar == null) {
        break missingId;
      }

      id = R.id.chip_yumnow;
      Chip chipYumnow = ViewBindings.findChildViewById(rootView, id);
      if (chipYumnow == null) {
        break missingId;
      }

      // The scroll view, the search image and the chip group are checked after all twelve chips,
      // and a failure at any of them stops the remaining lookups.
      id = R.id.hs_chips;
      HorizontalScrollView hsChips = ViewBindings.findChildViewById(rootView, id);
      if (hsChips == null) {
        break missingId;
      }

      id = R.id.igv_search_more;
      ImageView igvSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (igvSearchMore == null) {
        break missingId;
      }

      id = R.id.list_header;
      ChipGroup listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      // Reached only if all fifteen lookups returned non-null. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new CouponListHeaderItemBinding((ConstraintLayout) rootView, chipGame, chipGroup,
          chipHotel, chipOne, chipOta, chipPhoneup, chipThree, chipTinnum, chipTravel, chipTwo,
          chipWowcar, chipYumnow, hsChips, igvSearchMore, listHeader);
    }
    // For example, if chip_ota is absent, the first four lookups succeed, id is set to
    // R.id.chip_ota, the fifth lookup returns null and breaks. The message then ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
