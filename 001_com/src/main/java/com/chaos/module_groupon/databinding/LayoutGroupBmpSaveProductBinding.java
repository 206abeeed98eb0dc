/*
 * Holds direct references to every named view of a product share layout: a merchant info block
 * with name and logo, product name and prices, a QR code, logos, labels and scan tips, plus a
 * constraint barrier and a plain view. inflate builds the tree detached, attaches it by hand if
 * asked and then calls bind. bind looks up eighteen children in a fixed order and stops at the
 * first one missing, throwing an exception that names its id. Once bind returns, every field is
 * non-null and stays fixed for the life of the binding.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_groupon.R;

public final class LayoutGroupBmpSaveProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier draws nothing; it lines constrained views up against the outer edge of the views it
   * references.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * A nested ConstraintLayout found by id inside the root; it is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout clMerchantInfo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMerchantLogo;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivQuaneraIcon;

  @NonNull
  public final LablesView labels;

  @NonNull
  public final TextView origPrice;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView scanTipsFirst;

  @NonNull
  public final TextView scanTipsSecond;

  @NonNull
  public final TextView scanTipsThird;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvMerchantPer;

  @NonNull
  public final TextView tvPrductNamePic;

  @NonNull
  public final TextView tvSalePriceUnit;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned non-null.
   */
  private LayoutGroupBmpSaveProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clMerchantInfo, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMerchantLogo, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivQuaneraIcon, @NonNull LablesView labels, @NonNull TextView origPrice,
      @NonNull TextView productName, @NonNull TextView salePrice, @NonNull TextView scanTipsFirst,
      @NonNull TextView scanTipsSecond, @NonNull TextView scanTipsThird,
      @NonNull TextView tvMerchantName, @NonNull TextView tvMerchantPer,
      @NonNull TextView tvPrductNamePic, @NonNull TextView tvSalePriceUnit, @NonNull View view) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clMerchantInfo = clMerchantInfo;
    this.ivLogo = ivLogo;
    this.ivMerchantLogo = ivMerchantLogo;
    this.ivQrcode = ivQrcode;
    this.ivQuaneraIcon = ivQuaneraIcon;
    this.labels = labels;
    this.origPrice = origPrice;
    this.productName = productName;
    this.salePrice = salePrice;
    this.scanTipsFirst = scanTipsFirst;
    this.scanTipsSecond = scanTipsSecond;
    this.scanTipsThird = scanTipsThird;
    this.tvMerchantName = tvMerchantName;
    this.tvMerchantPer = tvMerchantPer;
    this.tvPrductNamePic = tvPrductNamePic;
    this.tvSalePriceUnit = tvSalePriceUnit;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupBmpSaveProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupBmpSaveProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.layout_group_bmp_save_product, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupBmpSaveProductBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure path below can report it.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If several ids are missing, the exception
      // names the first one; for example, with both orig_price and view absent, the message names
      // orig_price.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_merchant_info;
      ConstraintLayout clMerchantInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMerchantInfo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_merchant_logo;
      ImageView ivMerchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantLogo == null) {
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

      id = R.id.orig_price;
      TextView origPrice = ViewBindings.findChildViewById(rootView, id);
      if (origPrice == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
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

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_merchant_per;
      TextView tvMerchantPer = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantPer == null) {
        break missingId;
      }

      id = R.id.tv_prduct_name_pic;
      TextView tvPrductNamePic = ViewBindings.findChildViewById(rootView, id);
      if (tvPrductNamePic == null) {
        break missingId;
      }

      id = R.id.tv_sale_price_unit;
      TextView tvSalePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePriceUnit == null) {
        break missingId;
      }

      id = R.id.view;
      // Unlike the typed lookups above, any view class is accepted here.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws a ClassCastException here
      // after all lookups have succeeded.
      return new LayoutGroupBmpSaveProductBinding((ConstraintLayout) rootView, barrier,
          clMerchantInfo, ivLogo, ivMerchantLogo, ivQrcode, ivQuaneraIcon, labels, origPrice,
          productName, salePrice, scanTipsFirst, scanTipsSecond, scanTipsThird, tvMerchantName,
          tvMerchantPer, tvPrductNamePic, tvSalePriceUnit, view);
    }
    // Builds the qualified resource name of the missing id so the NullPointerException message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
