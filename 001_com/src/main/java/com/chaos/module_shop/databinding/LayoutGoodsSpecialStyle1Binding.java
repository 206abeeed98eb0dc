/*
 * Binds a topic page layout made up of an app bar, a top Banner, two MagicIndicator tab strips, a
 * ViewPager, address and category sections, several icon buttons and an embedded error view.
 * Inflate builds the tree and hands it to bind. Bind resolves each child by id in the same order
 * as the constructor parameters, with two exceptions. The error view is wrapped in its own
 * LayoutGoodsSpecialTopicErrorBinding. The layout_4 field is the root itself rather than a
 * looked-up child. A missing id throws, so every field of a returned instance is non-null.
 */
package com.chaos.module_shop.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.chaos.module_shop.R;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutGoodsSpecialStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout bar;

  /**
   * A nested binding for the error section. Callers reach its inner views through it, and its root
   * is the view found under error_view.
   */
  @NonNull
  public final LayoutGoodsSpecialTopicErrorBinding errorView;

  @NonNull
  public final ImageView expandIv;

  /**
   * There are two indicator strips, this one and magicIndicator, found by separate ids and stored
   * apart.
   */
  @NonNull
  public final MagicIndicator goodsTopicMagicIndicatorCategory;

  @NonNull
  public final ConstraintLayout headerOperation;

  @NonNull
  public final ImageView ivChangeStyleAll;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTelegram;

  /**
   * This is the same object as rootView, not a separate child. Changes made through it, such as
   * visibility or padding, apply to the whole layout.
   */
  @NonNull
  public final ConstraintLayout layout_4;

  @NonNull
  public final ConstraintLayout layoutAddressChange;

  @NonNull
  public final ConstraintLayout layoutCategory;

  @NonNull
  public final ConstraintLayout layoutJoinGroup;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final TextView tvActivityRule;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The layout4 parameter is stored in the field layout_4. Bind passes the root in for it.
   */
  private LayoutGoodsSpecialStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout bar, @NonNull LayoutGoodsSpecialTopicErrorBinding errorView,
      @NonNull ImageView expandIv, @NonNull MagicIndicator goodsTopicMagicIndicatorCategory,
      @NonNull ConstraintLayout headerOperation, @NonNull ImageView ivChangeStyleAll,
      @NonNull ImageView ivMore, @NonNull ImageView ivTelegram, @NonNull ConstraintLayout layout4,
      @NonNull ConstraintLayout layoutAddressChange, @NonNull ConstraintLayout layoutCategory,
      @NonNull ConstraintLayout layoutJoinGroup, @NonNull MagicIndicator magicIndicator,
      @NonNull Banner topBanner, @NonNull TextView tvActivityRule, @NonNull TextView tvAddress,
      @NonNull TextView tvCategory, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bar = bar;
    this.errorView = errorView;
    this.expandIv = expandIv;
    this.goodsTopicMagicIndicatorCategory = goodsTopicMagicIndicatorCategory;
    this.headerOperation = headerOperation;
    this.ivChangeStyleAll = ivChangeStyleAll;
    this.ivMore = ivMore;
    this.ivTelegram = ivTelegram;
    this.layout_4 = layout4;
    this.layoutAddressChange = layoutAddressChange;
    this.layoutCategory = layoutCategory;
    this.layoutJoinGroup = layoutJoinGroup;
    this.magicIndicator = magicIndicator;
    this.topBanner = topBanner;
    this.tvActivityRule = tvActivityRule;
    this.tvAddress = tvAddress;
    this.tvCategory = tvCategory;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsSpecialStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and then calling addView by hand means bind always gets the
   * inflated root. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static LayoutGoodsSpecialStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_goods_special_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This is the only way to build an instance. It runs sixteen id lookups and one nested bind, and
   * it stops at the first child that is absent.
   */
  @NonNull
  public static LayoutGoodsSpecialStyle1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      AppBarLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // The error view is checked for null before it is passed to the nested bind, which is
      // therefore never called with null.
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // This runs before expand_iv and the later ids are checked, so a failure inside the nested
      // bind is reported before any later missing view.
      LayoutGoodsSpecialTopicErrorBinding errorViewBinding = LayoutGoodsSpecialTopicErrorBinding
          .bind(errorView);

      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      // Each lookup assigns id first, so a break leaves id naming the view that was not found.
      id = R.id.goods_topic_magic_indicator_category;
      MagicIndicator goodsTopicMagicIndicatorCategory = ViewBindings.findChildViewById(rootView, id);
      if (goodsTopicMagicIndicatorCategory == null) {
        break missingId;
      }

      id = R.id.header_operation;
      ConstraintLayout headerOperation = ViewBindings.findChildViewById(rootView, id);
      if (headerOperation == null) {
        break missingId;
      }

      id = R.id.iv_change_style_all;
      ImageView ivChangeStyleAll = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeStyleAll == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_telegram;
      ImageView ivTelegram = ViewBindings.findChildViewById(rootView, id);
      if (ivTelegram == null) {
        break missingId;
      }

      // No lookup is done for layout_4. The root is reused with a direct cast, so this step cannot
      // trigger the missing-id exception. It throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layout4 = (ConstraintLayout) rootView;

      id = R.id.layout_addressChange;
      ConstraintLayout layoutAddressChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressChange == null) {
        break missingId;
      }

      id = R.id.layout_category;
      ConstraintLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layout_join_group;
      ConstraintLayout layoutJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinGroup == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // Banner comes from the youth banner library. The layout element must be that class for the
      // typed lookup to match.
      id = R.id.top_banner;
      Banner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.tv_activityRule;
      TextView tvActivityRule = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRule == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The pager is the last lookup. If only view_pager is missing, all earlier steps pass and
      // the error names view_pager.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with errorViewBinding in place of the raw error
      // view and layout4 being the root again.
      return new LayoutGoodsSpecialStyle1Binding((ConstraintLayout) rootView, bar, errorViewBinding,
          expandIv, goodsTopicMagicIndicatorCategory, headerOperation, ivChangeStyleAll, ivMore,
          ivTelegram, layout4, layoutAddressChange, layoutCategory, layoutJoinGroup, magicIndicator,
          topBanner, tvActivityRule, tvAddress, tvCategory, viewPager);
    }
    // Only a break reaches here. The failing id is resolved to its resource name and reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
