/*
 * Declares twenty-eight typed view fields for the expanded store details discount layout, plus
 * static entry points that inflate or bind it through the data-binding runtime. Overloads without
 * a component fetch DataBindingUtil.getDefaultComponent and forward to their deprecated twins. The
 * twins hand R.layout.widget_store_details_discount_expanded to inflateInternal or to the runtime
 * bind. A subclass fills every field once through the protected constructor, in parameter order.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.superapp.R;
import com.chaos.superapp.home.view.StoreCouponGetView;
import com.chaos.superapp.home.view.StoreDeliveryCouponBuyView;
import com.chaos.superapp.home.view.StoreSuperCouponBuyView;

public abstract class WidgetStoreDetailsDiscountExpandedBinding extends ViewDataBinding {
  @NonNull
  public final TextView businessHour;

  /**
   * Fourteen fields repeat the names and types of WidgetStoreDetailsDiscountBinding:
   * clDeliveryCouponBuy, clStoreCoupon, clStoreCouponGet, clSuperCouponGet, delivery, expandIv,
   * hsStoreCoupon, lineDelivery, logo, rate, rateCount, shopInfoLayout, tvLateToPay and workHour.
   * The two classes share no supertype below ViewDataBinding, so code serving both layouts must
   * handle each binding type separately.
   */
  @NonNull
  public final StoreDeliveryCouponBuyView clDeliveryCouponBuy;

  @NonNull
  public final ConstraintLayout clDiscountExpandedMain;

  @NonNull
  public final ConstraintLayout clStoreCoupon;

  @NonNull
  public final StoreCouponGetView clStoreCouponGet;

  @NonNull
  public final StoreSuperCouponBuyView clSuperCouponGet;

  @NonNull
  public final TextView delivery;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final HorizontalScrollView hsStoreCoupon;

  /**
   * labelsBusiness is the only LablesView here, where the other discount binding has
   * labelsPromotion instead.
   */
  @NonNull
  public final LablesView labelsBusiness;

  @NonNull
  public final View lineDelivery;

  @NonNull
  public final ImageView logo;

  /**
   * Named merchantNameExpanded rather than merchantName, so code shared with the other discount
   * binding cannot reach both through one field name.
   */
  @NonNull
  public final TextView merchantNameExpanded;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final TextView proTips;

  /**
   * Nothing in this class sets an adapter on this RecyclerView, and until the using code does, it
   * shows no items.
   */
  @NonNull
  public final RecyclerView promRecyclerview;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateCount;

  @NonNull
  public final TextView shopCusine;

  @NonNull
  public final TextView shopCusineTitle;

  @NonNull
  public final ConstraintLayout shopInfoLayout;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final AppCompatTextView tvLateToPay;

  /**
   * viewBottom and lineDelivery are typed as plain View, so only View methods apply without a
   * cast.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final TextView workHour;

  /**
   * Parameters follow field-name order. _localFieldCount tells ViewDataBinding how many observed
   * fields the subclass tracks.
   */
  protected WidgetStoreDetailsDiscountExpandedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView businessHour, StoreDeliveryCouponBuyView clDeliveryCouponBuy,
      ConstraintLayout clDiscountExpandedMain, ConstraintLayout clStoreCoupon,
      StoreCouponGetView clStoreCouponGet, StoreSuperCouponBuyView clSuperCouponGet, TextView delivery,
      ImageView expandIv, HorizontalScrollView hsStoreCoupon, LablesView labelsBusiness,
      View lineDelivery, ImageView logo, TextView merchantNameExpanded, TextView notice,
      TextView noticeContent, TextView paymentMethod, TextView paymentMethodTitle,
      TextView proTips, RecyclerView promRecyclerview, TextView rate, TextView rateCount,
      TextView shopCusine, TextView shopCusineTitle, ConstraintLayout shopInfoLayout,
      TextView timeTitle, AppCompatTextView tvLateToPay, View viewBottom, TextView workHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessHour = businessHour;
    this.clDeliveryCouponBuy = clDeliveryCouponBuy;
    this.clDiscountExpandedMain = clDiscountExpandedMain;
    this.clStoreCoupon = clStoreCoupon;
    this.clStoreCouponGet = clStoreCouponGet;
    this.clSuperCouponGet = clSuperCouponGet;
    this.delivery = delivery;
    this.expandIv = expandIv;
    this.hsStoreCoupon = hsStoreCoupon;
    this.labelsBusiness = labelsBusiness;
    this.lineDelivery = lineDelivery;
    this.logo = logo;
    this.merchantNameExpanded = merchantNameExpanded;
    this.notice = notice;
    this.noticeContent = noticeContent;
    this.paymentMethod = paymentMethod;
    this.paymentMethodTitle = paymentMethodTitle;
    this.proTips = proTips;
    this.promRecyclerview = promRecyclerview;
    this.rate = rate;
    this.rateCount = rateCount;
    this.shopCusine = shopCusine;
    this.shopCusineTitle = shopCusineTitle;
    this.shopInfoLayout = shopInfoLayout;
    this.timeTitle = timeTitle;
    this.tvLateToPay = tvLateToPay;
    this.viewBottom = viewBottom;
    this.workHour = workHour;
  }

  @NonNull
  public static WidgetStoreDetailsDiscountExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetStoreDetailsDiscountExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class the runtime builds, and the generic call casts the
    // result to this type.
    return ViewDataBinding.<WidgetStoreDetailsDiscountExpandedBinding>inflateInternal(inflater, R.layout.widget_store_details_discount_expanded, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetStoreDetailsDiscountExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetStoreDetailsDiscountExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach leave the root without layout params from a parent, so the
    // caller must add it to a container itself.
    return ViewDataBinding.<WidgetStoreDetailsDiscountExpandedBinding>inflateInternal(inflater, R.layout.widget_store_details_discount_expanded, null, false, component);
  }

  public static WidgetStoreDetailsDiscountExpandedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetStoreDetailsDiscountExpandedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a widget_store_details_discount_expanded layout.
    return (WidgetStoreDetailsDiscountExpandedBinding)bind(component, view, R.layout.widget_store_details_discount_expanded);
  }
}
