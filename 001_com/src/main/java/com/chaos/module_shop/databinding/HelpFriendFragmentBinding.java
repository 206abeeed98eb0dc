/*
 * Exposes typed, read-only handles to each id'd view of the help_friend_fragment layout on top of
 * the data binding base class. The protected constructor assigns them once, positionally, so a
 * concrete subclass must pass views in its exact parameter order. All inflate overloads end in
 * ViewDataBinding.inflateInternal with help_friend_fragment. Both bind overloads end in the base
 * bind for that layout. Whichever entry point is used, the caller gets the binding typed as this
 * class.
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

/**
 * Abstract because the concrete subclass supplies the dirty-flag and rebind logic the base class
 * requires.
 */
public abstract class HelpFriendFragmentBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is final and set only by the constructor, so it keeps pointing
   * at the same view for the binding's lifetime.
   */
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
  public final ConstraintLayout layoutDes;

  @NonNull
  public final ConstraintLayout layoutInvite;

  @NonNull
  public final LinearLayout layoutInviteDes;

  @NonNull
  public final RecyclerView recyclerViewHeadList;

  @NonNull
  public final RecyclerView recyclerViewHelpRule;

  @NonNull
  public final TextView shopGoodsSpecialTopicFragmentTvTitle;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvHelpFailTips;

  @NonNull
  public final TextView tvHelpFriend;

  @NonNull
  public final TextView tvInviteDes;

  @NonNull
  public final TextView tvLowestPrice;

  @NonNull
  public final TextView tvMyHelp;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRule;

  /**
   * The base class receives _localFieldCount, the number of observable objects it should watch;
   * HelpFriendFragmentBindingImpl passes 0. The 23 view parameters are stored in order, so
   * swapping two of the same type, such as tvDes and tvDelivery, would silently bind the wrong
   * view.
   */
  protected HelpFriendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView helpDetailShare, ImageView ivBack, ImageView ivGoodsImg, ImageView ivUserImg,
      LablesView lablesSku, ConstraintLayout layoutDes, ConstraintLayout layoutInvite,
      LinearLayout layoutInviteDes, RecyclerView recyclerViewHeadList,
      RecyclerView recyclerViewHelpRule, TextView shopGoodsSpecialTopicFragmentTvTitle,
      ConstraintLayout topLayout, TextView tvCountdown, TextView tvDelivery, TextView tvDes,
      TextView tvGoodsName, TextView tvHelpFailTips, TextView tvHelpFriend, TextView tvInviteDes,
      TextView tvLowestPrice, TextView tvMyHelp, TextView tvPrice, TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpDetailShare = helpDetailShare;
    this.ivBack = ivBack;
    this.ivGoodsImg = ivGoodsImg;
    this.ivUserImg = ivUserImg;
    this.lablesSku = lablesSku;
    this.layoutDes = layoutDes;
    this.layoutInvite = layoutInvite;
    this.layoutInviteDes = layoutInviteDes;
    this.recyclerViewHeadList = recyclerViewHeadList;
    this.recyclerViewHelpRule = recyclerViewHelpRule;
    this.shopGoodsSpecialTopicFragmentTvTitle = shopGoodsSpecialTopicFragmentTvTitle;
    this.topLayout = topLayout;
    this.tvCountdown = tvCountdown;
    this.tvDelivery = tvDelivery;
    this.tvDes = tvDes;
    this.tvGoodsName = tvGoodsName;
    this.tvHelpFailTips = tvHelpFailTips;
    this.tvHelpFriend = tvHelpFriend;
    this.tvInviteDes = tvInviteDes;
    this.tvLowestPrice = tvLowestPrice;
    this.tvMyHelp = tvMyHelp;
    this.tvPrice = tvPrice;
    this.tvRule = tvRule;
  }

  @NonNull
  public static HelpFriendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpFriendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root provides layout params even when attachToRoot is
    // false, and attaching happens only when it is true.
    return ViewDataBinding.<HelpFriendFragmentBinding>inflateInternal(inflater, R.layout.help_friend_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HelpFriendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpFriendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<HelpFriendFragmentBinding>inflateInternal(inflater, R.layout.help_friend_fragment, null, false, component);
  }

  public static HelpFriendFragmentBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpFriendFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from help_friend_fragment, because the base
    // bind resolves the binding for that layout id.
    return (HelpFriendFragmentBinding)bind(component, view, R.layout.help_friend_fragment);
  }
}
