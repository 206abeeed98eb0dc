/*
 * Holds typed references to the fourteen child views of the item_store_coupon layout, plus its
 * ConstraintLayout root. Both inflate overloads inflate that layout and pass the root to bind.
 * bind looks up each child by ID in a fixed order and hands the views to the private constructor.
 * A single missing child aborts binding with an exception naming its resource, so every instance
 * that exists has all fields non-null. The class keeps no state beyond these final references.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;

public final class ItemStoreCouponBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with the narrowed ConstraintLayout type that bind's cast
   * guarantees.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivOut;

  @NonNull
  public final ImageView ivUse;

  @NonNull
  public final BLTextView tvGet;

  @NonNull
  public final TextView tvItemCouponFacevalue;

  @NonNull
  public final TextView tvItemCouponPeriod;

  @NonNull
  public final TextView tvItemCouponThreshold;

  @NonNull
  public final TextView tvItemCouponTitle;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvUsd;

  @NonNull
  public final BLTextView tvUse;

  /**
   * Typed as plain View, so bind accepts any view class that carries R.id.view_alpha_fg. Callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View viewAlphaFg;

  /**
   * Reachable only from bind, after all fourteen lookups have succeeded; it only stores the
   * references.
   */
  private ItemStoreCouponBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clContent, @NonNull Guideline guideline, @NonNull ImageView ivOut,
      @NonNull ImageView ivUse, @NonNull BLTextView tvGet, @NonNull TextView tvItemCouponFacevalue,
      @NonNull TextView tvItemCouponPeriod, @NonNull TextView tvItemCouponThreshold,
      @NonNull TextView tvItemCouponTitle, @NonNull TextView tvPercent, @NonNull TextView tvUsd,
      @NonNull BLTextView tvUse, @NonNull View viewAlphaFg) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clContent = clContent;
    this.guideline = guideline;
    this.ivOut = ivOut;
    this.ivUse = ivUse;
    this.tvGet = tvGet;
    this.tvItemCouponFacevalue = tvItemCouponFacevalue;
    this.tvItemCouponPeriod = tvItemCouponPeriod;
    this.tvItemCouponThreshold = tvItemCouponThreshold;
    this.tvItemCouponTitle = tvItemCouponTitle;
    this.tvPercent = tvPercent;
    this.tvUsd = tvUsd;
    this.tvUse = tvUse;
    this.viewAlphaFg = viewAlphaFg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach. The caller must place the returned root in a container itself.
   */
  @NonNull
  public static ItemStoreCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout's own root reaches bind rather than the parent. A
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_store_coupon, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches only the views below rootView and yields null when no child has
      // the ID.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline and Barrier are layout helpers, but they carry IDs in the tree, so they are
      // required and looked up like any other child.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_out;
      ImageView ivOut = ViewBindings.findChildViewById(rootView, id);
      if (ivOut == null) {
        break missingId;
      }

      id = R.id.iv_use;
      ImageView ivUse = ViewBindings.findChildViewById(rootView, id);
      if (ivUse == null) {
        break missingId;
      }

      id = R.id.tv_get;
      BLTextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_facevalue;
      TextView tvItemCouponFacevalue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCouponFacevalue == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_period;
      TextView tvItemCouponPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCouponPeriod == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_threshold;
      TextView tvItemCouponThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCouponThreshold == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_title;
      TextView tvItemCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_usd;
      TextView tvUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvUsd == null) {
        break missingId;
      }

      id = R.id.tv_use;
      BLTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.view_alpha_fg;
      View viewAlphaFg = ViewBindings.findChildViewById(rootView, id);
      if (viewAlphaFg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found views. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemStoreCouponBinding((ConstraintLayout) rootView, barrier, clContent, guideline,
          ivOut, ivUse, tvGet, tvItemCouponFacevalue, tvItemCouponPeriod, tvItemCouponThreshold,
          tvItemCouponTitle, tvPercent, tvUsd, tvUse, viewAlphaFg);
    }
    // For example, if tv_usd were absent, id would hold R.id.tv_usd, and the message would end
    // with that ID's full package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
