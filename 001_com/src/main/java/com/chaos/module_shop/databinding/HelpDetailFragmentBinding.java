/*
 * Exposes read-only, typed handles to each id'd view of the help_detail_fragment layout on top of
 * the data binding base class. The protected constructor fills the fields once, in the order of
 * its parameters, and a concrete subclass must supply views in exactly that order. Every static
 * inflate overload ends in ViewDataBinding.inflateInternal with help_detail_fragment. Each bind
 * overload ends in the base bind for that same layout. Callers therefore receive the binding typed
 * as this abstract class whichever entry point they use.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HelpDetailFragmentBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and final afterwards, as are all the view fields below, so a
   * binding never switches to a different view.
   */
  @NonNull
  public final DiscussionAvatarView daview;

  @NonNull
  public final ImageView helpDetailSearch;

  @NonNull
  public final ImageView helpDetailShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final LablesView lablesSku;

  @NonNull
  public final LinearLayout layCountdown;

  @NonNull
  public final ConstraintLayout layGoodsInfo;

  @NonNull
  public final ConstraintLayout layLablesSku;

  @NonNull
  public final ConstraintLayout layoutInvite;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerViewHelpGuide;

  @NonNull
  public final RecyclerView recyclerViewHelpRecord;

  @NonNull
  public final TextView shopGoodsSpecialTopicFragmentTvTitle;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEndAfter;

  @NonNull
  public final TextView tvEndAfterFotEn;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvHelpState;

  @NonNull
  public final TextView tvHelpTips;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvLowestPrice;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSeconds;

  /**
   * _localFieldCount tells the base class how many observable objects the binding tracks;
   * HelpDetailFragmentBindingImpl passes 0. The view parameters are assigned purely by position,
   * so a subclass that passes views in another order would store the wrong view in a field, or
   * fail on its own cast before this runs.
   */
  protected HelpDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscussionAvatarView daview, ImageView helpDetailSearch, ImageView helpDetailShare,
      ImageView ivBack, ImageView ivGoodsImg, LablesView lablesSku, LinearLayout layCountdown,
      ConstraintLayout layGoodsInfo, ConstraintLayout layLablesSku, ConstraintLayout layoutInvite,
      MagicIndicator magicIndicator, ProgressBar progressbar, RecyclerView recyclerViewHelpGuide,
      RecyclerView recyclerViewHelpRecord, TextView shopGoodsSpecialTopicFragmentTvTitle,
      SmartRefreshLayout smartRefresh, ConstraintLayout topLayout, TextView tvDes, TextView tvDetail,
      TextView tvEndAfter, TextView tvEndAfterFotEn, TextView tvGoodsName, TextView tvHelpState,
      TextView tvHelpTips, TextView tvHours, TextView tvInvite, TextView tvLowestPrice,
      TextView tvMinute, TextView tvPrice, TextView tvSeconds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daview = daview;
    this.helpDetailSearch = helpDetailSearch;
    this.helpDetailShare = helpDetailShare;
    this.ivBack = ivBack;
    this.ivGoodsImg = ivGoodsImg;
    this.lablesSku = lablesSku;
    this.layCountdown = layCountdown;
    this.layGoodsInfo = layGoodsInfo;
    this.layLablesSku = layLablesSku;
    this.layoutInvite = layoutInvite;
    this.magicIndicator = magicIndicator;
    this.progressbar = progressbar;
    this.recyclerViewHelpGuide = recyclerViewHelpGuide;
    this.recyclerViewHelpRecord = recyclerViewHelpRecord;
    this.shopGoodsSpecialTopicFragmentTvTitle = shopGoodsSpecialTopicFragmentTvTitle;
    this.smartRefresh = smartRefresh;
    this.topLayout = topLayout;
    this.tvDes = tvDes;
    this.tvDetail = tvDetail;
    this.tvEndAfter = tvEndAfter;
    this.tvEndAfterFotEn = tvEndAfterFotEn;
    this.tvGoodsName = tvGoodsName;
    this.tvHelpState = tvHelpState;
    this.tvHelpTips = tvHelpTips;
    this.tvHours = tvHours;
    this.tvInvite = tvInvite;
    this.tvLowestPrice = tvLowestPrice;
    this.tvMinute = tvMinute;
    this.tvPrice = tvPrice;
    this.tvSeconds = tvSeconds;
  }

  @NonNull
  public static HelpDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which stays null unless one has been set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate variants funnel here or into the two-argument form below. root and attachToRoot
    // behave as in LayoutInflater.inflate: a non-null root supplies layout params even when
    // attachToRoot is false.
    return ViewDataBinding.<HelpDetailFragmentBinding>inflateInternal(inflater, R.layout.help_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HelpDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached. Its root layout params are resolved only
    // when the caller adds the returned root to a container.
    return ViewDataBinding.<HelpDetailFragmentBinding>inflateInternal(inflater, R.layout.help_detail_fragment, null, false, component);
  }

  public static HelpDetailFragmentBinding bind(@NonNull View view) {
    // Binds to a view that already holds this layout, for example a fragment root inflated
    // elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for help_detail_fragment, and the result is cast to this
    // type. The cast only succeeds when the view was inflated from that layout.
    return (HelpDetailFragmentBinding)bind(component, view, R.layout.help_detail_fragment);
  }
}
