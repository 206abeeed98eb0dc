/*
 * Wraps the item_store_super_coupon_swell layout in an object holding typed references to its root
 * ConstraintLayout and thirteen public view fields. bind searches twelve child ids under the root
 * in a fixed order and takes the root field by casting the root itself. It builds the binding only
 * if every search succeeds; otherwise the first missing id is reported in a NullPointerException.
 * The inflate methods just create the tree and delegate to bind.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemStoreSuperCouponSwellBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSwell;

  @NonNull
  public final AppCompatImageView ivCouponType;

  @NonNull
  public final AppCompatImageView ivSwell;

  @NonNull
  public final BLLinearLayout llCouponName;

  /**
   * Typed only as View, so bind accepts whatever view class carries place_holder in the layout.
   */
  @NonNull
  public final View placeHolder;

  /**
   * Filled from rootView by cast, not by an id search.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvCouponName;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponThresh;

  @NonNull
  public final AppCompatTextView tvDollar;

  @NonNull
  public final AppCompatTextView tvExpireTime;

  @NonNull
  public final AppCompatTextView tvSuperCouponCount;

  @NonNull
  public final BLTextView tvSwell;

  /**
   * Private; reached only from bind once all twelve lookups have succeeded, so every argument is
   * non-null.
   */
  private ItemStoreSuperCouponSwellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSwell, @NonNull AppCompatImageView ivCouponType,
      @NonNull AppCompatImageView ivSwell, @NonNull BLLinearLayout llCouponName,
      @NonNull View placeHolder, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvCouponName, @NonNull AppCompatTextView tvCouponPrice,
      @NonNull AppCompatTextView tvCouponThresh, @NonNull AppCompatTextView tvDollar,
      @NonNull AppCompatTextView tvExpireTime, @NonNull AppCompatTextView tvSuperCouponCount,
      @NonNull BLTextView tvSwell) {
    this.rootView = rootView;
    this.clSwell = clSwell;
    this.ivCouponType = ivCouponType;
    this.ivSwell = ivSwell;
    this.llCouponName = llCouponName;
    this.placeHolder = placeHolder;
    this.root = root;
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponThresh = tvCouponThresh;
    this.tvDollar = tvDollar;
    this.tvExpireTime = tvExpireTime;
    this.tvSuperCouponCount = tvSuperCouponCount;
    this.tvSwell = tvSwell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no layout params until it is added somewhere.
   */
  @NonNull
  public static ItemStoreSuperCouponSwellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreSuperCouponSwellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's own root, and attaching to parent is
    // then done by hand. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_store_super_coupon_swell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in field order: cl_swell, iv_coupon_type, iv_swell, ll_coupon_name and place_holder,
   * then the text views. If, say, iv_swell is absent, id holds R.id.iv_swell and no later lookup
   * runs.
   */
  @NonNull
  public static ItemStoreSuperCouponSwellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept, so the error below can name it.
    int id;
    missingId: {
      id = R.id.cl_swell;
      ConstraintLayout clSwell = ViewBindings.findChildViewById(rootView, id);
      if (clSwell == null) {
        break missingId;
      }

      id = R.id.iv_coupon_type;
      AppCompatImageView ivCouponType = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponType == null) {
        break missingId;
      }

      id = R.id.iv_swell;
      AppCompatImageView ivSwell = ViewBindings.findChildViewById(rootView, id);
      if (ivSwell == null) {
        break missingId;
      }

      id = R.id.ll_coupon_name;
      BLLinearLayout llCouponName = ViewBindings.findChildViewById(rootView, id);
      if (llCouponName == null) {
        break missingId;
      }

      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      // The cast sits between the place_holder and tv_coupon_name lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only after the first five searches
      // pass.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_coupon_name;
      AppCompatTextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      AppCompatTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_thresh;
      AppCompatTextView tvCouponThresh = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponThresh == null) {
        break missingId;
      }

      id = R.id.tv_dollar;
      AppCompatTextView tvDollar = ViewBindings.findChildViewById(rootView, id);
      if (tvDollar == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      AppCompatTextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_super_coupon_count;
      AppCompatTextView tvSuperCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_swell;
      BLTextView tvSwell = ViewBindings.findChildViewById(rootView, id);
      if (tvSwell == null) {
        break missingId;
      }

      // The same rootView fills both the private rootView field and the public root field.
      return new ItemStoreSuperCouponSwellBinding((ConstraintLayout) rootView, clSwell,
          ivCouponType, ivSwell, llCouponName, placeHolder, root, tvCouponName, tvCouponPrice,
          tvCouponThresh, tvDollar, tvExpireTime, tvSuperCouponCount, tvSwell);
    }
    // The id kept from the failed lookup is turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
