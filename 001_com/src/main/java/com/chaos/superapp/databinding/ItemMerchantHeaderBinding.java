/*
 * Binds the item_merchant_header layout and exposes thirty views as public final fields: platform
 * widgets, library widgets such as Banner, TabLayout and FlexboxLayout, and several app-specific
 * coupon views. Callers get an instance from either inflate overload or by passing an existing
 * tree to bind, and every path ends in bind. bind resolves the children one by one in a fixed
 * order and stops at the first absent id, so the constructor only ever receives non-null views. An
 * instance holds no other state and adds no behaviour beyond getRoot.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.superapp.R;
import com.chaos.superapp.home.view.StoreCouponAvailableView;
import com.chaos.superapp.home.view.StoreCouponGetView;
import com.chaos.superapp.home.view.StoreDeliveryCouponBuyView;
import com.chaos.superapp.home.view.StoreSuperCouponBuyView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/**
 * The constructor is private, so instances can only be made inside bind, and there is no way to
 * build one with a missing view.
 */
public final class ItemMerchantHeaderBinding implements ViewBinding {
  /**
   * The inflated root; the list field refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alert;

  /**
   * The declared field type must match the class used for this id in the layout. The generic
   * lookup in bind casts to it, and a mismatch raises ClassCastException there.
   */
  @NonNull
  public final StoreCouponAvailableView clAvailableCoupon;

  @NonNull
  public final ConstraintLayout clBookNow;

  @NonNull
  public final StoreDeliveryCouponBuyView clDeliveryCouponBuy;

  @NonNull
  public final ConstraintLayout clLabelsPromotion;

  @NonNull
  public final StoreCouponGetView clStoreCouponGet;

  @NonNull
  public final StoreSuperCouponBuyView clSuperCouponGet;

  @NonNull
  public final TextView delivery;

  @NonNull
  public final ImageView extenIcon;

  @NonNull
  public final FlexboxLayout flexboxStoreCoupon;

  @NonNull
  public final ImageView ivStoreCouponLogo;

  @NonNull
  public final LablesView labelsPromotion;

  /**
   * Typed as plain View, so the layout may place any view class under line_delivery without
   * breaking bind. The same holds for tabLine, viewHolder and both image cover fields.
   */
  @NonNull
  public final View lineDelivery;

  /**
   * Not a child: bind fills it from the root itself, so list and getRoot() are always the same
   * object.
   */
  @NonNull
  public final ConstraintLayout list;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateCount;

  @NonNull
  public final ConstraintLayout shopInfoLayout;

  @NonNull
  public final Banner storeAdv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView tvBookNow;

  @NonNull
  public final TextView tvBookNowBtn;

  /**
   * Declared as AppCompatTextView, unlike the other text fields, so the layout must supply that
   * class or a subclass at tvLateToPay.
   */
  @NonNull
  public final AppCompatTextView tvLateToPay;

  @NonNull
  public final View viewHolder;

  @NonNull
  public final View viewImgCover;

  @NonNull
  public final View viewImgCover1;

  @NonNull
  public final TextView workHour;

