/*
 * Wraps the item_store_super_coupon layout in an object holding typed references to its root
 * ConstraintLayout and its coupon views. inflate creates the tree and passes it to bind. bind
 * finds each child by id in order and throws with the first missing id's name. A completed binding
 * exposes all of them as non-null fields.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;

public final class ItemStoreSuperCouponBinding implements ViewBinding {
  /**
   * The outer view returned by getRoot; the public root field below refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCouponContent;

  /**
   * Not looked up by id: bind fills it by casting rootView, so this field and getRoot always give
   * one instance.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final BLTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final BLTextView tvLimitDiscount;

  @NonNull
  public final AppCompatTextView tvMaxAmount;

  @NonNull
  public final AppCompatTextView tvOriginalAmount;

  @NonNull
  public final AppCompatTextView tvPiece;

  @NonNull
  public final AppCompatTextView tvPieceTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so all arguments are non-null.
   */
  private ItemStoreSuperCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCouponContent, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvAmount, @NonNull BLTextView tvBuy,
      @NonNull AppCompatTextView tvCurrency, @NonNull BLTextView tvLimitDiscount,
      @NonNull AppCompatTextView tvMaxAmount, @NonNull AppCompatTextView tvOriginalAmount,
      @NonNull AppCompatTextView tvPiece, @NonNull AppCompatTextView tvPieceTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clCouponContent = clCouponContent;
    this.root = root;
    this.tvAmount = tvAmount;
    this.tvBuy = tvBuy;
    this.tvCurrency = tvCurrency;
    this.tvLimitDiscount = tvLimitDiscount;
    this.tvMaxAmount = tvMaxAmount;
    this.tvOriginalAmount = tvOriginalAmount;
    this.tvPiece = tvPiece;
    this.tvPieceTitle = tvPieceTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach.
   */
  @NonNull
  public static ItemStoreSuperCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreSuperCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so the call
    // returns the layout root and not parent. With attachToParent true and a null parent, addView
    // throws.
    View root = inflater.inflate(R.layout.item_store_super_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child id is searched under rootView in declared order. The first missing one ends the
   * block with id set to it, and later ids are skipped.
   */
  @NonNull
  public static ItemStoreSuperCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept, so the error below can name it.
    int id;
    missingId: {
      id = R.id.cl_coupon_content;
      ConstraintLayout clCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (clCouponContent == null) {
        break missingId;
      }

      // root is the outer view itself rather than one of its children, so a child search would not
      // match it and it is taken by cast instead. A root that is not a ConstraintLayout throws
      // ClassCastException here, before tv_amount is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      BLTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_limit_discount;
      BLTextView tvLimitDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDiscount == null) {
        break missingId;
      }

      id = R.id.tv_max_amount;
      AppCompatTextView tvMaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_original_amount;
      AppCompatTextView tvOriginalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalAmount == null) {
        break missingId;
      }

      id = R.id.tv_piece;
      AppCompatTextView tvPiece = ViewBindings.findChildViewById(rootView, id);
      if (tvPiece == null) {
        break missingId;
      }

      id = R.id.tv_piece_title;
      AppCompatTextView tvPieceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPieceTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and root are the same object; it is passed twice to fill both the private field
      // and the public one.
      return new ItemStoreSuperCouponBinding((ConstraintLayout) rootView, clCouponContent, root,
          tvAmount, tvBuy, tvCurrency, tvLimitDiscount, tvMaxAmount, tvOriginalAmount, tvPiece,
          tvPieceTitle, tvTitle);
    }
    // Converts the saved id to its package:id/entry resource name for the message, for example the
    // tv_buy name if only tv_buy was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
