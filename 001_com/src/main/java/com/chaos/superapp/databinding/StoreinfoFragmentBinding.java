/*
 * Abstract data binding for storeinfo_fragment that exposes thirty-two of its views as final
 * public fields. They include text views, plain divider views, two recycler views, a flexbox, a
 * logo image and three coupon views. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which returns the binding class registered for that layout. The concrete
 * subclass passes every view reference through the protected constructor in a fixed parameter
 * order.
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

import com.chaos.superapp.R;
import com.chaos.superapp.home.view.StoreCouponGetView;
import com.chaos.superapp.home.view.StoreDeliveryCouponBuyView;
import com.chaos.superapp.home.view.StoreSuperCouponBuyView;
import com.google.android.flexbox.FlexboxLayout;

public abstract class StoreinfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final StoreDeliveryCouponBuyView clDeliveryCouponBuy;

  @NonNull
  public final StoreCouponGetView clStoreCouponGet;

  @NonNull
  public final StoreSuperCouponBuyView clSuperCouponGet;

  @NonNull
  public final TextView delivery;

  @NonNull
  public final FlexboxLayout flexboxStoreCoupon;

  /**
   * The dividers are typed as plain View, so any view class in the layout satisfies them.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final TextView loactionTitle;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView merchantName;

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
   * This is the second RecyclerView; the other is recyclerView, so the two must not be mixed up
   * when attaching adapters.
   */
  @NonNull
  public final RecyclerView promRecyclerview;

  @NonNull
  public final TextView qualification;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shopCusine;

  @NonNull
  public final TextView shopCusineTitle;

  @NonNull
  public final TextView shopInfo;

  @NonNull
  public final ConstraintLayout shopInfoLayout;

  @NonNull
  public final TextView speedFlag;

  @NonNull
  public final TextView timeTitle;

  /**
   * Typed AppCompatTextView rather than TextView, so AppCompat methods are available without a
   * cast.
   */
  @NonNull
  public final AppCompatTextView tvLateToPay;

  @NonNull
  public final TextView workHour;

  /**
   * The parameters follow the field order, not the order of views in the layout, so the subclass
   * must put each view in its matching slot. Swapping two views of the same type, such as line3
   * and line4, still compiles but binds the wrong divider.
   */
  protected StoreinfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StoreDeliveryCouponBuyView clDeliveryCouponBuy, StoreCouponGetView clStoreCouponGet,
      StoreSuperCouponBuyView clSuperCouponGet, TextView delivery,
      FlexboxLayout flexboxStoreCoupon, View line3, View line4, View line5, View line6, View line7,
      TextView loactionTitle, TextView location, ImageView logo, TextView merchantName,
      TextView notice, TextView noticeContent, TextView paymentMethod, TextView paymentMethodTitle,
      TextView proTips, RecyclerView promRecyclerview, TextView qualification, TextView rate,
      TextView rateCount, RecyclerView recyclerView, TextView shopCusine, TextView shopCusineTitle,
      TextView shopInfo, ConstraintLayout shopInfoLayout, TextView speedFlag, TextView timeTitle,
      AppCompatTextView tvLateToPay, TextView workHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDeliveryCouponBuy = clDeliveryCouponBuy;
    this.clStoreCouponGet = clStoreCouponGet;
    this.clSuperCouponGet = clSuperCouponGet;
    this.delivery = delivery;
    this.flexboxStoreCoupon = flexboxStoreCoupon;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.loactionTitle = loactionTitle;
    this.location = location;
    this.logo = logo;
    this.merchantName = merchantName;
    this.notice = notice;
    this.noticeContent = noticeContent;
    this.paymentMethod = paymentMethod;
    this.paymentMethodTitle = paymentMethodTitle;
    this.proTips = proTips;
    this.promRecyclerview = promRecyclerview;
    this.qualification = qualification;
    this.rate = rate;
    this.rateCount = rateCount;
    this.recyclerView = recyclerView;
    this.shopCusine = shopCusine;
    this.shopCusineTitle = shopCusineTitle;
    this.shopInfo = shopInfo;
    this.shopInfoLayout = shopInfoLayout;
    this.speedFlag = speedFlag;
    this.timeTitle = timeTitle;
    this.tvLateToPay = tvLateToPay;
    this.workHour = workHour;
  }

  @NonNull
  public static StoreinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used here; this form inflates into root and attaches when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to construct for the inflated tree.
    return ViewDataBinding.<StoreinfoFragmentBinding>inflateInternal(inflater, R.layout.storeinfo_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StoreinfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is attached to nothing and gets no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and false, so the returned root is left unattached.
    return ViewDataBinding.<StoreinfoFragmentBinding>inflateInternal(inflater, R.layout.storeinfo_fragment, null, false, component);
  }

  public static StoreinfoFragmentBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated form, which resolves the binding by
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreinfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from storeinfo_fragment; the layout id selects
    // the binding class.
    return (StoreinfoFragmentBinding)bind(component, view, R.layout.storeinfo_fragment);
  }
}
