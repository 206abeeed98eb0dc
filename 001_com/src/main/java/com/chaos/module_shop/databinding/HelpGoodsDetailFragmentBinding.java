/*
 * Gives typed access to every identified view of the help_goods_detail_fragment layout through
 * public final fields, filled once by a subclass constructor. Static inflate overloads create the
 * tree, optionally inside a parent, while bind overloads wrap a tree that already exists. The
 * single-component overloads take DataBindingUtil.getDefaultComponent() and delegate to the
 * component-taking variants, which pass R.layout.help_goods_detail_fragment to ViewDataBinding so
 * the concrete subclass is built.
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

import com.chaos.module_shop.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract because the view lookup lives in a subclass; this class only declares the fields and
 * the factories that reach that subclass.
 */
public abstract class HelpGoodsDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView detailRecycle;

  @NonNull
  public final ImageView goodsCallIv;

  @NonNull
  public final ImageView goodsSearchIv;

  @NonNull
  public final ImageView goodsShareIv;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivHelpRecord;

  @NonNull
  public final LinearLayout layTakeAway;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutBuyNow;

  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final ConstraintLayout layoutHelpRecord;

  @NonNull
  public final ConstraintLayout shopGoodsDetailFragmentTitlebar;

  @NonNull
  public final ImageView shopGoodsDetailFragmentTitlebarPhone;

  @NonNull
  public final ImageView shopGoodsDetailFragmentTitlebarShare;

  /**
   * The tab strip is a Material Components TabLayout, so tab handling uses that library's API.
   */
  @NonNull
  public final TabLayout shopGoodsDetailFragmentTitlebarTab;

  @NonNull
  public final ImageView titlebarBack;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvNewClientMsg;

  @NonNull
  public final TextView tvOriginalProductPrice;

  @NonNull
  public final TextView tvTakeAway;

  /**
   * Arguments arrive in the alphabetical order of the field names; a subclass must match that
   * order exactly or a view lands in the wrong field.
   */
  protected HelpGoodsDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, RecyclerView detailRecycle, ImageView goodsCallIv,
      ImageView goodsSearchIv, ImageView goodsShareIv, ImageView ivCustomerService,
      ImageView ivHelpRecord, LinearLayout layTakeAway, ConstraintLayout layoutBottom,
      LinearLayout layoutBuyNow, LinearLayout layoutChat, ConstraintLayout layoutHelpRecord,
      ConstraintLayout shopGoodsDetailFragmentTitlebar,
      ImageView shopGoodsDetailFragmentTitlebarPhone,
      ImageView shopGoodsDetailFragmentTitlebarShare, TabLayout shopGoodsDetailFragmentTitlebarTab,
      ImageView titlebarBack, ConstraintLayout topLayout, TextView tvCustomerService,
      TextView tvInvite, TextView tvNewClientMsg, TextView tvOriginalProductPrice,
      TextView tvTakeAway) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.detailRecycle = detailRecycle;
    this.goodsCallIv = goodsCallIv;
    this.goodsSearchIv = goodsSearchIv;
    this.goodsShareIv = goodsShareIv;
    this.ivCustomerService = ivCustomerService;
    this.ivHelpRecord = ivHelpRecord;
    this.layTakeAway = layTakeAway;
    this.layoutBottom = layoutBottom;
    this.layoutBuyNow = layoutBuyNow;
    this.layoutChat = layoutChat;
    this.layoutHelpRecord = layoutHelpRecord;
    this.shopGoodsDetailFragmentTitlebar = shopGoodsDetailFragmentTitlebar;
    this.shopGoodsDetailFragmentTitlebarPhone = shopGoodsDetailFragmentTitlebarPhone;
    this.shopGoodsDetailFragmentTitlebarShare = shopGoodsDetailFragmentTitlebarShare;
    this.shopGoodsDetailFragmentTitlebarTab = shopGoodsDetailFragmentTitlebarTab;
    this.titlebarBack = titlebarBack;
    this.topLayout = topLayout;
    this.tvCustomerService = tvCustomerService;
    this.tvInvite = tvInvite;
    this.tvNewClientMsg = tvNewClientMsg;
    this.tvOriginalProductPrice = tvOriginalProductPrice;
    this.tvTakeAway = tvTakeAway;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false root only lends layout
   * params.
   */
  @NonNull
  public static HelpGoodsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpGoodsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and binds the result in one step, returning the
    // layout's concrete subclass.
    return ViewDataBinding.<HelpGoodsDetailFragmentBinding>inflateInternal(inflater, R.layout.help_goods_detail_fragment, root, attachToRoot, component);
  }

  /**
   * Parentless variant: the caller must attach getRoot() to a container.
   */
  @NonNull
  public static HelpGoodsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpGoodsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached root with no parent layout params.
    return ViewDataBinding.<HelpGoodsDetailFragmentBinding>inflateInternal(inflater, R.layout.help_goods_detail_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from help_goods_detail_fragment without inflating it again.
   */
  public static HelpGoodsDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpGoodsDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from this same layout id.
    return (HelpGoodsDetailFragmentBinding)bind(component, view, R.layout.help_goods_detail_fragment);
  }
}
