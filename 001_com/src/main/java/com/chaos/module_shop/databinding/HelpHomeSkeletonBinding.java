/*
 * Holds typed references to the views of the help_home_skeleton layout using plain view binding,
 * without data binding's rebind cycle. inflate creates the view tree and delegates to bind. bind
 * looks up each required child by id in a fixed order and builds the instance only when all eight
 * are found. The first missing id aborts the lookup and becomes an exception naming that resource,
 * so a layout that drops or renames one of these ids fails at bind time rather than later with a
 * null field.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.lib_common.widget.LightningNomalView;
import com.chaos.module_shop.R;

public final class HelpHomeSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView helpHomeSkeletonBack;

  @NonNull
  public final RecyclerView helpHomeSkeletonList;

  @NonNull
  public final ImageView helpHomeSkeletonShare;

  @NonNull
  public final LightningNomalView helpHomeSkeletonVAD;

  @NonNull
  public final TextView shopGoodsSpecialTopicFragmentTvTitle;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvTip;

  private HelpHomeSkeletonBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView helpHomeSkeletonBack,
      @NonNull RecyclerView helpHomeSkeletonList, @NonNull ImageView helpHomeSkeletonShare,
      @NonNull LightningNomalView helpHomeSkeletonVAD,
      @NonNull TextView shopGoodsSpecialTopicFragmentTvTitle,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.helpHomeSkeletonBack = helpHomeSkeletonBack;
    this.helpHomeSkeletonList = helpHomeSkeletonList;
    this.helpHomeSkeletonShare = helpHomeSkeletonShare;
    this.helpHomeSkeletonVAD = helpHomeSkeletonVAD;
    this.shopGoodsSpecialTopicFragmentTvTitle = shopGoodsSpecialTopicFragmentTvTitle;
    this.topLayout = topLayout;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root rather than
    // the parent. When a parent is given it still supplies layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.help_home_skeleton, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpHomeSkeletonBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labelled block on its first null result. The return inside
    // the block runs only when all eight views are found.
    missingId: {
      id = R.id.animation_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, so a root
      // that carried this id would not count.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.help_home_skeleton_back;
      ImageView helpHomeSkeletonBack = ViewBindings.findChildViewById(rootView, id);
      if (helpHomeSkeletonBack == null) {
        break missingId;
      }

      id = R.id.help_home_skeleton_list;
      RecyclerView helpHomeSkeletonList = ViewBindings.findChildViewById(rootView, id);
      if (helpHomeSkeletonList == null) {
        break missingId;
      }

      id = R.id.help_home_skeleton_share;
      ImageView helpHomeSkeletonShare = ViewBindings.findChildViewById(rootView, id);
      if (helpHomeSkeletonShare == null) {
        break missingId;
      }

      id = R.id.help_home_skeleton_vAD;
      LightningNomalView helpHomeSkeletonVAD = ViewBindings.findChildViewById(rootView, id);
      if (helpHomeSkeletonVAD == null) {
        break missingId;
      }

      id = R.id.shop_goods_special_topic_fragment_tvTitle;
      TextView shopGoodsSpecialTopicFragmentTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopGoodsSpecialTopicFragmentTvTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new HelpHomeSkeletonBinding((FrameLayout) rootView, animationView,
          helpHomeSkeletonBack, helpHomeSkeletonList, helpHomeSkeletonShare, helpHomeSkeletonVAD,
          shopGoodsSpecialTopicFragmentTvTitle, topLayout, tvTip);
    }
    // Reached only after a break. getResourceName gives the full package:type/entry name, so an
    // absent back button yields a message ending in id/help_home_skeleton_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
