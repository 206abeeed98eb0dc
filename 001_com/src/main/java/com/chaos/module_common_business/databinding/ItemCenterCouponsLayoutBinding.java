/*
 * Binds the coupon card layout item_center_coupons_layout. inflate builds the view tree and passes
 * its root to bind. bind looks up eleven children of the root ConstraintLayout by id in a fixed
 * order and hands them to the private constructor, so callers get every view as a non-null final
 * field. The first absent view stops the lookups and is reported by its resource name in a
 * NullPointerException, so no partly filled binding is ever returned.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;
import com.noober.background.view.BLTextView;

public final class ItemCenterCouponsLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as itemCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineMoney;

  /**
   * bind does not search for this view. It casts the root itself into this field, so itemCl and
   * getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * tvCountdownTime and tvUse are typed as BLTextView. The view under each of those ids must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvCountdownTime;

  @NonNull
  public final AppCompatTextView tvCouponName;

  @NonNull
  public final AppCompatTextView tvKhr;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvOff;

  @NonNull
  public final AppCompatTextView tvThreshold;

  @NonNull
  public final AppCompatTextView tvUsd;

  @NonNull
  public final BLTextView tvUse;

  @NonNull
  public final AppCompatTextView tvValidTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemCenterCouponsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineMoney, @NonNull ConstraintLayout itemCl,
      @NonNull AppCompatImageView ivBg, @NonNull BLTextView tvCountdownTime,
      @NonNull AppCompatTextView tvCouponName, @NonNull AppCompatTextView tvKhr,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvOff,
      @NonNull AppCompatTextView tvThreshold, @NonNull AppCompatTextView tvUsd,
      @NonNull BLTextView tvUse, @NonNull AppCompatTextView tvValidTime) {
    this.rootView = rootView;
    this.guidelineMoney = guidelineMoney;
    this.itemCl = itemCl;
    this.ivBg = ivBg;
    this.tvCountdownTime = tvCountdownTime;
    this.tvCouponName = tvCouponName;
    this.tvKhr = tvKhr;
    this.tvMoney = tvMoney;
    this.tvOff = tvOff;
    this.tvThreshold = tvThreshold;
    this.tvUsd = tvUsd;
    this.tvUse = tvUse;
    this.tvValidTime = tvValidTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ItemCenterCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater.inflate lets a parent supply layout params without attaching
   * the root. Attaching then happens through addView, so the layout's own root is what gets bound.
   * With attachToParent true the parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemCenterCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_center_coupons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must already be inflated and must be a ConstraintLayout, or the casts throw
   * ClassCastException. Each id is searched among the root's children.
   */
  @NonNull
  public static ItemCenterCouponsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // guideline_money is checked before the root cast below. A missing guideline is therefore
      // reported even when the root has the wrong type.
      id = R.id.guideline_money;
      Guideline guidelineMoney = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMoney == null) {
        break missingId;
      }

      ConstraintLayout itemCl = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      BLTextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      AppCompatTextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_khr;
      AppCompatTextView tvKhr = ViewBindings.findChildViewById(rootView, id);
      if (tvKhr == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_off;
      AppCompatTextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_threshold;
      AppCompatTextView tvThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvThreshold == null) {
        break missingId;
      }

      id = R.id.tv_usd;
      AppCompatTextView tvUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvUsd == null) {
        break missingId;
      }

      id = R.id.tv_use;
      BLTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      AppCompatTextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      return new ItemCenterCouponsLayoutBinding((ConstraintLayout) rootView, guidelineMoney,
          itemCl, ivBg, tvCountdownTime, tvCouponName, tvKhr, tvMoney, tvOff, tvThreshold, tvUsd,
          tvUse, tvValidTime);
    }
    // Reached only through a break, while id still holds the failed lookup. For example, if iv_bg
    // and tv_money are both absent, the lookups stop at iv_bg and the message reads "Missing
    // required view with ID: <package>:id/iv_bg". tv_money is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
