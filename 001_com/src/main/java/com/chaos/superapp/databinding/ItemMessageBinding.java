/*
 * Binds the item_message layout, keeping fifteen required children (two ConstraintLayouts, nine
 * ImageViews and four TextViews) plus the ConstraintLayout root. Either inflate overload, or bind
 * on an existing tree, yields an instance, and both inflate paths end in bind. bind resolves
 * children in a fixed order, breaks out at the first absent one, and turns that id into a readable
 * name for the exception. A successful bind therefore fills every field.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

/**
 * Holds only view references and no other state; one instance is tied to one inflated tree.
 */
public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a child like every other field. The root is not reused as any field here, so only
   * getRoot exposes it.
   */
  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ConstraintLayout clIconSmallThird;

  @NonNull
  public final ImageView igvExOrderDetail;

  @NonNull
  public final ImageView igvIcon;

  @NonNull
  public final ImageView igvIconCover;

  @NonNull
  public final ImageView igvIconCustomer;

  @NonNull
  public final ImageView igvIconRider;

  @NonNull
  public final ImageView igvIconSmallFirst;

  @NonNull
  public final ImageView igvIconSmallSecond;

  @NonNull
  public final ImageView igvIconStore;

  @NonNull
  public final ImageView igvIconUser;

  /**
   * igvRead is a TextView, not an ImageView. The generic lookup casts to the declared type, so a
   * different class under igv_read throws ClassCastException in bind.
   */
  @NonNull
  public final TextView igvRead;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Fields follow the alphabetical order of their ids, which is also the order bind checks them.
   * Parameter order must match the call in bind exactly, since many parameters share a type and a
   * swap would still compile.
   */
  private ItemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIcon, @NonNull ConstraintLayout clIconSmallThird,
      @NonNull ImageView igvExOrderDetail, @NonNull ImageView igvIcon,
      @NonNull ImageView igvIconCover, @NonNull ImageView igvIconCustomer,
      @NonNull ImageView igvIconRider, @NonNull ImageView igvIconSmallFirst,
      @NonNull ImageView igvIconSmallSecond, @NonNull ImageView igvIconStore,
      @NonNull ImageView igvIconUser, @NonNull TextView igvRead, @NonNull TextView txtContent,
      @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clIcon = clIcon;
    this.clIconSmallThird = clIconSmallThird;
    this.igvExOrderDetail = igvExOrderDetail;
    this.igvIcon = igvIcon;
    this.igvIconCover = igvIconCover;
    this.igvIconCustomer = igvIconCustomer;
    this.igvIconRider = igvIconRider;
    this.igvIconSmallFirst = igvIconSmallFirst;
    this.igvIconSmallSecond = igvIconSmallSecond;
    this.igvIconStore = igvIconStore;
    this.igvIconUser = igvIconUser;
    this.igvRead = igvRead;
    this.txtContent = txtContent;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes layout params. The manual addView below
    // attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Checking starts at cl_icon. If the root is not a ViewGroup, findChildViewById finds
      // nothing, and this first id is the one reported.
      id = R.id.cl_icon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.cl_icon_small_third;
      ConstraintLayout clIconSmallThird = ViewBindings.findChildViewById(rootView, id);
      if (clIconSmallThird == null) {
        break missingId;
      }

      id = R.id.igv_ex_order_detail;
      ImageView igvExOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (igvExOrderDetail == null) {
        break missingId;
      }

      id = R.id.igv_icon;
      ImageView igvIcon = ViewBindings.findChildViewById(rootView, id);
      if (igvIcon == null) {
        break missingId;
      }

      id = R.id.igv_icon_cover;
      ImageView igvIconCover = ViewBindings.findChildViewById(rootView, id);
      if (igvIconCover == null) {
        break missingId;
      }

      id = R.id.igv_icon_customer;
      ImageView igvIconCustomer = ViewBindings.findChildViewById(rootView, id);
      if (igvIconCustomer == null) {
        break missingId;
      }

      id = R.id.igv_icon_rider;
      ImageView igvIconRider = ViewBindings.findChildViewById(rootView, id);
      if (igvIconRider == null) {
        break missingId;
      }

      id = R.id.igv_icon_small_first;
      ImageView igvIconSmallFirst = ViewBindings.findChildViewById(rootView, id);
      if (igvIconSmallFirst == null) {
        break missingId;
      }

      id = R.id.igv_icon_small_second;
      ImageView igvIconSmallSecond = ViewBindings.findChildViewById(rootView, id);
      if (igvIconSmallSecond == null) {
        break missingId;
      }

      id = R.id.igv_icon_store;
      ImageView igvIconStore = ViewBindings.findChildViewById(rootView, id);
      if (igvIconStore == null) {
        break missingId;
      }

      id = R.id.igv_icon_user;
      ImageView igvIconUser = ViewBindings.findChildViewById(rootView, id);
      if (igvIconUser == null) {
        break missingId;
      }

      id = R.id.igv_read;
      TextView igvRead = ViewBindings.findChildViewById(rootView, id);
      if (igvRead == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all fifteen lookups succeed. A root of
      // another type is therefore detected last, as a ClassCastException instead of the
      // missing-view message.
      return new ItemMessageBinding((ConstraintLayout) rootView, clIcon, clIconSmallThird,
          igvExOrderDetail, igvIcon, igvIconCover, igvIconCustomer, igvIconRider, igvIconSmallFirst,
          igvIconSmallSecond, igvIconStore, igvIconUser, igvRead, txtContent, txtTime, txtTitle);
    }
    // For example, if igv_icon_rider and txt_time are both absent, the rider lookup comes first,
    // so id holds igv_icon_rider and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
