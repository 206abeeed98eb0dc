/*
 * Holds typed references to the child views of the goods_detail_info layout, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate methods,
 * which both end in bind, or pass an already inflated view to bind directly. bind looks up each
 * required child by id in a fixed order and builds the object only when all of them are found.
 * Otherwise it throws with the resource name of the first absent id. The resulting object never
 * changes: every reference is final and is set once by the private constructor.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, so each public view field is non-null for the life of the object,
 * and the class keeps no other state.
 */
public final class GoodsDetailInfoBinding implements ViewBinding {
  /**
   * The inflated top-level view, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout, so a layout with another root type fails with a ClassCastException.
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
  public final ImageView expandIv;

  @NonNull
  public final TextView goodsDes;

  @NonNull
  public final RecyclerView goodsInfoRecycle;

  /**
   * A view type from the com.youth.banner library rather than the platform, so the lookup in bind
   * expects that class under this id and throws ClassCastException for any other.
   */
  @NonNull
  public final Banner goodsPicBanner;

  @NonNull
  public final ImageView ivEarn;

  @NonNull
  public final ImageView ivFreeShipping;

  @NonNull
  public final ImageView ivNormalShare;

  @NonNull
  public final ImageView ivSingle;

  @NonNull
  public final ImageView ivTelegram;

  @NonNull
  public final ImageView ivVipSeller;

  @NonNull
  public final ImageView ivWhole;

  @NonNull
  public final ConstraintLayout layoutCollect;

  @NonNull
  public final ConstraintLayout layoutDes;

  @NonNull
  public final ConstraintLayout layoutSale;

  @NonNull
  public final RelativeLayout layoutSingle;

  @NonNull
  public final ConstraintLayout layoutTelegram;

  @NonNull
  public final RelativeLayout layoutWhole;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup; the same holds
   * for tabLineBatch, tabLineSingle and viewLine1.
   */
  @NonNull
  public final View middle;

  @NonNull
  public final TextView mixBatch;

  @NonNull
  public final ConstraintLayout normalShare;

