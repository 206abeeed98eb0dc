/*
 * Holds direct references to the child views of a ConstraintLayout-rooted merchant layout: logo
 * and QR code images, labels, store info, area and three scan tip lines. Callers either inflate
 * the layout, which builds the tree unattached and hands it to bind, or call bind on an existing
 * tree. bind looks up each required child by id once and stores it in a final field, so later code
 * needs no further lookups. A missing child stops the binding with an exception that names the id.
 */
package com.chaos.module_groupon.databinding;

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

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_groupon.R;

public final class LayoutGroupBmpSaveMerchantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivQuaneraIcon;

  @NonNull
  public final LablesView labels;

  @NonNull
  public final TextView scanTipsFirst;

  @NonNull
  public final TextView scanTipsSecond;

  @NonNull
  public final TextView scanTipsThird;

  @NonNull
  public final TextView storeInfo;

  @NonNull
  public final TextView tvArea;

  private LayoutGroupBmpSaveMerchantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivQrcode, @NonNull ImageView ivQuaneraIcon,
      @NonNull LablesView labels, @NonNull TextView scanTipsFirst, @NonNull TextView scanTipsSecond,
      @NonNull TextView scanTipsThird, @NonNull TextView storeInfo, @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivQrcode = ivQrcode;
    this.ivQuaneraIcon = ivQuaneraIcon;
    this.labels = labels;
    this.scanTipsFirst = scanTipsFirst;
    this.scanTipsSecond = scanTipsSecond;
    this.scanTipsThird = scanTipsThird;
    this.storeInfo = storeInfo;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupBmpSaveMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater creates no layout parameters from one and the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupBmpSaveMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs. With
    // true, the inflater would return the parent instead, so attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_group_bmp_save_merchant, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupBmpSaveMerchantBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call while id still holds
    // the id that was not found.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_quanera_icon;
      ImageView ivQuaneraIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQuaneraIcon == null) {
        break missingId;
      }

      id = R.id.labels;
      LablesView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.scan_tips_first;
      TextView scanTipsFirst = ViewBindings.findChildViewById(rootView, id);
      if (scanTipsFirst == null) {
        break missingId;
      }

      id = R.id.scan_tips_second;
      TextView scanTipsSecond = ViewBindings.findChildViewById(rootView, id);
      if (scanTipsSecond == null) {
        break missingId;
      }

      id = R.id.scan_tips_third;
      TextView scanTipsThird = ViewBindings.findChildViewById(rootView, id);
      if (scanTipsThird == null) {
        break missingId;
      }

      id = R.id.store_info;
      TextView storeInfo = ViewBindings.findChildViewById(rootView, id);
      if (storeInfo == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new LayoutGroupBmpSaveMerchantBinding((ConstraintLayout) rootView, ivLogo, ivQrcode,
          ivQuaneraIcon, labels, scanTipsFirst, scanTipsSecond, scanTipsThird, storeInfo, tvArea);
    }
    // getResourceName turns the numeric id into its qualified resource name in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
