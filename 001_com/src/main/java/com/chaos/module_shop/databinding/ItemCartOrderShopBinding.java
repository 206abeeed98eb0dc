/*
 * Declares the data-binding class for the item_cart_order_shop layout, holding non-null references
 * to the checkbox, store, coupon, delivery fee, packing fee, promotion, VAT and total views, the
 * product RecyclerView and seven divider views. Unlike the plain view bindings beside it,
 * instances are created through ViewDataBinding. Every inflate overload ends in inflateInternal
 * and every bind overload ends in the base class's bind, both keyed by the layout resource. The
 * public overloads without a component supply DataBindingUtil's default component. The class is
 * abstract, so the object returned must be a concrete subclass supplied through the data binding
 * framework.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;

/**
 * Extending ViewDataBinding rather than implementing ViewBinding gives the layout the framework's
 * binding machinery; getRoot comes from the base class.
 */
public abstract class ItemCartOrderShopBinding extends ViewDataBinding {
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
  public final View line;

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
  public final TextView merchantTips;

  @NonNull
  public final TextView orderNow;

  @NonNull
  public final ConstraintLayout packFeeLayout;

  @NonNull
  public final TextView packfee;

  @NonNull
  public final TextView packfeeValue;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final TextView promotion;

  @NonNull
  public final ConstraintLayout promotionLayout;

  @NonNull
  public final TextView promotionTips;

  @NonNull
  public final TextView promotionValue;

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
  public final TextView tvTag;

  @NonNull
  public final TextView vat;

  @NonNull
  public final ConstraintLayout vatLayout;

  @NonNull
  public final TextView vatValue;

  /**
   * Protected, so only a subclass can construct it; the first three arguments go to
   * ViewDataBinding and the rest are stored as the final view fields.
   */
  protected ItemCartOrderShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox check, TextView coupon, ConstraintLayout couponLayout, TextView couponValue,
      ConstraintLayout couponsNotValidLayout, TextView deliveryFee,
      ConstraintLayout deliveryFeeLayout, TextView deliveryFeeValue, View line, View line2,
      View line3, View line4, View line5, View line6, View line7, TextView merchantTips,
      TextView orderNow, ConstraintLayout packFeeLayout, TextView packfee, TextView packfeeValue,
      RecyclerView productRecyclerView, TextView promotion, ConstraintLayout promotionLayout,
      TextView promotionTips, TextView promotionValue, CheckedTextView store,
      ConstraintLayout storeLayout, TextView tips, TextView totalAmount,
      LinearLayout totalAmountLayout, ConstraintLayout totalLayout, TextView totalTips,
      TextView tvTag, TextView vat, ConstraintLayout vatLayout, TextView vatValue) {
    // _localFieldCount tells the base class how many observable local fields it must track for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.coupon = coupon;
    this.couponLayout = couponLayout;
    this.couponValue = couponValue;
    this.couponsNotValidLayout = couponsNotValidLayout;
    this.deliveryFee = deliveryFee;
    this.deliveryFeeLayout = deliveryFeeLayout;
    this.deliveryFeeValue = deliveryFeeValue;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.merchantTips = merchantTips;
    this.orderNow = orderNow;
    this.packFeeLayout = packFeeLayout;
    this.packfee = packfee;
    this.packfeeValue = packfeeValue;
    this.productRecyclerView = productRecyclerView;
    this.promotion = promotion;
    this.promotionLayout = promotionLayout;
    this.promotionTips = promotionTips;
    this.promotionValue = promotionValue;
    this.store = store;
    this.storeLayout = storeLayout;
    this.tips = tips;
    this.totalAmount = totalAmount;
    this.totalAmountLayout = totalAmountLayout;
    this.totalLayout = totalLayout;
    this.totalTips = totalTips;
    this.tvTag = tvTag;
    this.vat = vat;
    this.vatLayout = vatLayout;
    this.vatValue = vatValue;
  }

  @NonNull
  public static ItemCartOrderShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; a true attachToRoot adds the
    // inflated view to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCartOrderShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_cart_order_shop and returns the binding the framework
    // associates with that layout; the explicit type argument fixes the return type.
    return ViewDataBinding.<ItemCartOrderShopBinding>inflateInternal(inflater, R.layout.item_cart_order_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartOrderShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component; the resulting root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCartOrderShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attach false, so this form never attaches the view.
    return ViewDataBinding.<ItemCartOrderShopBinding>inflateInternal(inflater, R.layout.item_cart_order_shop, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component; view must come from
   * item_cart_order_shop.
   */
  public static ItemCartOrderShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartOrderShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the base class's static bind with the layout ID and casts the result to this type.
    return (ItemCartOrderShopBinding)bind(component, view, R.layout.item_cart_order_shop);
  }
}