  /**
   * Uses the AppCompat LinearLayoutCompat class, so the lookup expects that class, unlike
   * tabLayout, which expects the platform LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat recyclerLayout;

  @NonNull
  public final ConstraintLayout sellerShare;

  @NonNull
  public final RecyclerView serviceRecycle;

  @NonNull
  public final CheckBox storeCb;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final View tabLineBatch;

  @NonNull
  public final View tabLineSingle;

  @NonNull
  public final TextView tvAddSale;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvSingleTab;

  @NonNull
  public final TextView tvSold;

  @NonNull
  public final TextView tvWholeTab;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final ConstraintLayout wholeSaleLayout;

  @NonNull
  public final ConstraintLayout wholeTabLayout;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references without
   * checking them again.
   */
  private GoodsDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bargainingActivityRecycle, @NonNull TextView countsTv,
      @NonNull ConstraintLayout desCl, @NonNull ImageView expandIv, @NonNull TextView goodsDes,
      @NonNull RecyclerView goodsInfoRecycle, @NonNull Banner goodsPicBanner,
      @NonNull ImageView ivEarn, @NonNull ImageView ivFreeShipping, @NonNull ImageView ivNormalShare,
      @NonNull ImageView ivSingle, @NonNull ImageView ivTelegram, @NonNull ImageView ivVipSeller,
      @NonNull ImageView ivWhole, @NonNull ConstraintLayout layoutCollect,
      @NonNull ConstraintLayout layoutDes, @NonNull ConstraintLayout layoutSale,
      @NonNull RelativeLayout layoutSingle, @NonNull ConstraintLayout layoutTelegram,
      @NonNull RelativeLayout layoutWhole, @NonNull View middle, @NonNull TextView mixBatch,
      @NonNull ConstraintLayout normalShare, @NonNull LinearLayoutCompat recyclerLayout,
      @NonNull ConstraintLayout sellerShare, @NonNull RecyclerView serviceRecycle,
      @NonNull CheckBox storeCb, @NonNull LinearLayout tabLayout, @NonNull View tabLineBatch,
      @NonNull View tabLineSingle, @NonNull TextView tvAddSale, @NonNull TextView tvAnnouncement,
      @NonNull TextView tvSingleTab, @NonNull TextView tvSold, @NonNull TextView tvWholeTab,
      @NonNull View viewLine1, @NonNull ConstraintLayout wholeSaleLayout,
      @NonNull ConstraintLayout wholeTabLayout) {
    this.rootView = rootView;
    this.bargainingActivityRecycle = bargainingActivityRecycle;
    this.countsTv = countsTv;
    this.desCl = desCl;
    this.expandIv = expandIv;
    this.goodsDes = goodsDes;
    this.goodsInfoRecycle = goodsInfoRecycle;
    this.goodsPicBanner = goodsPicBanner;
    this.ivEarn = ivEarn;
    this.ivFreeShipping = ivFreeShipping;
    this.ivNormalShare = ivNormalShare;
    this.ivSingle = ivSingle;
    this.ivTelegram = ivTelegram;
    this.ivVipSeller = ivVipSeller;
    this.ivWhole = ivWhole;
    this.layoutCollect = layoutCollect;
    this.layoutDes = layoutDes;
    this.layoutSale = layoutSale;
    this.layoutSingle = layoutSingle;
    this.layoutTelegram = layoutTelegram;
    this.layoutWhole = layoutWhole;
    this.middle = middle;
    this.mixBatch = mixBatch;
    this.normalShare = normalShare;
    this.recyclerLayout = recyclerLayout;
    this.sellerShare = sellerShare;
    this.serviceRecycle = serviceRecycle;
    this.storeCb = storeCb;
    this.tabLayout = tabLayout;
    this.tabLineBatch = tabLineBatch;
    this.tabLineSingle = tabLineSingle;
    this.tvAddSale = tvAddSale;
    this.tvAnnouncement = tvAnnouncement;
    this.tvSingleTab = tvSingleTab;
    this.tvSold = tvSold;
    this.tvWholeTab = tvWholeTab;
    this.viewLine1 = viewLine1;
    this.wholeSaleLayout = wholeSaleLayout;
    this.wholeTabLayout = wholeTabLayout;
  }

  /**
   * Returns the same view that was passed to bind, which on the inflate paths is the freshly
   * inflated layout root and the view to place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a container
   * itself; with no parent the inflater has none to build the root's layout params from.
   */
  @NonNull
  public static GoodsDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always with attach
    // set to false, so the layout root is returned rather than the parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.goods_detail_info, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // If attaching was requested, the view is already in the parent at this point, so an exception
    // from bind leaves it attached.
    return bind(root);
  }

  /**
   * Works for any view already inflated from this layout; the lookups search the children of
   * rootView and their descendants, not rootView itself.
   */
  @NonNull
  public static GoodsDetailInfoBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Each lookup assigns id before searching, so when a check breaks out, id still names the view
    // that was not found, and the first absent view in this order is the one reported even if
    // several are missing. For example, if bargaining_activity_recycle exists but counts_tv does
    // not, the second check breaks with id set to R.id.counts_tv and the later lookups never run.
    missingId: {
      id = R.id.bargaining_activity_recycle;
      // findChildViewById returns whatever type the variable asks for, so a view found under this
      // id but of a different class throws ClassCastException instead of reaching the missing-view
      // error.
      RecyclerView bargainingActivityRecycle = ViewBindings.findChildViewById(rootView, id);
      // A null here means no descendant carries the id; breaking skips every later lookup and the
      // constructor.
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

      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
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

      id = R.id.iv_earn;
      ImageView ivEarn = ViewBindings.findChildViewById(rootView, id);
      if (ivEarn == null) {
        break missingId;
      }

      id = R.id.iv_free_shipping;
      ImageView ivFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeShipping == null) {
        break missingId;
      }

      id = R.id.iv_normal_share;
      ImageView ivNormalShare = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalShare == null) {
        break missingId;
      }

      id = R.id.iv_single;
      ImageView ivSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivSingle == null) {
        break missingId;
      }

      id = R.id.iv_telegram;
      ImageView ivTelegram = ViewBindings.findChildViewById(rootView, id);
      if (ivTelegram == null) {
        break missingId;
      }

      id = R.id.iv_vip_seller;
      ImageView ivVipSeller = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSeller == null) {
        break missingId;
      }

      id = R.id.iv_whole;
      ImageView ivWhole = ViewBindings.findChildViewById(rootView, id);
      if (ivWhole == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      ConstraintLayout layoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layout_des;
      ConstraintLayout layoutDes = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes == null) {
        break missingId;
      }

      id = R.id.layout_sale;
      ConstraintLayout layoutSale = ViewBindings.findChildViewById(rootView, id);
      if (layoutSale == null) {
        break missingId;
      }

      id = R.id.layout_single;
      RelativeLayout layoutSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingle == null) {
        break missingId;
      }

      id = R.id.layout_telegram;
      ConstraintLayout layoutTelegram = ViewBindings.findChildViewById(rootView, id);
      if (layoutTelegram == null) {
        break missingId;
      }

      id = R.id.layout_whole;
      RelativeLayout layoutWhole = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhole == null) {
        break missingId;
      }

      id = R.id.middle;
      View middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.mix_batch;
      TextView mixBatch = ViewBindings.findChildViewById(rootView, id);
      if (mixBatch == null) {
        break missingId;
      }

      id = R.id.normal_share;
      ConstraintLayout normalShare = ViewBindings.findChildViewById(rootView, id);
      if (normalShare == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      LinearLayoutCompat recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.seller_share;
      ConstraintLayout sellerShare = ViewBindings.findChildViewById(rootView, id);
      if (sellerShare == null) {
        break missingId;
      }

      id = R.id.service_recycle;
      RecyclerView serviceRecycle = ViewBindings.findChildViewById(rootView, id);
      if (serviceRecycle == null) {
        break missingId;
      }

      id = R.id.store_cb;
      CheckBox storeCb = ViewBindings.findChildViewById(rootView, id);
      if (storeCb == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_line_batch;
      View tabLineBatch = ViewBindings.findChildViewById(rootView, id);
      if (tabLineBatch == null) {
        break missingId;
      }

      id = R.id.tab_line_single;
      View tabLineSingle = ViewBindings.findChildViewById(rootView, id);
      if (tabLineSingle == null) {
        break missingId;
      }

      id = R.id.tv_add_sale;
      TextView tvAddSale = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSale == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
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
      TextView tvWholeTab = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeTab == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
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

      // Reached only when all lookups succeed. The root cast comes last, so a layout whose
      // children are all present but whose root is not a ConstraintLayout fails here with a
      // ClassCastException rather than with the missing-view error.
      return new GoodsDetailInfoBinding((ConstraintLayout) rootView, bargainingActivityRecycle,
          countsTv, desCl, expandIv, goodsDes, goodsInfoRecycle, goodsPicBanner, ivEarn,
          ivFreeShipping, ivNormalShare, ivSingle, ivTelegram, ivVipSeller, ivWhole, layoutCollect,
          layoutDes, layoutSale, layoutSingle, layoutTelegram, layoutWhole, middle, mixBatch,
          normalShare, recyclerLayout, sellerShare, serviceRecycle, storeCb, tabLayout, tabLineBatch,
          tabLineSingle, tvAddSale, tvAnnouncement, tvSingleTab, tvSold, tvWholeTab, viewLine1,
          wholeSaleLayout, wholeTabLayout);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry,
    // ending in id/counts_tv for the case above; this line is reached only through a break, so id
    // is always assigned.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, so a layout lacking a
    // required view is caught when bind runs, not on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
