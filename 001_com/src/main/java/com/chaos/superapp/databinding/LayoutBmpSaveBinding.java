/*
 * Binds a layout's ConstraintLayout root to twenty-three typed child views: images, text views, a
 * LinearLayoutCompat and views from the com.noober.background library, so callers can fill them
 * without repeated lookups. inflate creates the view tree from R.layout.layout_bmp_save and hands
 * it to bind, and bind can also wrap a root inflated elsewhere. bind looks up each id in a fixed
 * sequence and stops at the first miss. A holder therefore exists only when all twenty-three
 * children were found, and its fields never change afterwards.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class LayoutBmpSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShareBg;

  @NonNull
  public final LinearLayoutCompat llBaseContext;

  @NonNull
  public final ImageView scanTips;

  /**
   * Declared as BLTextView rather than TextView, so the view under this id must be a BLTextView or
   * a subclass of it.
   */
  @NonNull
  public final BLTextView storeBestSale;

  @NonNull
  public final TextView storeDeliveryFee;

  @NonNull
  public final TextView storeFlagCoupon;

  @NonNull
  public final TextView storeFlagFirst;

  @NonNull
  public final TextView storeFlagLess;

  /**
   * Also a BLTextView, with the same type requirement on the layout as storeBestSale.
   */
  @NonNull
  public final BLTextView storeFlagOff;

  @NonNull
  public final TextView storeInfo;

  /**
   * Typed as a BLConstraintLayout container; its own children are still resolved directly from
   * rootView in bind, not through this field.
   */
  @NonNull
  public final BLConstraintLayout storeInfoCl;

  @NonNull
  public final ImageView storeLogo;

  @NonNull
  public final ImageView tips;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStoreBestSale;

  @NonNull
  public final TextView tvStoreClassif;

  @NonNull
  public final TextView tvStoreDeliveryFee;

  @NonNull
  public final TextView tvStoreFlagCoupon;

  @NonNull
  public final TextView tvStoreFlagFirst;

  @NonNull
  public final TextView tvStoreFlagLess;

  @NonNull
  public final TextView tvStoreFlagOff;

  @NonNull
  public final TextView tvStoreTime;

  /**
   * Parameters are positional and many share the type TextView, so the call in bind must list
   * arguments in exactly this order; swapping two TextView arguments still compiles but binds the
   * wrong views.
   */
  private LayoutBmpSaveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShareBg,
      @NonNull LinearLayoutCompat llBaseContext, @NonNull ImageView scanTips,
      @NonNull BLTextView storeBestSale, @NonNull TextView storeDeliveryFee,
      @NonNull TextView storeFlagCoupon, @NonNull TextView storeFlagFirst,
      @NonNull TextView storeFlagLess, @NonNull BLTextView storeFlagOff, @NonNull TextView storeInfo,
      @NonNull BLConstraintLayout storeInfoCl, @NonNull ImageView storeLogo, @NonNull ImageView tips,
      @NonNull TextView tips1, @NonNull TextView tvScore, @NonNull TextView tvStoreBestSale,
      @NonNull TextView tvStoreClassif, @NonNull TextView tvStoreDeliveryFee,
      @NonNull TextView tvStoreFlagCoupon, @NonNull TextView tvStoreFlagFirst,
      @NonNull TextView tvStoreFlagLess, @NonNull TextView tvStoreFlagOff,
      @NonNull TextView tvStoreTime) {
    this.rootView = rootView;
    this.ivShareBg = ivShareBg;
    this.llBaseContext = llBaseContext;
    this.scanTips = scanTips;
    this.storeBestSale = storeBestSale;
    this.storeDeliveryFee = storeDeliveryFee;
    this.storeFlagCoupon = storeFlagCoupon;
    this.storeFlagFirst = storeFlagFirst;
    this.storeFlagLess = storeFlagLess;
    this.storeFlagOff = storeFlagOff;
    this.storeInfo = storeInfo;
    this.storeInfoCl = storeInfoCl;
    this.storeLogo = storeLogo;
    this.tips = tips;
    this.tips1 = tips1;
    this.tvScore = tvScore;
    this.tvStoreBestSale = tvStoreBestSale;
    this.tvStoreClassif = tvStoreClassif;
    this.tvStoreDeliveryFee = tvStoreDeliveryFee;
    this.tvStoreFlagCoupon = tvStoreFlagCoupon;
    this.tvStoreFlagFirst = tvStoreFlagFirst;
    this.tvStoreFlagLess = tvStoreFlagLess;
    this.tvStoreFlagOff = tvStoreFlagOff;
    this.tvStoreTime = tvStoreTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBmpSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, so the
    // caller supplies them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBmpSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only shapes the layout params and addView
    // below performs the one attach.
    View root = inflater.inflate(R.layout.layout_bmp_save, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBmpSaveBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    // Lookups run in field order; id is reassigned before each one so the code after the block
    // knows which lookup failed.
    missingId: {
      // Each findChildViewById call searches the views below rootView, not rootView itself, so
      // none of these ids may belong to the root.
      id = R.id.iv_share_bg;
      ImageView ivShareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBg == null) {
        break missingId;
      }

      id = R.id.ll_base_context;
      LinearLayoutCompat llBaseContext = ViewBindings.findChildViewById(rootView, id);
      if (llBaseContext == null) {
        break missingId;
      }

      id = R.id.scan_tips;
      ImageView scanTips = ViewBindings.findChildViewById(rootView, id);
      if (scanTips == null) {
        break missingId;
      }

      id = R.id.store_best_sale;
      // The generic lookup result is cast to the declared local type at this assignment, so a
      // plain TextView under store_best_sale throws ClassCastException here rather than at first
      // use.
      BLTextView storeBestSale = ViewBindings.findChildViewById(rootView, id);
      if (storeBestSale == null) {
        break missingId;
      }

      id = R.id.store_delivery_fee;
      TextView storeDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (storeDeliveryFee == null) {
        break missingId;
      }

      id = R.id.store_flag_coupon;
      TextView storeFlagCoupon = ViewBindings.findChildViewById(rootView, id);
      if (storeFlagCoupon == null) {
        break missingId;
      }

      id = R.id.store_flag_first;
      TextView storeFlagFirst = ViewBindings.findChildViewById(rootView, id);
      if (storeFlagFirst == null) {
        break missingId;
      }

      id = R.id.store_flag_less;
      TextView storeFlagLess = ViewBindings.findChildViewById(rootView, id);
      if (storeFlagLess == null) {
        break missingId;
      }

      id = R.id.store_flag_off;
      BLTextView storeFlagOff = ViewBindings.findChildViewById(rootView, id);
      if (storeFlagOff == null) {
        break missingId;
      }

      id = R.id.store_info;
      TextView storeInfo = ViewBindings.findChildViewById(rootView, id);
      if (storeInfo == null) {
        break missingId;
      }

      id = R.id.store_info_cl;
      // Found from rootView like the others, so these lookups do not depend on which store views
      // sit inside this container.
      BLConstraintLayout storeInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (storeInfoCl == null) {
        break missingId;
      }

      id = R.id.store_logo;
      ImageView storeLogo = ViewBindings.findChildViewById(rootView, id);
      if (storeLogo == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // tips1 has its own id and type, TextView rather than the ImageView used for tips; the two
      // are looked up independently.
      id = R.id.tips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_store_best_sale;
      TextView tvStoreBestSale = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreBestSale == null) {
        break missingId;
      }

      id = R.id.tv_store_classif;
      TextView tvStoreClassif = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreClassif == null) {
        break missingId;
      }

      id = R.id.tv_store_delivery_fee;
      TextView tvStoreDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_store_flag_coupon;
      TextView tvStoreFlagCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreFlagCoupon == null) {
        break missingId;
      }

      id = R.id.tv_store_flag_first;
      TextView tvStoreFlagFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreFlagFirst == null) {
        break missingId;
      }

      id = R.id.tv_store_flag_less;
      TextView tvStoreFlagLess = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreFlagLess == null) {
        break missingId;
      }

      id = R.id.tv_store_flag_off;
      TextView tvStoreFlagOff = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreFlagOff == null) {
        break missingId;
      }

      id = R.id.tv_store_time;
      TextView tvStoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTime == null) {
        break missingId;
      }

      // Reached only after all twenty-three checks pass; the arguments follow the constructor's
      // order, and the root cast requires a ConstraintLayout root.
      return new LayoutBmpSaveBinding((ConstraintLayout) rootView, ivShareBg, llBaseContext,
          scanTips, storeBestSale, storeDeliveryFee, storeFlagCoupon, storeFlagFirst, storeFlagLess,
          storeFlagOff, storeInfo, storeInfoCl, storeLogo, tips, tips1, tvScore, tvStoreBestSale,
          tvStoreClassif, tvStoreDeliveryFee, tvStoreFlagCoupon, tvStoreFlagFirst, tvStoreFlagLess,
          tvStoreFlagOff, tvStoreTime);
    }
    // id holds the id of the failed lookup. For example, if every view up to tips resolves but
    // tips1 is absent, the message names tips1. Only the first miss is reported, even when several
    // views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
