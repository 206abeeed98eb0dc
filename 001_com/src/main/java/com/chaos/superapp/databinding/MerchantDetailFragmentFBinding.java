/*
 * Declares the view handles for the merchant_detail_fragment_f layout, together with static entry
 * points that inflate that layout or bind an existing view tree. Each public final field is
 * assigned once by the protected constructor, which a concrete subclass calls with the views it
 * found in the inflated tree. Overloads without a component fall back to DataBindingUtil's default
 * component. Overloads that take a component pass the layout id to ViewDataBinding's
 * inflateInternal or bind, and the library uses that id to build the matching concrete binding,
 * which callers then hold as this abstract type.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.lib_common.widget.TRefreshHeader;
import com.chaos.superapp.R;
import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract so callers can hold this type while MerchantDetailFragmentFBindingImpl supplies the
 * view lookup and the dirty-flag handling.
 */
public abstract class MerchantDetailFragmentFBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  /**
   * Fields ending in 2 are separate views from their unsuffixed counterparts, each with its own id
   * and slot; backIcon is slot 8 and backIcon2 is slot 17.
   */
  @NonNull
  public final ImageView backIcon2;

  @NonNull
  public final View backg;

  @NonNull
  public final ConstraintLayout clAmountChangeLayout;

  /**
   * MerchantDetailFragmentFBindingImpl fills this from slot 0, so it is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView deliverIcon;

  @NonNull
  public final ImageView deliverIcon2;

  @NonNull
  public final ImageView deliverIcon3;

  @NonNull
  public final TextView discountInfo;

  /**
   * Typed as the shared TRefreshHeader widget, so the view with id header must be of that class or
   * the subclass cast fails.
   */
  @NonNull
  public final TRefreshHeader header;

  @NonNull
  public final ImageView igvFav;

  @NonNull
  public final ImageView igvFavGray;

  @NonNull
  public final ImageView igvRead;

  @NonNull
  public final ImageView igvRead2;

  @NonNull
  public final ImageView igvSearch;

  @NonNull
  public final ImageView igvSearchUp;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView msg;

  @NonNull
  public final ImageView msg2;

  @NonNull
  public final ConstraintLayout onlineLayout;

  /**
   * Typed as BLTextView rather than a plain TextView, so code that reaches this field can use that
   * widget's own API directly.
   */
  @NonNull
  public final BLTextView order;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView rest;

  @NonNull
  public final ConstraintLayout restLayout;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ImageView shareIv2;

  @NonNull
  public final ConstraintLayout shopCartLayout;

  @NonNull
  public final ConstraintLayout storeBusyLayout;

  @NonNull
  public final BLLinearLayout subCartLayout;

  @NonNull
  public final AppCompatTextView subTv;

  @NonNull
  public final TabLayout tabLayoutReal;

  @NonNull
  public final View tabLineReal;

  @NonNull
  public final ConstraintLayout tabRealLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout titleLayout2;

  @NonNull
  public final ConstraintLayout toplayout;

  @NonNull
  public final AppCompatTextView totalDisAmount;

  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final AppCompatTextView tvActivityDisAmount;

  @NonNull
  public final TextView tvOrderAmountChange;

  @NonNull
  public final AppCompatTextView tvRateTotalDisAmount;

  @NonNull
  public final TextView tvSimiliarStore;

  @NonNull
  public final TextView tvSimiliarStoreTitle;

  @NonNull
  public final View viewImgCover;

  @NonNull
  public final View viewImgCoverBottom;

  /**
   * Parameters are sorted by field name, and a subclass must pass views in exactly this order.
   * Because many of them share a type, a swap such as title with title2 still compiles but wires
   * the wrong view.
   */
  protected MerchantDetailFragmentFBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView backIcon2, View backg, ConstraintLayout clAmountChangeLayout,
      ConstraintLayout contentLayout, ImageView deliverIcon, ImageView deliverIcon2,
      ImageView deliverIcon3, TextView discountInfo, TRefreshHeader header, ImageView igvFav,
      ImageView igvFavGray, ImageView igvRead, ImageView igvRead2, ImageView igvSearch,
      ImageView igvSearchUp, ImageView img, ImageView msg, ImageView msg2,
      ConstraintLayout onlineLayout, BLTextView order, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView rest, ConstraintLayout restLayout,
      ImageView shareIv, ImageView shareIv2, ConstraintLayout shopCartLayout,
      ConstraintLayout storeBusyLayout, BLLinearLayout subCartLayout, AppCompatTextView subTv,
      TabLayout tabLayoutReal, View tabLineReal, ConstraintLayout tabRealLayout, TextView title,
      TextView title2, ConstraintLayout titleLayout, ConstraintLayout titleLayout2,
      ConstraintLayout toplayout, AppCompatTextView totalDisAmount, ConstraintLayout totalLayout,
      AppCompatTextView tvActivityDisAmount, TextView tvOrderAmountChange,
      AppCompatTextView tvRateTotalDisAmount, TextView tvSimiliarStore,
      TextView tvSimiliarStoreTitle, View viewImgCover, View viewImgCoverBottom) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.backIcon2 = backIcon2;
    this.backg = backg;
    this.clAmountChangeLayout = clAmountChangeLayout;
    this.contentLayout = contentLayout;
    this.deliverIcon = deliverIcon;
    this.deliverIcon2 = deliverIcon2;
    this.deliverIcon3 = deliverIcon3;
    this.discountInfo = discountInfo;
    this.header = header;
    this.igvFav = igvFav;
    this.igvFavGray = igvFavGray;
    this.igvRead = igvRead;
    this.igvRead2 = igvRead2;
    this.igvSearch = igvSearch;
    this.igvSearchUp = igvSearchUp;
    this.img = img;
    this.msg = msg;
    this.msg2 = msg2;
    this.onlineLayout = onlineLayout;
    this.order = order;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rest = rest;
    this.restLayout = restLayout;
    this.shareIv = shareIv;
    this.shareIv2 = shareIv2;
    this.shopCartLayout = shopCartLayout;
    this.storeBusyLayout = storeBusyLayout;
    this.subCartLayout = subCartLayout;
    this.subTv = subTv;
    this.tabLayoutReal = tabLayoutReal;
    this.tabLineReal = tabLineReal;
    this.tabRealLayout = tabRealLayout;
    this.title = title;
    this.title2 = title2;
    this.titleLayout = titleLayout;
    this.titleLayout2 = titleLayout2;
    this.toplayout = toplayout;
    this.totalDisAmount = totalDisAmount;
    this.totalLayout = totalLayout;
    this.tvActivityDisAmount = tvActivityDisAmount;
    this.tvOrderAmountChange = tvOrderAmountChange;
    this.tvRateTotalDisAmount = tvRateTotalDisAmount;
    this.tvSimiliarStore = tvSimiliarStore;
    this.tvSimiliarStoreTitle = tvSimiliarStoreTitle;
    this.viewImgCover = viewImgCover;
    this.viewImgCoverBottom = viewImgCoverBottom;
  }

  @NonNull
  public static MerchantDetailFragmentFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MerchantDetailFragmentFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.merchant_detail_fragment_f. root supplies layout params and, when
    // attachToRoot is true, is the parent that the new view is added to.
    return ViewDataBinding.<MerchantDetailFragmentFBinding>inflateInternal(inflater, R.layout.merchant_detail_fragment_f, root, attachToRoot, component);
  }

  @NonNull
  public static MerchantDetailFragmentFBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout params on the XML root are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MerchantDetailFragmentFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which is the same as the three-argument form with no
    // container.
    return ViewDataBinding.<MerchantDetailFragmentFBinding>inflateInternal(inflater, R.layout.merchant_detail_fragment_f, null, false, component);
  }

  public static MerchantDetailFragmentFBinding bind(@NonNull View view) {
    // Use this for a view tree that was already inflated from merchant_detail_fragment_f by some
    // other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MerchantDetailFragmentFBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the concrete binding for this layout id and builds it over view; the
    // result is cast to this abstract type.
    return (MerchantDetailFragmentFBinding)bind(component, view, R.layout.merchant_detail_fragment_f);
  }
}
