/*
 * Gives the item_cart_shop layout a typed holder for its views: 35 public final view fields, each
 * set once by the constructor, plus static factories that either inflate the layout or attach to a
 * view already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.item_cart_shop, and every bind overload ends in ViewDataBinding.bind with the same
 * layout id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * ItemCartShopBindingImpl below does the view lookup that fills these fields.
 */
package com.chaos.superapp.databinding;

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

import com.chaos.superapp.R;

/**
 * Abstract with a protected constructor, so instances come only from a subclass; callers reach the
 * views through the public fields, which are non-null and never reassigned after construction.
 */
public abstract class ItemCartShopBinding extends ViewDataBinding {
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

  /**
   * line2 to line7 and lineView are typed as plain View, so only View methods are available on
   * them without a cast.
   */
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
  public final TextView vat;

  @NonNull
  public final ConstraintLayout vatLayout;

  @NonNull
  public final TextView vatValue;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each view argument is stored in the
   * field of the same name. Argument order therefore matters: swapping two arguments of the same
   * type, such as coupon and couponValue, would still compile but would point those fields at the
   * wrong views.
   */
  protected ItemCartShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox check, TextView coupon, ConstraintLayout couponLayout, TextView couponValue,
      ConstraintLayout couponsNotValidLayout, TextView deliveryFee,
      ConstraintLayout deliveryFeeLayout, TextView deliveryFeeValue, View line2, View line3,
      View line4, View line5, View line6, View line7, View lineView, TextView merchantTips,
      TextView orderNow, ConstraintLayout packFeeLayout, TextView packfee, TextView packfeeValue,
      RecyclerView productRecyclerView, TextView promotion, ConstraintLayout promotionLayout,
      TextView promotionTips, TextView promotionValue, CheckedTextView store,
      ConstraintLayout storeLayout, TextView tips, TextView totalAmount,
      LinearLayout totalAmountLayout, ConstraintLayout totalLayout, TextView totalTips,
      TextView vat, ConstraintLayout vatLayout, TextView vatValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.coupon = coupon;
    this.couponLayout = couponLayout;
    this.couponValue = couponValue;
    this.couponsNotValidLayout = couponsNotValidLayout;
    this.deliveryFee = deliveryFee;
    this.deliveryFeeLayout = deliveryFeeLayout;
    this.deliveryFeeValue = deliveryFeeValue;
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
    this.vat = vat;
    this.vatLayout = vatLayout;
    this.vatValue = vatValue;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated view. The default binding component is filled in before delegating.
   */
  @NonNull
  public static ItemCartShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCartShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCartShopBinding>inflateInternal(inflater, R.layout.item_cart_shop, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by way of the component overload below.
   */
  @NonNull
  public static ItemCartShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the caller must add getRoot() to a container itself.
   */
  @Deprecated
  @NonNull
  public static ItemCartShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCartShopBinding>inflateInternal(inflater, R.layout.item_cart_shop, null, false, component);
  }

  /**
   * For a view that was already inflated from item_cart_shop; the default component is supplied.
   */
  @NonNull
  public static ItemCartShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind is given R.layout.item_cart_shop so that it can match the view to this
   * layout. The cast assumes the result is this layout's binding.
   */
  @Deprecated
  @NonNull
  public static ItemCartShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCartShopBinding)bind(component, view, R.layout.item_cart_shop);
  }
}
