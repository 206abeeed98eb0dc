/*
 * Declares the typed view holder for the help_friend_fragment_new layout: one public final field
 * per view that has an id, each filled once by a subclass constructor, plus static factories that
 * either inflate the layout or wrap a view tree that already exists. Every inflate and bind
 * overload without a component argument forwards to its twin with
 * DataBindingUtil.getDefaultComponent(). Those twins hand R.layout.help_friend_fragment_new to the
 * ViewDataBinding helpers, which build the concrete subclass. Callers reach views through the
 * fields instead of calling findViewById.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_shop.R;
import com.chaos.module_shop.common.view.discussionavatarview.DiscussionAvatarView;

/**
 * Abstract because only a subclass that knows where each view sits in the inflated tree can supply
 * the constructor arguments; every field is assigned exactly once there.
 */
public abstract class HelpFriendFragmentNewBinding extends ViewDataBinding {
  @NonNull
  public final DiscussionAvatarView avatarView;

  @NonNull
  public final ImageView helpDetailShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final ImageView ivUserImg;

  @NonNull
  public final LablesView lablesSku;

  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final LinearLayout layoutInviteDes;

  @NonNull
  public final ConstraintLayout layoutInviteInfo;

  @NonNull
  public final ConstraintLayout layoutProductInfo;

  @NonNull
  public final ConstraintLayout layoutRecommend;

  @NonNull
  public final ConstraintLayout layoutRule;

  @NonNull
  public final RecyclerView recyclerViewHelpRule;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final TextView shopGoodsSpecialTopicFragmentTvTitle;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvEndAfter;

  @NonNull
  public final TextView tvEndAfterFotEn;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvHelpFriend;

  @NonNull
  public final TextView tvHelpedTips;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvInviteDes;

  @NonNull
  public final TextView tvLowestPrice;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMyHelp;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvTag;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout, so a subclass must cast its binding slots in this same order. _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected HelpFriendFragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscussionAvatarView avatarView, ImageView helpDetailShare, ImageView ivBack,
      ImageView ivGoodsImg, ImageView ivUserImg, LablesView lablesSku, LinearLayout layoutCountdown,
      LinearLayout layoutInviteDes, ConstraintLayout layoutInviteInfo,
      ConstraintLayout layoutProductInfo, ConstraintLayout layoutRecommend,
      ConstraintLayout layoutRule, RecyclerView recyclerViewHelpRule,
      RecyclerView recyclerViewProducts, TextView shopGoodsSpecialTopicFragmentTvTitle,
      ConstraintLayout topLayout, TextView tvDes, TextView tvEndAfter, TextView tvEndAfterFotEn,
      TextView tvGoodsName, TextView tvHelpFriend, TextView tvHelpedTips, TextView tvHours,
      TextView tvInviteDes, TextView tvLowestPrice, TextView tvMinute, TextView tvMore,
      TextView tvMyHelp, TextView tvPrice, TextView tvSeconds, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.helpDetailShare = helpDetailShare;
    this.ivBack = ivBack;
    this.ivGoodsImg = ivGoodsImg;
    this.ivUserImg = ivUserImg;
    this.lablesSku = lablesSku;
    this.layoutCountdown = layoutCountdown;
    this.layoutInviteDes = layoutInviteDes;
    this.layoutInviteInfo = layoutInviteInfo;
    this.layoutProductInfo = layoutProductInfo;
    this.layoutRecommend = layoutRecommend;
    this.layoutRule = layoutRule;
    this.recyclerViewHelpRule = recyclerViewHelpRule;
    this.recyclerViewProducts = recyclerViewProducts;
    this.shopGoodsSpecialTopicFragmentTvTitle = shopGoodsSpecialTopicFragmentTvTitle;
    this.topLayout = topLayout;
    this.tvDes = tvDes;
    this.tvEndAfter = tvEndAfter;
    this.tvEndAfterFotEn = tvEndAfterFotEn;
    this.tvGoodsName = tvGoodsName;
    this.tvHelpFriend = tvHelpFriend;
    this.tvHelpedTips = tvHelpedTips;
    this.tvHours = tvHours;
    this.tvInviteDes = tvInviteDes;
    this.tvLowestPrice = tvLowestPrice;
    this.tvMinute = tvMinute;
    this.tvMore = tvMore;
    this.tvMyHelp = tvMyHelp;
    this.tvPrice = tvPrice;
    this.tvSeconds = tvSeconds;
    this.tvTag = tvTag;
  }

  /**
   * When attachToRoot is false the optional parent only supplies layout params, as with
   * LayoutInflater.inflate; when true the new tree is added to it.
   */
  @NonNull
  public static HelpFriendFragmentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpFriendFragmentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and binds the resulting view, so the returned object
    // is the concrete subclass created for this layout.
    return ViewDataBinding.<HelpFriendFragmentNewBinding>inflateInternal(inflater, R.layout.help_friend_fragment_new, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static HelpFriendFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpFriendFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns the root detached and without parent layout params.
    return ViewDataBinding.<HelpFriendFragmentNewBinding>inflateInternal(inflater, R.layout.help_friend_fragment_new, null, false, component);
  }

  /**
   * Wraps a view already inflated from help_friend_fragment_new, such as one a fragment inflated
   * itself, without inflating again.
   */
  public static HelpFriendFragmentNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpFriendFragmentNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view really came from the layout id passed here.
    return (HelpFriendFragmentNewBinding)bind(component, view, R.layout.help_friend_fragment_new);
  }
}
