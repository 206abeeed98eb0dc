/*
 * Gives typed access to layout_contribute_to_success, whose RelativeLayout root holds sixteen
 * required children: three images, four linear layouts, two relative layouts, five texts and two
 * buttons. Callers either inflate the layout or bind an existing tree, and both paths end in bind.
 * bind looks up every child by id in field order and builds the holder only when all are present.
 * One absent child stops binding with a NullPointerException naming that id, so the layout and
 * this class must stay in step.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

/**
 * Instances exist only through bind, since the constructor is private. All seventeen references,
 * root included, are fixed at construction.
 */
public final class LayoutContributeToSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgContributeCancel;

  @NonNull
  public final ImageView imgContributeToSuccess;

  @NonNull
  public final ImageView imgCouponMore;

  @NonNull
  public final LinearLayout layAssistanceView;

  @NonNull
  public final LinearLayout layCouponInfo;

  @NonNull
  public final LinearLayout layCouponMoneyOne;

  @NonNull
  public final LinearLayout layCouponMoneyTwo;

  @NonNull
  public final RelativeLayout relAssistanceView;

  @NonNull
  public final RelativeLayout relImgContributeToSuccess;

  @NonNull
  public final TextView tvAssistanceAmount;

  @NonNull
  public final TextView tvCouponMoneyOne;

  @NonNull
  public final TextView tvCouponMoneyTwo;

  @NonNull
  public final TextView tvHelpFriendThankYou;

  @NonNull
  public final TextView tvHelpSuccessfully;

  /**
   * This field is typed as Button. A view of another class at tv_nitiate makes the assignment in
   * bind throw ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final Button tvNitiate;

  @NonNull
  public final Button tvViewNow;

  /**
   * Takes views that bind has already found. It does no checks of its own and relies on bind to
   * have rejected nulls.
   */
  private LayoutContributeToSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgContributeCancel, @NonNull ImageView imgContributeToSuccess,
      @NonNull ImageView imgCouponMore, @NonNull LinearLayout layAssistanceView,
      @NonNull LinearLayout layCouponInfo, @NonNull LinearLayout layCouponMoneyOne,
      @NonNull LinearLayout layCouponMoneyTwo, @NonNull RelativeLayout relAssistanceView,
      @NonNull RelativeLayout relImgContributeToSuccess, @NonNull TextView tvAssistanceAmount,
      @NonNull TextView tvCouponMoneyOne, @NonNull TextView tvCouponMoneyTwo,
      @NonNull TextView tvHelpFriendThankYou, @NonNull TextView tvHelpSuccessfully,
      @NonNull Button tvNitiate, @NonNull Button tvViewNow) {
    this.rootView = rootView;
    this.imgContributeCancel = imgContributeCancel;
    this.imgContributeToSuccess = imgContributeToSuccess;
    this.imgCouponMore = imgCouponMore;
    this.layAssistanceView = layAssistanceView;
    this.layCouponInfo = layCouponInfo;
    this.layCouponMoneyOne = layCouponMoneyOne;
    this.layCouponMoneyTwo = layCouponMoneyTwo;
    this.relAssistanceView = relAssistanceView;
    this.relImgContributeToSuccess = relImgContributeToSuccess;
    this.tvAssistanceAmount = tvAssistanceAmount;
    this.tvCouponMoneyOne = tvCouponMoneyOne;
    this.tvCouponMoneyTwo = tvCouponMoneyTwo;
    this.tvHelpFriendThankYou = tvHelpFriendThankYou;
    this.tvHelpSuccessfully = tvHelpSuccessfully;
    this.tvNitiate = tvNitiate;
    this.tvViewNow = tvViewNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContributeToSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The returned root has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContributeToSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root rather than the parent.
    // When attaching is asked for, addView does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_contribute_to_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContributeToSuccessBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // Each step stores id before its lookup, so a break leaves id pointing at the absent child.
    // For example, if only img_coupon_more is missing, the two earlier images bind, id then holds
    // img_coupon_more, and the message names it.
    missingId: {
      id = R.id.img_contribute_cancel;
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup. A bare view passed in is therefore reported as missing img_contribute_cancel.
      ImageView imgContributeCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgContributeCancel == null) {
        break missingId;
      }

      id = R.id.img_contribute_to_success;
      ImageView imgContributeToSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgContributeToSuccess == null) {
        break missingId;
      }

      id = R.id.img_coupon_more;
      ImageView imgCouponMore = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponMore == null) {
        break missingId;
      }

      id = R.id.lay_assistance_view;
      LinearLayout layAssistanceView = ViewBindings.findChildViewById(rootView, id);
      if (layAssistanceView == null) {
        break missingId;
      }

      id = R.id.lay_coupon_info;
      LinearLayout layCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (layCouponInfo == null) {
        break missingId;
      }

      id = R.id.lay_couponMoney_one;
      LinearLayout layCouponMoneyOne = ViewBindings.findChildViewById(rootView, id);
      if (layCouponMoneyOne == null) {
        break missingId;
      }

      id = R.id.lay_couponMoney_two;
      LinearLayout layCouponMoneyTwo = ViewBindings.findChildViewById(rootView, id);
      if (layCouponMoneyTwo == null) {
        break missingId;
      }

      id = R.id.rel_assistance_view;
      RelativeLayout relAssistanceView = ViewBindings.findChildViewById(rootView, id);
      if (relAssistanceView == null) {
        break missingId;
      }

      id = R.id.rel_img_contribute_to_success;
      RelativeLayout relImgContributeToSuccess = ViewBindings.findChildViewById(rootView, id);
      if (relImgContributeToSuccess == null) {
        break missingId;
      }

      id = R.id.tv_assistanceAmount;
      TextView tvAssistanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_couponMoney_one;
      TextView tvCouponMoneyOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoneyOne == null) {
        break missingId;
      }

      id = R.id.tv_couponMoney_two;
      TextView tvCouponMoneyTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoneyTwo == null) {
        break missingId;
      }

      id = R.id.tv_help_friend_thank_you;
      TextView tvHelpFriendThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpFriendThankYou == null) {
        break missingId;
      }

      id = R.id.tv_help_successfully;
      TextView tvHelpSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpSuccessfully == null) {
        break missingId;
      }

      id = R.id.tv_nitiate;
      Button tvNitiate = ViewBindings.findChildViewById(rootView, id);
      if (tvNitiate == null) {
        break missingId;
      }

      id = R.id.tv_view_now;
      Button tvViewNow = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNow == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root cast is the last check and throws
      // ClassCastException if the root is not a RelativeLayout.
      return new LayoutContributeToSuccessBinding((RelativeLayout) rootView, imgContributeCancel,
          imgContributeToSuccess, imgCouponMore, layAssistanceView, layCouponInfo,
          layCouponMoneyOne, layCouponMoneyTwo, relAssistanceView, relImgContributeToSuccess,
          tvAssistanceAmount, tvCouponMoneyOne, tvCouponMoneyTwo, tvHelpFriendThankYou,
          tvHelpSuccessfully, tvNitiate, tvViewNow);
    }
    // This is reachable only by a break. getResourceName expands id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
