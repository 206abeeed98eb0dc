/*
 * Holds typed references to the fifteen child views of the item_message_im_new layout: two
 * ConstraintLayouts, nine ImageViews and four TextViews, under a ConstraintLayout root. The
 * inflate overloads inflate that layout and pass its root to bind. bind looks up each child by id
 * in a fixed order and builds the instance only when all fifteen are found. Callers then read
 * these final fields directly. ItemMessageNewBinding declares the same ids and types, but for a
 * different layout.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;

public final class ItemMessageImNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every child field, set once by the private constructor and never reassigned; binding
   * another root yields a separate instance.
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
   * Typed as TextView, unlike the ImageView fields declared before it, so only TextView calls are
   * available on it.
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
   * Private, so bind is the only path to an instance, and it passes every argument only after a
   * non-null check.
   */
  private ItemMessageImNewBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMessageImNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until it is added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageImNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; the parent
    // is used for layout params and is added to only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_message_im_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageImNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // cl_icon is checked first; if it is absent, the error names cl_icon no matter which other
      // children are also absent.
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

      // Each lookup reuses id, so after an early exit it holds the id of the first view not found
      // in this sequence.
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

      // Only the first gap is reported: if both txt_content and txt_title are absent, the error
      // names txt_content.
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

      // The root is cast only after all fifteen lookups, so a root of another type that has every
      // child fails with ClassCastException, not the missing-view error.
      return new ItemMessageImNewBinding((ConstraintLayout) rootView, clIcon, clIconSmallThird,
          igvExOrderDetail, igvIcon, igvIconCover, igvIconCustomer, igvIconRider, igvIconSmallFirst,
          igvIconSmallSecond, igvIconStore, igvIconUser, igvRead, txtContent, txtTime, txtTitle);
    }
    // Resolves the stored id to its full resource name (package, type and entry), so the message
    // shows the missing entry, for example igv_read, rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
