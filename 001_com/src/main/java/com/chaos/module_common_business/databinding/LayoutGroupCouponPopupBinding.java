/*
 * Gives typed access to the views of layout_group_coupon_popup: a background image, close and
 * content panels, a close icon, a LinearLayout for coupon entries, a ScrollView, three text views
 * and a margin view. inflate builds the view, and bind resolves each child before calling the
 * private constructor, so an instance exists only when every lookup succeeded. clRoot is the root
 * itself rather than a looked-up child. A missing child ends bind with a NullPointerException
 * naming its resource.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class LayoutGroupCouponPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Same object as rootView; bind fills it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCouponList;

  /**
   * A ScrollView found under the id smartRefresh.
   */
  @NonNull
  public final ScrollView smartRefresh;

  @NonNull
  public final TextView tvCouponTip;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final View viewMargin;

  /**
   * Only bind calls this, with the root passed both as rootView and as clRoot.
   */
  private LayoutGroupCouponPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull ConstraintLayout clClose,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCouponList,
      @NonNull ScrollView smartRefresh, @NonNull TextView tvCouponTip,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvUse, @NonNull View viewMargin) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.clClose = clClose;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.llCouponList = llCouponList;
    this.smartRefresh = smartRefresh;
    this.tvCouponTip = tvCouponTip;
    this.tvCouponTitle = tvCouponTitle;
    this.tvUse = tvUse;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupCouponPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupCouponPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater never adds the view itself; addView below does
    // that only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_group_coupon_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupCouponPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id naming the missing view; the only normal
    // exit is the return inside it.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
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

      // The root needs no lookup; the cast throws ClassCastException if it is not a
      // ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_coupon_list;
      LinearLayout llCouponList = ViewBindings.findChildViewById(rootView, id);
      if (llCouponList == null) {
        break missingId;
      }

      // Lookups run in field order, so if both smartRefresh and tv_use are absent, only
      // smartRefresh is named in the exception.
      id = R.id.smartRefresh;
      ScrollView smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tip;
      TextView tvCouponTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTip == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      return new LayoutGroupCouponPopupBinding((ConstraintLayout) rootView, bgIv, clClose, clContent,
          clRoot, ivClose, llCouponList, smartRefresh, tvCouponTip, tvCouponTitle, tvUse,
          viewMargin);
    }
    // Reached only after a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