  /**
   * Receives the root and all thirty views in the order bind passes them. Adding a view means
   * changing the field list, this parameter list and the call in bind together.
   */
  private ItemMerchantHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alert,
      @NonNull StoreCouponAvailableView clAvailableCoupon, @NonNull ConstraintLayout clBookNow,
      @NonNull StoreDeliveryCouponBuyView clDeliveryCouponBuy,
      @NonNull ConstraintLayout clLabelsPromotion, @NonNull StoreCouponGetView clStoreCouponGet,
      @NonNull StoreSuperCouponBuyView clSuperCouponGet, @NonNull TextView delivery,
      @NonNull ImageView extenIcon, @NonNull FlexboxLayout flexboxStoreCoupon,
      @NonNull ImageView ivStoreCouponLogo, @NonNull LablesView labelsPromotion,
      @NonNull View lineDelivery, @NonNull ConstraintLayout list, @NonNull LinearLayout llDelivery,
      @NonNull ImageView logo, @NonNull TextView merchantName, @NonNull TextView rate,
      @NonNull TextView rateCount, @NonNull ConstraintLayout shopInfoLayout,
      @NonNull Banner storeAdv, @NonNull TabLayout tabLayout, @NonNull View tabLine,
      @NonNull TextView tvBookNow, @NonNull TextView tvBookNowBtn,
      @NonNull AppCompatTextView tvLateToPay, @NonNull View viewHolder,
      @NonNull View viewImgCover, @NonNull View viewImgCover1, @NonNull TextView workHour) {
    this.rootView = rootView;
    this.alert = alert;
    this.clAvailableCoupon = clAvailableCoupon;
    this.clBookNow = clBookNow;
    this.clDeliveryCouponBuy = clDeliveryCouponBuy;
    this.clLabelsPromotion = clLabelsPromotion;
    this.clStoreCouponGet = clStoreCouponGet;
    this.clSuperCouponGet = clSuperCouponGet;
    this.delivery = delivery;
    this.extenIcon = extenIcon;
    this.flexboxStoreCoupon = flexboxStoreCoupon;
    this.ivStoreCouponLogo = ivStoreCouponLogo;
    this.labelsPromotion = labelsPromotion;
    this.lineDelivery = lineDelivery;
    this.list = list;
    this.llDelivery = llDelivery;
    this.logo = logo;
    this.merchantName = merchantName;
    this.rate = rate;
    this.rateCount = rateCount;
    this.shopInfoLayout = shopInfoLayout;
    this.storeAdv = storeAdv;
    this.tabLayout = tabLayout;
    this.tabLine = tabLine;
    this.tvBookNow = tvBookNow;
    this.tvBookNowBtn = tvBookNowBtn;
    this.tvLateToPay = tvLateToPay;
    this.viewHolder = viewHolder;
    this.viewImgCover = viewImgCover;
    this.viewImgCover1 = viewImgCover1;
    this.workHour = workHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attachment, so the root's layout params are not
   * built from any container.
   */
  @NonNull
  public static ItemMerchantHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent build layout params without
    // adding the view. The addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_merchant_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view throws after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout. The root must be a ConstraintLayout, and each of the
   * 29 looked-up ids must exist below it with a compatible class.
   */
  @NonNull
  public static ItemMerchantHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // id is reassigned just before each lookup, and the code after the block reads it to name
      // the failing view. Keep each assignment ahead of its find call.
      id = R.id.alert;
      TextView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.cl_available_coupon;
      StoreCouponAvailableView clAvailableCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clAvailableCoupon == null) {
        break missingId;
      }

      id = R.id.cl_book_now;
      ConstraintLayout clBookNow = ViewBindings.findChildViewById(rootView, id);
      if (clBookNow == null) {
        break missingId;
      }

      id = R.id.cl_delivery_coupon_buy;
      StoreDeliveryCouponBuyView clDeliveryCouponBuy = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryCouponBuy == null) {
        break missingId;
      }

      id = R.id.cl_labels_promotion;
      ConstraintLayout clLabelsPromotion = ViewBindings.findChildViewById(rootView, id);
      if (clLabelsPromotion == null) {
        break missingId;
      }

      id = R.id.cl_store_coupon_get;
      StoreCouponGetView clStoreCouponGet = ViewBindings.findChildViewById(rootView, id);
      if (clStoreCouponGet == null) {
        break missingId;
      }

      id = R.id.cl_super_coupon_get;
      StoreSuperCouponBuyView clSuperCouponGet = ViewBindings.findChildViewById(rootView, id);
      if (clSuperCouponGet == null) {
        break missingId;
      }

      id = R.id.delivery;
      TextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.exten_icon;
      ImageView extenIcon = ViewBindings.findChildViewById(rootView, id);
      if (extenIcon == null) {
        break missingId;
      }

      id = R.id.flexbox_store_coupon;
      FlexboxLayout flexboxStoreCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flexboxStoreCoupon == null) {
        break missingId;
      }

      id = R.id.iv_store_coupon_logo;
      ImageView ivStoreCouponLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreCouponLogo == null) {
        break missingId;
      }

      id = R.id.labels_promotion;
      LablesView labelsPromotion = ViewBindings.findChildViewById(rootView, id);
      if (labelsPromotion == null) {
        break missingId;
      }

      id = R.id.line_delivery;
      View lineDelivery = ViewBindings.findChildViewById(rootView, id);
      if (lineDelivery == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below the
      // root. A wrong root type throws ClassCastException here, after the first thirteen lookups
      // have passed.
      ConstraintLayout list = (ConstraintLayout) rootView;

      id = R.id.llDelivery;
      LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.merchant_name;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_count;
      TextView rateCount = ViewBindings.findChildViewById(rootView, id);
      if (rateCount == null) {
        break missingId;
      }

      id = R.id.shop_info_layout;
      ConstraintLayout shopInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoLayout == null) {
        break missingId;
      }

      id = R.id.store_adv;
      Banner storeAdv = ViewBindings.findChildViewById(rootView, id);
      if (storeAdv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_line;
      View tabLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.tv_book_now;
      TextView tvBookNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNow == null) {
        break missingId;
      }

      id = R.id.tv_book_now_btn;
      TextView tvBookNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNowBtn == null) {
        break missingId;
      }

      // A view found here that is not an AppCompatTextView fails with ClassCastException on this
      // assignment, not with the missing-view message.
      id = R.id.tvLateToPay;
      AppCompatTextView tvLateToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvLateToPay == null) {
        break missingId;
      }

      id = R.id.view_holder;
      View viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      id = R.id.view_img_cover;
      View viewImgCover = ViewBindings.findChildViewById(rootView, id);
      if (viewImgCover == null) {
        break missingId;
      }

      id = R.id.view_img_cover1;
      View viewImgCover1 = ViewBindings.findChildViewById(rootView, id);
      if (viewImgCover1 == null) {
        break missingId;
      }

      // This is the last lookup; control reaches the constructor call only when work_hour is also
      // present.
      id = R.id.work_hour;
      TextView workHour = ViewBindings.findChildViewById(rootView, id);
      if (workHour == null) {
        break missingId;
      }

      // rootView is cast a second time here. This cast cannot fail, because the same cast already
      // succeeded when list was taken.
      return new ItemMerchantHeaderBinding((ConstraintLayout) rootView, alert, clAvailableCoupon,
          clBookNow, clDeliveryCouponBuy, clLabelsPromotion, clStoreCouponGet, clSuperCouponGet,
          delivery, extenIcon, flexboxStoreCoupon, ivStoreCouponLogo, labelsPromotion, lineDelivery,
          list, llDelivery, logo, merchantName, rate, rateCount, shopInfoLayout, storeAdv,
          tabLayout, tabLine, tvBookNow, tvBookNowBtn, tvLateToPay, viewHolder, viewImgCover,
          viewImgCover1, workHour);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so a missing logo, for example, is reported by that entry name instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind never returns null, in line with its
    // @NonNull annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
