/*
 * Declares the data-binding type for the item_shop_batch_cart layout, which exposes many views: a
 * checkbox, a checked store label, a swipeable product list, coupon, delivery-fee, pack-fee,
 * promotion, VAT and total rows, and several divider views. Unlike a plain view binding, it
 * extends ViewDataBinding and is abstract, so callers obtain instances only through the static
 * inflate and bind methods. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id. Every bind overload ends in ViewDataBinding.bind. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Abstract, so the constructor is reachable only from subclasses, and the concrete object comes
 * back from the data-binding factory calls below.
 */
public abstract class ItemShopBatchCartBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final ConstraintLayout couponsNotValidLayout;

  @NonNull
  public final TextView deliveryFee;

  @NonNull
  public final ConstraintLayout deliveryFeeLayout;

  @NonNull
  public final TextView deliveryFeeValue;

  @NonNull
  public final LinearLayout layoutStoreName;

  @NonNull
  public final View line2;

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
  public final View lineView;

  @NonNull
  public final TextView merchantTips;

  @NonNull
  public final TextView orderNow;

  @NonNull
  public final ConstraintLayout packFeeLayout;

  @NonNull
  public final TextView packfee;

  @NonNull
  public final TextView packfeeValue;

  /**
   * This list is a SwipeRecyclerView from the yanzhenjie library rather than a plain RecyclerView,
   * so its adapter and swipe setup follow that library's API.
   */
  @NonNull
  public final SwipeRecyclerView productRecyclerView;

  @NonNull
  public final TextView promotion;

  @NonNull
  public final TextView promotionFirst;

  @NonNull
  public final TextView promotionFlagFirstTv;

  @NonNull
  public final TextView promotionFlagLessTv;

  @NonNull
  public final TextView promotionFlagTv;

  @NonNull
  public final ConstraintLayout promotionLayout;

  @NonNull
  public final TextView promotionLessProd;

  @NonNull
  public final TextView promotionTips;

  @NonNull
  public final TextView promotionValue;

  @NonNull
  public final TextView promotionValueFirst;

  @NonNull
  public final TextView promotionValueLessProd;

  /**
   * store is a CheckedTextView, which keeps its own checked state, unlike the other text fields.
   */
  @NonNull
  public final CheckedTextView store;

  @NonNull
  public final ConstraintLayout storeLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final LinearLayout totalAmountLayout;

  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final TextView totalTips;

  @NonNull
  public final ImageView tvTagOversea;

  @NonNull
  public final TextView vat;

  @NonNull
  public final ConstraintLayout vatLayout;

  @NonNull
  public final TextView vatValue;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view
   * arguments are stored unchanged in final fields, so the set of views is fixed once the object
   * is built. The parameters carry no null annotations even though the fields are marked NonNull.
   */
  protected ItemShopBatchCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox check, TextView coupon, ConstraintLayout couponLayout, TextView couponValue,
      ConstraintLayout couponsNotValidLayout, TextView deliveryFee,
      ConstraintLayout deliveryFeeLayout, TextView deliveryFeeValue,
      LinearLayout layoutStoreName, View line2, View line3, View line4, View line5, View line6,
      View line7, View lineView, TextView merchantTips, TextView orderNow,
      ConstraintLayout packFeeLayout, TextView packfee, TextView packfeeValue,
      SwipeRecyclerView productRecyclerView, TextView promotion, TextView promotionFirst,
      TextView promotionFlagFirstTv, TextView promotionFlagLessTv, TextView promotionFlagTv,
      ConstraintLayout promotionLayout, TextView promotionLessProd, TextView promotionTips,
      TextView promotionValue, TextView promotionValueFirst, TextView promotionValueLessProd,
      CheckedTextView store, ConstraintLayout storeLayout, TextView tips, TextView totalAmount,
      LinearLayout totalAmountLayout, ConstraintLayout totalLayout, TextView totalTips,
      ImageView tvTagOversea, TextView vat, ConstraintLayout vatLayout, TextView vatValue) {
    // The superclass must be initialised before any field is assigned, as Java requires for a
    // super call.
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.coupon = coupon;
    this.couponLayout = couponLayout;
    this.couponValue = couponValue;
    this.couponsNotValidLayout = couponsNotValidLayout;
    this.deliveryFee = deliveryFee;
    this.deliveryFeeLayout = deliveryFeeLayout;
    this.deliveryFeeValue = deliveryFeeValue;
    this.layoutStoreName = layoutStoreName;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.lineView = lineView;
    this.merchantTips = merchantTips;
    this.orderNow = orderNow;
    this.packFeeLayout = packFeeLayout;
    this.packfee = packfee;
    this.packfeeValue = packfeeValue;
    this.productRecyclerView = productRecyclerView;
    this.promotion = promotion;
    this.promotionFirst = promotionFirst;
    this.promotionFlagFirstTv = promotionFlagFirstTv;
    this.promotionFlagLessTv = promotionFlagLessTv;
    this.promotionFlagTv = promotionFlagTv;
    this.promotionLayout = promotionLayout;
    this.promotionLessProd = promotionLessProd;
    this.promotionTips = promotionTips;
    this.promotionValue = promotionValue;
    this.promotionValueFirst = promotionValueFirst;
    this.promotionValueLessProd = promotionValueLessProd;
    this.store = store;
    this.storeLayout = storeLayout;
    this.tips = tips;
    this.totalAmount = totalAmount;
    this.totalAmountLayout = totalAmountLayout;
    this.totalLayout = totalLayout;
    this.totalTips = totalTips;
    this.tvTagOversea = tvTagOversea;
    this.vat = vat;
    this.vatLayout = vatLayout;
    this.vatValue = vatValue;
  }

  /**
   * This is the usual entry point. It forwards to the component overload with
   * DataBindingUtil.getDefaultComponent(), so the binding uses whatever default component is set
   * at the time of the call.
   */
  @NonNull
  public static ItemShopBatchCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given and attachToRoot is false, ViewDataBinding.inflateInternal still receives
   * root, so the inflated view gets layout params from it without being added.
   */
  @Deprecated
  @NonNull
  public static ItemShopBatchCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopBatchCartBinding>inflateInternal(inflater, R.layout.item_shop_batch_cart, root, attachToRoot, component);
  }

  /**
   * Shortcut for inflating with no parent and no attaching, using the default component.
   */
  @NonNull
  public static ItemShopBatchCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as the parent and false for attaching, so the returned root has no parent-derived
   * layout params and is not added anywhere.
   */
  @Deprecated
  @NonNull
  public static ItemShopBatchCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShopBatchCartBinding>inflateInternal(inflater, R.layout.item_shop_batch_cart, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  @NonNull
  public static ItemShopBatchCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopBatchCartBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id item_shop_batch_cart, and its result is cast to
    // this type. The view is therefore expected to come from that layout.
    return (ItemShopBatchCartBinding)bind(component, view, R.layout.item_shop_batch_cart);
  }
}
