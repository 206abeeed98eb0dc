/*
 * Holds typed references to the child views of the item_group_product_header layout, so callers
 * can fill a product header without repeating id lookups. Both inflate methods build the tree from
 * R.layout.item_group_product_header and pass its root to bind. bind looks up fifty child ids in a
 * fixed order. If all are found, it hands them to the private constructor; otherwise it throws
 * with the resource name of the first id that was missing. The references never change after
 * construction, and getRoot returns the same ConstraintLayout that bind received.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;
import com.google.android.flexbox.FlexboxLayout;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding so code written against that interface can reach the tree through
 * getRoot. The constructor is private and every path here goes through bind, so any instance has
 * all of its fields set to views that were actually found.
 */
public final class ItemGroupProductHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. It is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is the child that bind found under the id with the matching
   * spelling. For example, addressTv comes from R.id.address_tv and barrierF from R.id.barrier_f.
   */
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final Banner banner;

  /**
   * barrier and barrierF are ConstraintLayout Barrier helpers rather than visible widgets, but
   * bind still treats both as required and fails if either is absent.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierF;

  /**
   * callTv is declared as an ImageView, while tvCall further down is a TextView. Code that sets
   * text must use tvCall, and code that sets an image must use callTv.
   */
  @NonNull
  public final ImageView callTv;

  /**
   * clBanner, contentLayout, merchantLayout and processLayout are nested ConstraintLayouts. Every
   * id is looked up from rootView, not from these containers, so views inside them are bound
   * directly as well.
   */
  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentValue;

  @NonNull
  public final TextView countLimit;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final TextView deadlineReback;

  /**
   * bind only checks that this FlexboxLayout container exists. None of the children placed inside
   * it are bound by this class.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  /**
   * gap, the other gap fields, line and lineAd are typed only as View, so only View methods such
   * as setVisibility apply to them without a cast.
   */
  @NonNull
  public final View gap;

  @NonNull
  public final View gapProcessLayout;

  @NonNull
  public final View gapRange;

  @NonNull
  public final View gapReview;

  @NonNull
  public final View gapTime;

  @NonNull
  public final View gapValidTime;

  /**
   * A ConstraintLayout Guideline, which is a positioning helper. bind still requires it like any
   * widget.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final View line;

  @NonNull
  public final View lineAd;

  @NonNull
  public final ConstraintLayout merchantLayout;

  @NonNull
  public final TextView merchantTv;

  @NonNull
  public final ImageView navigationIv;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final ConstraintLayout processLayout;

  @NonNull
  public final TextView processTv;

  @NonNull
  public final TextView processValue;

  @NonNull
  public final TextView productContentTv;

  @NonNull
  public final ImageView rangeImg;

  @NonNull
  public final TextView rangeTitle;

  @NonNull
  public final TextView rangeValue;

  @NonNull
  public final ImageView ruleImg;

  @NonNull
  public final TextView ruleTitle;

  @NonNull
  public final TextView ruleValue;

  @NonNull
  public final TextView saleCountTv;

  @NonNull
  public final TextView saleCountValue;

  @NonNull
  public final ImageView timeImg;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView tvBannerPos;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView userLimit;

  @NonNull
  public final TextView validTimeValue;

  /**
   * valideTimeImg and valideTimeTitle keep the spelling of their ids valide_time_img and
   * valide_time_title, while validTimeValue maps to valid_time_value. Renaming either spelling in
   * the layout without changing bind makes every bind call fail.
   */
  @NonNull
  public final ImageView valideTimeImg;

  @NonNull
  public final TextView valideTimeTitle;

  /**
   * Reached only from bind after every lookup succeeded, so each argument is non-null. The order
   * must match the call in bind exactly, because many parameters share a type, and a swap of two
   * TextViews would still compile but bind the wrong views.
   */
  private ItemGroupProductHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull Banner banner, @NonNull Barrier barrier,
      @NonNull Barrier barrierF, @NonNull ImageView callTv, @NonNull ConstraintLayout clBanner,
      @NonNull TextView contactTv, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView contentValue, @NonNull TextView countLimit, @NonNull TextView countTv,
      @NonNull TextView couponTv, @NonNull TextView deadlineReback,
      @NonNull FlexboxLayout flexboxLayout, @NonNull View gap, @NonNull View gapProcessLayout,
      @NonNull View gapRange, @NonNull View gapReview, @NonNull View gapTime,
      @NonNull View gapValidTime, @NonNull Guideline guideline, @NonNull ImageView img,
      @NonNull ImageView imgProduct, @NonNull View line, @NonNull View lineAd,
      @NonNull ConstraintLayout merchantLayout, @NonNull TextView merchantTv,
      @NonNull ImageView navigationIv, @NonNull TextView noticeTv,
      @NonNull ConstraintLayout processLayout, @NonNull TextView processTv,
      @NonNull TextView processValue, @NonNull TextView productContentTv, @NonNull ImageView rangeImg,
      @NonNull TextView rangeTitle, @NonNull TextView rangeValue, @NonNull ImageView ruleImg,
      @NonNull TextView ruleTitle, @NonNull TextView ruleValue, @NonNull TextView saleCountTv,
      @NonNull TextView saleCountValue, @NonNull ImageView timeImg, @NonNull TextView timeTitle,
      @NonNull TextView timeValue, @NonNull TextView tvBannerPos, @NonNull TextView tvCall,
      @NonNull TextView userLimit, @NonNull TextView validTimeValue, @NonNull ImageView valideTimeImg,
      @NonNull TextView valideTimeTitle) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.banner = banner;
    this.barrier = barrier;
    this.barrierF = barrierF;
    this.callTv = callTv;
    this.clBanner = clBanner;
    this.contactTv = contactTv;
    this.contentLayout = contentLayout;
    this.contentValue = contentValue;
    this.countLimit = countLimit;
    this.countTv = countTv;
    this.couponTv = couponTv;
    this.deadlineReback = deadlineReback;
    this.flexboxLayout = flexboxLayout;
    this.gap = gap;
    this.gapProcessLayout = gapProcessLayout;
    this.gapRange = gapRange;
    this.gapReview = gapReview;
    this.gapTime = gapTime;
    this.gapValidTime = gapValidTime;
    this.guideline = guideline;
    this.img = img;
    this.imgProduct = imgProduct;
    this.line = line;
    this.lineAd = lineAd;
    this.merchantLayout = merchantLayout;
    this.merchantTv = merchantTv;
    this.navigationIv = navigationIv;
    this.noticeTv = noticeTv;
    this.processLayout = processLayout;
    this.processTv = processTv;
    this.processValue = processValue;
    this.productContentTv = productContentTv;
    this.rangeImg = rangeImg;
    this.rangeTitle = rangeTitle;
    this.rangeValue = rangeValue;
    this.ruleImg = ruleImg;
    this.ruleTitle = ruleTitle;
    this.ruleValue = ruleValue;
    this.saleCountTv = saleCountTv;
    this.saleCountValue = saleCountValue;
    this.timeImg = timeImg;
    this.timeTitle = timeTitle;
    this.timeValue = timeValue;
    this.tvBannerPos = tvBannerPos;
    this.tvCall = tvCall;
    this.userLimit = userLimit;
    this.validTimeValue = validTimeValue;
    this.valideTimeImg = valideTimeImg;
    this.valideTimeTitle = valideTimeTitle;
  }

  /**
   * Returns the exact object bind received. A caller that attaches this item to a container uses
   * this view, not any of the child fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a container.
   * With no parent, LayoutInflater cannot turn the root element's layout_ attributes into layout
   * params.
   */
  @NonNull
  public static ItemGroupProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build layout params for the root. If attachToParent is
   * true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ItemGroupProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return parent instead of
    // the layout's own root, and bind needs that root to find the children and to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_group_product_header, parent, false);
    // The view is attached by hand before bind runs. If bind then throws for a missing id, the
    // view has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must hold all fifty ids and be a
   * ConstraintLayout; otherwise this throws NullPointerException for a missing id or
   * ClassCastException at the cast.
   */
  @NonNull
  public static ItemGroupProductHeaderBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found ends the lookup with its id.
    int id;
    // The labelled block lets each failed check jump straight past the return to the throw below,
    // with id still holding the value just tried. When all checks pass, the return inside the
    // block skips the throw.
    missingId: {
      // id is reassigned before each lookup, so it always names the current one. For example, if
      // banner is absent, address_tv has already been found and id holds R.id.banner when the
      // block is left, so the message names banner.
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_f;
      Barrier barrierF = ViewBindings.findChildViewById(rootView, id);
      if (barrierF == null) {
        break missingId;
      }

      id = R.id.call_tv;
      ImageView callTv = ViewBindings.findChildViewById(rootView, id);
      if (callTv == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.contact_tv;
      TextView contactTv = ViewBindings.findChildViewById(rootView, id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_value;
      TextView contentValue = ViewBindings.findChildViewById(rootView, id);
      if (contentValue == null) {
        break missingId;
      }

      id = R.id.count_limit;
      TextView countLimit = ViewBindings.findChildViewById(rootView, id);
      if (countLimit == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.coupon_tv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.deadline_reback;
      TextView deadlineReback = ViewBindings.findChildViewById(rootView, id);
      if (deadlineReback == null) {
        break missingId;
      }

      // flexboxLayout here and processLayout further down use camelCase ids, unlike the snake_case
      // ids around them. The R.id name must match the layout exactly, or the lookup returns null.
      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.gap_process_layout;
      View gapProcessLayout = ViewBindings.findChildViewById(rootView, id);
      if (gapProcessLayout == null) {
        break missingId;
      }

      id = R.id.gap_range;
      View gapRange = ViewBindings.findChildViewById(rootView, id);
      if (gapRange == null) {
        break missingId;
      }

      id = R.id.gap_review;
      View gapReview = ViewBindings.findChildViewById(rootView, id);
      if (gapReview == null) {
        break missingId;
      }

      id = R.id.gap_time;
      View gapTime = ViewBindings.findChildViewById(rootView, id);
      if (gapTime == null) {
        break missingId;
      }

      id = R.id.gap_valid_time;
      View gapValidTime = ViewBindings.findChildViewById(rootView, id);
      if (gapValidTime == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_ad;
      View lineAd = ViewBindings.findChildViewById(rootView, id);
      if (lineAd == null) {
        break missingId;
      }

      id = R.id.merchant_layout;
      ConstraintLayout merchantLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantLayout == null) {
        break missingId;
      }

      id = R.id.merchant_tv;
      TextView merchantTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantTv == null) {
        break missingId;
      }

      id = R.id.navigation_iv;
      ImageView navigationIv = ViewBindings.findChildViewById(rootView, id);
      if (navigationIv == null) {
        break missingId;
      }

      id = R.id.notice_tv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.processLayout;
      ConstraintLayout processLayout = ViewBindings.findChildViewById(rootView, id);
      if (processLayout == null) {
        break missingId;
      }

      id = R.id.process_tv;
      TextView processTv = ViewBindings.findChildViewById(rootView, id);
      if (processTv == null) {
        break missingId;
      }

      id = R.id.process_value;
      TextView processValue = ViewBindings.findChildViewById(rootView, id);
      if (processValue == null) {
        break missingId;
      }

      id = R.id.product_content_tv;
      TextView productContentTv = ViewBindings.findChildViewById(rootView, id);
      if (productContentTv == null) {
        break missingId;
      }

      id = R.id.range_img;
      ImageView rangeImg = ViewBindings.findChildViewById(rootView, id);
      if (rangeImg == null) {
        break missingId;
      }

      id = R.id.range_title;
      TextView rangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rangeTitle == null) {
        break missingId;
      }

      id = R.id.range_value;
      TextView rangeValue = ViewBindings.findChildViewById(rootView, id);
      if (rangeValue == null) {
        break missingId;
      }

      id = R.id.rule_img;
      ImageView ruleImg = ViewBindings.findChildViewById(rootView, id);
      if (ruleImg == null) {
        break missingId;
      }

      id = R.id.rule_title;
      TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      id = R.id.rule_value;
      TextView ruleValue = ViewBindings.findChildViewById(rootView, id);
      if (ruleValue == null) {
        break missingId;
      }

      id = R.id.sale_count_tv;
      TextView saleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (saleCountTv == null) {
        break missingId;
      }

      id = R.id.sale_count_value;
      TextView saleCountValue = ViewBindings.findChildViewById(rootView, id);
      if (saleCountValue == null) {
        break missingId;
      }

      id = R.id.time_img;
      ImageView timeImg = ViewBindings.findChildViewById(rootView, id);
      if (timeImg == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.time_value;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.tv_banner_pos;
      TextView tvBannerPos = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerPos == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.user_limit;
      TextView userLimit = ViewBindings.findChildViewById(rootView, id);
      if (userLimit == null) {
        break missingId;
      }

      id = R.id.valid_time_value;
      TextView validTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (validTimeValue == null) {
        break missingId;
      }

      id = R.id.valide_time_img;
      ImageView valideTimeImg = ViewBindings.findChildViewById(rootView, id);
      if (valideTimeImg == null) {
        break missingId;
      }

      id = R.id.valide_time_title;
      TextView valideTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (valideTimeTitle == null) {
        break missingId;
      }

      // Passes the root and all fifty views in the constructor's parameter order. The cast happens
      // only after every lookup, so a root of the wrong type fails with ClassCastException rather
      // than the missing-view message.
      return new ItemGroupProductHeaderBinding((ConstraintLayout) rootView, addressTv, banner,
          barrier, barrierF, callTv, clBanner, contactTv, contentLayout, contentValue, countLimit,
          countTv, couponTv, deadlineReback, flexboxLayout, gap, gapProcessLayout, gapRange,
          gapReview, gapTime, gapValidTime, guideline, img, imgProduct, line, lineAd, merchantLayout,
          merchantTv, navigationIv, noticeTv, processLayout, processTv, processValue,
          productContentTv, rangeImg, rangeTitle, rangeValue, ruleImg, ruleTitle, ruleValue,
          saleCountTv, saleCountValue, timeImg, timeTitle, timeValue, tvBannerPos, tvCall,
          userLimit, validTimeValue, valideTimeImg, valideTimeTitle);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, for example
    // ending in id/banner, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames one of these ids therefore fails at bind time with that
    // id's name, instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
