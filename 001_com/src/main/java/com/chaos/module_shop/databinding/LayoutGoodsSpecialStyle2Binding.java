/*
 * Gives typed access to the views of the layout_goods_special_style_2 layout: inflate builds the
 * view tree and hands its root to bind, which looks up each required child by ID and passes them
 * all to the private constructor. The object then holds final references to those views, so
 * callers read fields instead of searching the tree again. The error area is wrapped in its own
 * LayoutGoodsSpecialTopicErrorBinding, so binding this layout also binds that one and fails if it
 * fails. An absent view stops bind with a NullPointerException naming the first ID that was not
 * found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.chaos.module_shop.R;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutGoodsSpecialStyle2Binding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and it is the same object stored in layout_4.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout bar;

  /**
   * Nested binding for the included error layout, created in bind from the view found under
   * R.id.error_view.
   */
  @NonNull
  public final LayoutGoodsSpecialTopicErrorBinding errorView;

  @NonNull
  public final ImageView expandIv;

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
   * Not looked up by ID: bind casts the root view itself into this field, so it and getRoot()
   * refer to one ConstraintLayout.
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
  public final ConstraintLayout layoutParent;

  @NonNull
  public final RecyclerView leftRecyclerview;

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
   * Called from bind, which supplies every view; it stores each one as given, and the argument
   * order must match the call at the end of bind.
   */
  private LayoutGoodsSpecialStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout bar, @NonNull LayoutGoodsSpecialTopicErrorBinding errorView,
      @NonNull ImageView expandIv, @NonNull MagicIndicator goodsTopicMagicIndicatorCategory,
      @NonNull ConstraintLayout headerOperation, @NonNull ImageView ivChangeStyleAll,
      @NonNull ImageView ivMore, @NonNull ImageView ivTelegram, @NonNull ConstraintLayout layout_4,
      @NonNull ConstraintLayout layoutAddressChange, @NonNull ConstraintLayout layoutCategory,
      @NonNull ConstraintLayout layoutJoinGroup, @NonNull ConstraintLayout layoutParent,
      @NonNull RecyclerView leftRecyclerview, @NonNull MagicIndicator magicIndicator,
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
    this.layout_4 = layout_4;
    this.layoutAddressChange = layoutAddressChange;
    this.layoutCategory = layoutCategory;
    this.layoutJoinGroup = layoutJoinGroup;
    this.layoutParent = layoutParent;
    this.leftRecyclerview = leftRecyclerview;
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

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutGoodsSpecialStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsSpecialStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching; the parent is passed only so the root's
    // XML layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.layout_goods_special_style_2, parent, false);
    // Attaching is done here instead, so a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required IDs in a fixed order and returns a binding only if each is found; a root
   * that is not a ConstraintLayout fails with ClassCastException at the layout4 cast.
   */
  @NonNull
  public static LayoutGoodsSpecialStyle2Binding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it still holds the ID that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block to the error code after it; the block
    // cannot fall through normally because it ends in a return.
    missingId: {
      id = R.id.bar;
      AppBarLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Fetched as a plain View because it is handed to the nested binding's bind, which checks
      // that layout's own children.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Can throw the nested binding's own missing-view exception, naming an ID from the error
      // layout rather than from this one.
      LayoutGoodsSpecialTopicErrorBinding binding_errorView = LayoutGoodsSpecialTopicErrorBinding.bind(errorView);

      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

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

      // The root doubles as the layout_4 view; there is no lookup, so this step never breaks out
      // of the block.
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

      id = R.id.layout_parent;
      ConstraintLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.left_recyclerview;
      RecyclerView leftRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (leftRecyclerview == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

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

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutGoodsSpecialStyle2Binding((ConstraintLayout) rootView, bar,
          binding_errorView, expandIv, goodsTopicMagicIndicatorCategory, headerOperation,
          ivChangeStyleAll, ivMore, ivTelegram, layout4, layoutAddressChange, layoutCategory,
          layoutJoinGroup, layoutParent, leftRecyclerview, magicIndicator, topBanner,
          tvActivityRule, tvAddress, tvCategory, viewPager);
    }
    // Turns the failed numeric ID into its resource name, of the form package:id/view_pager if the
    // last lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
