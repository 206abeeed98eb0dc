/*
 * Resolves the views of the invite activity SKU layout into typed final fields, either by
 * inflating R.layout.view_invite_activity_sku or from an existing view. Both inflate overloads end
 * in bind, which looks up twenty-four child ids in a fixed order. If all of them are found, bind
 * passes them with the root to the private constructor. The first id that is not found stops the
 * lookup and is named in a NullPointerException, so a partly filled binding is never returned. The
 * instance keeps no other state, and getRoot returns the LinearLayout in which the views were
 * found.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

/**
 * The constructor is private, so an instance can only be obtained through inflate or bind.
 */
public final class ViewInviteActivitySkuBinding implements ViewBinding {
  /**
   * rootView is exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout expandImageLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutSku;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final VerticalRecyclerView sizeRecycle;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMarketPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPriceOnly;

  @NonNull
  public final TextView tvPriceOnlyTitle;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Does no lookups or null checks of its own; bind confirms that every argument is non-null
   * before calling it.
   */
  private ViewInviteActivitySkuBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull FrameLayout expandImageLayout, @NonNull Guideline guideline,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivAvatar, @NonNull ImageView ivLocation,
      @NonNull ConstraintLayout layoutAddress, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutSku, @NonNull ConstraintLayout layoutTop,
      @NonNull VerticalRecyclerView sizeRecycle, @NonNull TextView textView6,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle, @NonNull TextView tvGoodsName,
      @NonNull TextView tvMarketPrice, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvPriceOnly, @NonNull TextView tvPriceOnlyTitle,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.expandImageLayout = expandImageLayout;
    this.guideline = guideline;
    this.ivArrowRight = ivArrowRight;
    this.ivAvatar = ivAvatar;
    this.ivLocation = ivLocation;
    this.layoutAddress = layoutAddress;
    this.layoutBottom = layoutBottom;
    this.layoutSku = layoutSku;
    this.layoutTop = layoutTop;
    this.sizeRecycle = sizeRecycle;
    this.textView6 = textView6;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvGoodsName = tvGoodsName;
    this.tvMarketPrice = tvMarketPrice;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPriceOnly = tvPriceOnly;
    this.tvPriceOnlyTitle = tvPriceOnlyTitle;
    this.tvPriceTitle = tvPriceTitle;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteActivitySkuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteActivitySkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout parameters here, and
    // attaching is done below with addView.
    View root = inflater.inflate(R.layout.view_invite_activity_sku, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from root and not from parent, so it is the same whether or not the
    // view was attached.
    return bind(root);
  }

  @NonNull
  public static ViewInviteActivitySkuBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id before searching and breaks out on null. For example, if tv_phone is
    // absent, the steps stop right after tv_name succeeds, id equals R.id.tv_phone, and the later
    // lookups are skipped.
    missingId: {
      id = R.id.close_iv;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The result is cast to the local variable's type, so a view of another class fails
      // here with a ClassCastException.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.expand_image_layout;
      FrameLayout expandImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandImageLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.layout_address;
      ConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_sku;
      ConstraintLayout layoutSku = ViewBindings.findChildViewById(rootView, id);
      if (layoutSku == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.size_recycle;
      VerticalRecyclerView sizeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sizeRecycle == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_market_price;
      TextView tvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price_only;
      TextView tvPriceOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOnly == null) {
        break missingId;
      }

      id = R.id.tv_price_only_title;
      TextView tvPriceOnlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOnlyTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the bound view to be a LinearLayout; any other
      // type fails with a ClassCastException.
      return new ViewInviteActivitySkuBinding((LinearLayout) rootView, closeIv, expandImageLayout,
          guideline, ivArrowRight, ivAvatar, ivLocation, layoutAddress, layoutBottom, layoutSku,
          layoutTop, sizeRecycle, textView6, tvAddress, tvAddressTitle, tvGoodsName, tvMarketPrice,
          tvName, tvPhone, tvPriceOnly, tvPriceOnlyTitle, tvPriceTitle, tvStep1, tvStep2, tvSubmit);
    }
    // Reached only through a break, so id is the failed lookup; getResourceName turns it into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an unchecked exception instead of a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
