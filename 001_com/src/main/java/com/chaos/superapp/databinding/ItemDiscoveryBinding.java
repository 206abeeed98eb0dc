/*
 * Wraps an inflated item_discovery layout, whose root must be a ConstraintLayout, and exposes
 * fifteen of its child views as typed final fields so callers avoid repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind, while bind alone wraps a tree that already
 * exists. bind looks up every required child in a fixed order and stops at the first absent one
 * with a NullPointerException naming its ID, so any instance it returns has all fields set.
 * Instances hold no other state and never change after construction.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;

public final class ItemDiscoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final AppCompatImageView ivAfterSalesSign;

  @NonNull
  public final View lineV;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView mainStatusTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final RecyclerView optionRecycle;

  /**
   * pickUpLogo is typed as BLTextView from the com.noober.background library, so the element with
   * ID pickUpLogo must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BLTextView pickUpLogo;

  @NonNull
  public final TextView pickupCode;

  @NonNull
  public final TextView pickupCodeTitle;

  @NonNull
  public final TextView secStatusTv;

  @NonNull
  public final TextView speedFlag;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, after every
   * argument has been checked for null.
   */
  private ItemDiscoveryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desTv,
      @NonNull ImageView expandIv, @NonNull AppCompatImageView ivAfterSalesSign,
      @NonNull View lineV, @NonNull ImageView logoIv, @NonNull TextView mainStatusTv,
      @NonNull TextView moneyTv, @NonNull RecyclerView optionRecycle,
      @NonNull BLTextView pickUpLogo, @NonNull TextView pickupCode,
      @NonNull TextView pickupCodeTitle, @NonNull TextView secStatusTv,
      @NonNull TextView speedFlag, @NonNull TextView storeNameTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.expandIv = expandIv;
    this.ivAfterSalesSign = ivAfterSalesSign;
    this.lineV = lineV;
    this.logoIv = logoIv;
    this.mainStatusTv = mainStatusTv;
    this.moneyTv = moneyTv;
    this.optionRecycle = optionRecycle;
    this.pickUpLogo = pickUpLogo;
    this.pickupCode = pickupCode;
    this.pickupCodeTitle = pickupCodeTitle;
    this.secStatusTv = secStatusTv;
    this.speedFlag = speedFlag;
    this.storeNameTv = storeNameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root is left unattached, and the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true, so the returned view
    // is the layout's own root rather than parent; passing parent still lets layout params be
    // built for the root, and attaching is done by hand below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id naming the view not
    // found. Example: if des_tv is present but expand_iv is absent, id equals R.id.expand_iv at
    // the break and the remaining thirteen lookups are skipped.
    missingId: {
      id = R.id.des_tv;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when the ID is absent.
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.iv_after_sales_sign;
      AppCompatImageView ivAfterSalesSign = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterSalesSign == null) {
        break missingId;
      }

      id = R.id.lineV;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.main_status_tv;
      TextView mainStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (mainStatusTv == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.option_recycle;
      RecyclerView optionRecycle = ViewBindings.findChildViewById(rootView, id);
      if (optionRecycle == null) {
        break missingId;
      }

      id = R.id.pickUpLogo;
      BLTextView pickUpLogo = ViewBindings.findChildViewById(rootView, id);
      if (pickUpLogo == null) {
        break missingId;
      }

      id = R.id.pickupCode;
      TextView pickupCode = ViewBindings.findChildViewById(rootView, id);
      if (pickupCode == null) {
        break missingId;
      }

      id = R.id.pickupCodeTitle;
      TextView pickupCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupCodeTitle == null) {
        break missingId;
      }

      id = R.id.sec_status_tv;
      TextView secStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (secStatusTv == null) {
        break missingId;
      }

      id = R.id.speedFlag;
      TextView speedFlag = ViewBindings.findChildViewById(rootView, id);
      if (speedFlag == null) {
        break missingId;
      }

      id = R.id.store_name_tv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ItemDiscoveryBinding((ConstraintLayout) rootView, desTv, expandIv,
          ivAfterSalesSign, lineV, logoIv, mainStatusTv, moneyTv, optionRecycle, pickUpLogo,
          pickupCode, pickupCodeTitle, secStatusTv, speedFlag, storeNameTv, timeTv);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, for example
    // ending in id/expand_iv in the case above, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
