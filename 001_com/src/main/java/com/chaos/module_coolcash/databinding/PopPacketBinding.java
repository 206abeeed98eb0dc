/*
 * Binds the pop_packet layout to eleven typed child views under a ConstraintLayout root: an
 * SKT1EditText, four ImageViews, a LinearLayout and five TextViews. Callers get an instance from
 * inflate, which loads the layout and forwards its root, or from bind on an already inflated view;
 * both paths end in bind's ordered lookups. The binding only stores references, so reading or
 * changing view state goes straight to the views it holds.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;
import com.chaos.module_coolcash.common.view.SKT1EditText;

/**
 * Fields are final and non-null once constructed; they follow the alphabetical order of the layout
 * ids, which is also the lookup order in bind.
 */
public final class PopPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The generic lookup's result is cast to SKT1EditText on assignment, so a different view class
   * at et_password makes bind throw ClassCastException.
   */
  @NonNull
  public final SKT1EditText etPassword;

  @NonNull
  public final ImageView igvClose;

  @NonNull
  public final ImageView igvCover;

  @NonNull
  public final ImageView igvOpen;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutAvatar;

  @NonNull
  public final TextView tvCheckDetail;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDesBottom;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWish;

  /**
   * Private; only bind calls it, with arguments in field order.
   */
  private PopPacketBinding(@NonNull ConstraintLayout rootView, @NonNull SKT1EditText etPassword,
      @NonNull ImageView igvClose, @NonNull ImageView igvCover, @NonNull ImageView igvOpen,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutAvatar,
      @NonNull TextView tvCheckDetail, @NonNull TextView tvDes, @NonNull TextView tvDesBottom,
      @NonNull TextView tvStatus, @NonNull TextView tvWish) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.igvClose = igvClose;
    this.igvCover = igvCover;
    this.igvOpen = igvOpen;
    this.ivAvatar = ivAvatar;
    this.layoutAvatar = layoutAvatar;
    this.tvCheckDetail = tvCheckDetail;
    this.tvDes = tvDes;
    this.tvDesBottom = tvDesBottom;
    this.tvStatus = tvStatus;
    this.tvWish = tvWish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching, when requested, is the
    // separate addView step.
    View root = inflater.inflate(R.layout.pop_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the eleven lookups in field order and stops at the first null. Example: if igv_open is
   * absent, et_password, igv_close and igv_cover have been found, id holds R.id.igv_open, and the
   * exception names it without searching the seven later ids.
   */
  @NonNull
  public static PopPacketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.et_password;
      SKT1EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.igv_close;
      ImageView igvClose = ViewBindings.findChildViewById(rootView, id);
      if (igvClose == null) {
        break missingId;
      }

      id = R.id.igv_cover;
      ImageView igvCover = ViewBindings.findChildViewById(rootView, id);
      if (igvCover == null) {
        break missingId;
      }

      id = R.id.igv_open;
      ImageView igvOpen = ViewBindings.findChildViewById(rootView, id);
      if (igvOpen == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      LinearLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.tv_check_detail;
      TextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_des_bottom;
      TextView tvDesBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDesBottom == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_wish;
      TextView tvWish = ViewBindings.findChildViewById(rootView, id);
      if (tvWish == null) {
        break missingId;
      }

      // Reached only with all eleven views found; the cast needs rootView to be a
      // ConstraintLayout.
      return new PopPacketBinding((ConstraintLayout) rootView, etPassword, igvClose, igvCover,
          igvOpen, ivAvatar, layoutAvatar, tvCheckDetail, tvDes, tvDesBottom, tvStatus, tvWish);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
