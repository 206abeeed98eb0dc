/*
 * Binds the coupon popup layout: a root ConstraintLayout and nine public views, namely a Button,
 * three ConstraintLayouts, three ImageViews, a LinearLayout and a TextView. inflate inflates
 * R.layout.layout_wm_coupon_popup, optionally attaches it to a parent and passes the root to bind.
 * bind looks up eight of these views by ID and takes clRoot from the root itself. A missing ID
 * ends in a NullPointerException that names it, so a returned binding has no null field.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class LayoutWmCouponPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final Button btnCloseRemember;

  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Same object as the private rootView, so clRoot and getRoot() can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGetAll;

  @NonNull
  public final LinearLayout llCouponList;

  @NonNull
  public final TextView tvCouponTitle;

  private LayoutWmCouponPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull Button btnCloseRemember, @NonNull ConstraintLayout clClose,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivClose, @NonNull ImageView ivGetAll, @NonNull LinearLayout llCouponList,
      @NonNull TextView tvCouponTitle) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.btnCloseRemember = btnCloseRemember;
    this.clClose = clClose;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.ivGetAll = ivGetAll;
    this.llCouponList = llCouponList;
    this.tvCouponTitle = tvCouponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWmCouponPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWmCouponPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the popup's own root; a non-null parent still
    // supplies its LayoutParams, and attaching is done below only when asked.
    View root = inflater.inflate(R.layout.layout_wm_coupon_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWmCouponPopupBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a null result breaks out with id unchanged, so the error
    // after the block names that view.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.btn_close_remember;
      Button btnCloseRemember = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRemember == null) {
        break missingId;
      }

      id = R.id.cl_close;
      ConstraintLayout clClose = ViewBindings.findChildViewById(rootView, id);
      if (clClose == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so this step cannot break out and id
      // still holds cl_content's ID here; a ClassCastException results if the root is not a
      // ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_get_all;
      ImageView ivGetAll = ViewBindings.findChildViewById(rootView, id);
      if (ivGetAll == null) {
        break missingId;
      }

      id = R.id.ll_coupon_list;
      LinearLayout llCouponList = ViewBindings.findChildViewById(rootView, id);
      if (llCouponList == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts refer to the same object as clRoot.
      return new LayoutWmCouponPopupBinding((ConstraintLayout) rootView, bgIv, btnCloseRemember,
          clClose, clContent, clRoot, ivClose, ivGetAll, llCouponList, tvCouponTitle);
    }
    // For a missing iv_get_all, for example, the message ends with ":id/iv_get_all", from
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
