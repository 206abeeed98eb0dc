/*
 * Gives typed access to the children of the goods_help_degail_info layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * checks twenty-three required ids in a fixed order, stops at the first one missing and reports
 * it; otherwise it passes every child to the private constructor. Fields are final and set once,
 * so the binding always points at the views found when bind ran. Any change to the layout's ids or
 * view classes has to be matched here, or binding fails when bind runs.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;
import com.chaos.module_shop.common.view.DrawableTextView;
import com.youth.banner.Banner;

/**
 * Callers reach views through the public fields and through getRoot. The object holds no other
 * state, and no method changes a field after construction.
 */
public final class GoodsHelpDegailInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so the layout's outermost
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bargainingActivityRecycle;

  @NonNull
  public final TextView countsTv;

  @NonNull
  public final ConstraintLayout desCl;

  @NonNull
  public final TextView goodsDes;

  @NonNull
  public final RecyclerView goodsInfoRecycle;

  /**
   * Uses Banner from the com.youth.banner library, so the XML for goods_pic_banner must declare
   * that class for the typed assignment in bind to succeed.
   */
  @NonNull
  public final Banner goodsPicBanner;

  @NonNull
  public final ImageView ivFreeShipping;

  @NonNull
  public final ImageView ivVipSeller;

  @NonNull
  public final ConstraintLayout layoutBuyerGoodsInfo;

  @NonNull
  public final ConstraintLayout layoutGoodsInfo;

  @NonNull
  public final TextView marketPriceTv;

  /**
   * Typed as plain View, so whatever view carries the id middle is accepted, with no class check
   * beyond View.
   */
  @NonNull
  public final View middle;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearLayoutCompat recyclerLayout;

  /**
   * A CheckBox, so the element with id store_cb must be a CheckBox or one of its subclasses.
   */
  @NonNull
  public final CheckBox storeCb;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvLimitBuy;

  @NonNull
  public final TextView tvSingleTab;

  @NonNull
  public final TextView tvSold;

  /**
   * The only DrawableTextView here. tvSingleTab is a plain TextView, so these two views need
   * different classes in the XML.
   */
  @NonNull
  public final DrawableTextView tvWholeTab;

  @NonNull
  public final ConstraintLayout wholeSaleLayout;

  @NonNull
  public final ConstraintLayout wholeTabLayout;

  /**
   * Private and only called from bind, after every argument has passed its null check. The root
   * comes first, followed by the children in alphabetical order of field name.
   */
  private GoodsHelpDegailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bargainingActivityRecycle, @NonNull TextView countsTv,
      @NonNull ConstraintLayout desCl, @NonNull TextView goodsDes,
      @NonNull RecyclerView goodsInfoRecycle, @NonNull Banner goodsPicBanner,
      @NonNull ImageView ivFreeShipping, @NonNull ImageView ivVipSeller,
      @NonNull ConstraintLayout layoutBuyerGoodsInfo, @NonNull ConstraintLayout layoutGoodsInfo,
      @NonNull TextView marketPriceTv, @NonNull View middle, @NonNull TextView priceTv,
      @NonNull LinearLayoutCompat recyclerLayout, @NonNull CheckBox storeCb,
      @NonNull TextView tvAnnouncement, @NonNull TextView tvDiscount, @NonNull TextView tvLimitBuy,
      @NonNull TextView tvSingleTab, @NonNull TextView tvSold, @NonNull DrawableTextView tvWholeTab,
      @NonNull ConstraintLayout wholeSaleLayout, @NonNull ConstraintLayout wholeTabLayout) {
    this.rootView = rootView;
    this.bargainingActivityRecycle = bargainingActivityRecycle;
    this.countsTv = countsTv;
    this.desCl = desCl;
    this.goodsDes = goodsDes;
    this.goodsInfoRecycle = goodsInfoRecycle;
    this.goodsPicBanner = goodsPicBanner;
    this.ivFreeShipping = ivFreeShipping;
    this.ivVipSeller = ivVipSeller;
    this.layoutBuyerGoodsInfo = layoutBuyerGoodsInfo;
    this.layoutGoodsInfo = layoutGoodsInfo;
    this.marketPriceTv = marketPriceTv;
    this.middle = middle;
    this.priceTv = priceTv;
    this.recyclerLayout = recyclerLayout;
    this.storeCb = storeCb;
    this.tvAnnouncement = tvAnnouncement;
    this.tvDiscount = tvDiscount;
    this.tvLimitBuy = tvLimitBuy;
    this.tvSingleTab = tvSingleTab;
    this.tvSold = tvSold;
    this.tvWholeTab = tvWholeTab;
    this.wholeSaleLayout = wholeSaleLayout;
    this.wholeTabLayout = wholeTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no container-derived layout params and stays detached.
   */
  @NonNull
  public static GoodsHelpDegailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsHelpDegailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps inflate from attaching. That way inflate
    // returns this layout's top view, not parent, and the attach below can happen separately.
    View root = inflater.inflate(R.layout.goods_help_degail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsHelpDegailInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value tells the failure path which id was
    // being looked up when the break happened.
    int id;
    // Each step sets id, searches the root's descendants and breaks out on null. If both counts_tv
    // and price_tv are missing, counts_tv is reported because it is checked first.
    missingId: {
      id = R.id.bargaining_activity_recycle;
      RecyclerView bargainingActivityRecycle = ViewBindings.findChildViewById(rootView, id);
      if (bargainingActivityRecycle == null) {
        break missingId;
      }

      id = R.id.counts_tv;
      TextView countsTv = ViewBindings.findChildViewById(rootView, id);
      if (countsTv == null) {
        break missingId;
      }

      id = R.id.des_cl;
      ConstraintLayout desCl = ViewBindings.findChildViewById(rootView, id);
      if (desCl == null) {
        break missingId;
      }

      id = R.id.goods_des;
      TextView goodsDes = ViewBindings.findChildViewById(rootView, id);
      if (goodsDes == null) {
        break missingId;
      }

      id = R.id.goods_info_recycle;
      RecyclerView goodsInfoRecycle = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoRecycle == null) {
        break missingId;
      }

      id = R.id.goods_pic_banner;
      Banner goodsPicBanner = ViewBindings.findChildViewById(rootView, id);
      if (goodsPicBanner == null) {
        break missingId;
      }

      id = R.id.iv_free_shipping;
      ImageView ivFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeShipping == null) {
        break missingId;
      }

      id = R.id.iv_vip_seller;
      ImageView ivVipSeller = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSeller == null) {
        break missingId;
      }

      id = R.id.layout_buyer_goods_info;
      ConstraintLayout layoutBuyerGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyerGoodsInfo == null) {
        break missingId;
      }

      id = R.id.layout_goods_info;
      ConstraintLayout layoutGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsInfo == null) {
        break missingId;
      }

      id = R.id.market_price_tv;
      TextView marketPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceTv == null) {
        break missingId;
      }

      // Any View subclass satisfies this lookup, so this check fails only when no view carries the
      // id at all.
      id = R.id.middle;
      View middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      LinearLayoutCompat recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.store_cb;
      CheckBox storeCb = ViewBindings.findChildViewById(rootView, id);
      if (storeCb == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_limitBuy;
      TextView tvLimitBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitBuy == null) {
        break missingId;
      }

      id = R.id.tv_single_tab;
      TextView tvSingleTab = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleTab == null) {
        break missingId;
      }

      id = R.id.tv_sold;
      TextView tvSold = ViewBindings.findChildViewById(rootView, id);
      if (tvSold == null) {
        break missingId;
      }

      id = R.id.tv_whole_tab;
      DrawableTextView tvWholeTab = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeTab == null) {
        break missingId;
      }

      id = R.id.whole_sale_layout;
      ConstraintLayout wholeSaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (wholeSaleLayout == null) {
        break missingId;
      }

      id = R.id.whole_tab_layout;
      ConstraintLayout wholeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (wholeTabLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. Casting rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new GoodsHelpDegailInfoBinding((ConstraintLayout) rootView, bargainingActivityRecycle,
          countsTv, desCl, goodsDes, goodsInfoRecycle, goodsPicBanner, ivFreeShipping, ivVipSeller,
          layoutBuyerGoodsInfo, layoutGoodsInfo, marketPriceTv, middle, priceTv, recyclerLayout,
          storeCb, tvAnnouncement, tvDiscount, tvLimitBuy, tvSingleTab, tvSold, tvWholeTab,
          wholeSaleLayout, wholeTabLayout);
    }
    // getResourceName yields a name in package:type/entry form, for example one ending in
    // id/tv_sold when tv_sold was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never get a binding with any null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
