/*
 * Declares the typed view fields for the item_cart layout under the data-binding library rather
 * than plain view binding, so the class is abstract and extends ViewDataBinding. The static
 * inflate and bind methods pass the layout id and a binding component to ViewDataBinding, which
 * creates the concrete instance. Overloads without a component fill in DataBindingUtil's default.
 * The protected constructor forwards the component, root and local field count to the superclass
 * and stores each child view in a public final field, covering the store header, product list,
 * promotion, coupon, fee, VAT and total rows.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.superapp.R;
import com.noober.background.view.BLCheckBox;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Callers obtain instances through inflate or bind, since the constructor is protected. getRoot is
 * inherited from ViewDataBinding rather than declared here.
 */
public abstract class ItemCartBinding extends ViewDataBinding {
  @NonNull
  public final BLCheckBox checkStore;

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
  public final LablesView labelsPromotion;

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
  public final ConstraintLayout llStoreName;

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
   * _localFieldCount tells ViewDataBinding how many observable local fields to track, and
   * _bindingComponent is the component the instance was created with. The view arguments are
   * stored as given, without null checks, unlike the bind methods of the plain view-binding
   * holders.
   */
  protected ItemCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLCheckBox checkStore, TextView coupon, ConstraintLayout couponLayout, TextView couponValue,
      ConstraintLayout couponsNotValidLayout, TextView deliveryFee,
      ConstraintLayout deliveryFeeLayout, TextView deliveryFeeValue, LablesView labelsPromotion,
      View line2, View line3, View line4, View line5, View line6, View line7, View lineView,
      ConstraintLayout llStoreName, TextView merchantTips, TextView orderNow,
      ConstraintLayout packFeeLayout, TextView packfee, TextView packfeeValue,
      SwipeRecyclerView productRecyclerView, TextView promotion, TextView promotionFirst,
      TextView promotionFlagFirstTv, TextView promotionFlagLessTv, TextView promotionFlagTv,
      ConstraintLayout promotionLayout, TextView promotionLessProd, TextView promotionTips,
      TextView promotionValue, TextView promotionValueFirst, TextView promotionValueLessProd,
      CheckedTextView store, ConstraintLayout storeLayout, TextView tips, TextView totalAmount,
      LinearLayout totalAmountLayout, ConstraintLayout totalLayout, TextView totalTips, TextView vat,
      ConstraintLayout vatLayout, TextView vatValue) {
    // Hands the component and root to ViewDataBinding, which keeps the root that getRoot later
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkStore = checkStore;
    this.coupon = coupon;
    this.couponLayout = couponLayout;
    this.couponValue = couponValue;
    this.couponsNotValidLayout = couponsNotValidLayout;
    this.deliveryFee = deliveryFee;
    this.deliveryFeeLayout = deliveryFeeLayout;
    this.deliveryFeeValue = deliveryFeeValue;
    this.labelsPromotion = labelsPromotion;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.lineView = lineView;
    this.llStoreName = llStoreName;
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
    this.vat = vat;
    this.vatLayout = vatLayout;
    this.vatValue = vatValue;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() so that the four-argument overload does the
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_cart into root, attaching only when attachToRoot is
    // true, and binds the result with the given component. The type argument only fixes the return
    // type.
    return ViewDataBinding.<ItemCartBinding>inflateInternal(inflater, R.layout.item_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Follows the same default-component path as the three-argument inflate, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the item is created without a parent and the caller adds it to a
    // container later.
    return ViewDataBinding.<ItemCartBinding>inflateInternal(inflater, R.layout.item_cart, null, false, component);
  }

  public static ItemCartBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_cart, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind attaches a binding for item_cart to the view. Its result is cast
    // because that method returns the general ViewDataBinding type.
    return (ItemCartBinding)bind(component, view, R.layout.item_cart);
  }
}
