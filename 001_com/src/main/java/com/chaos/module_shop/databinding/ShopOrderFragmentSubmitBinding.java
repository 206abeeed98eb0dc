/*
 * Gives the order submission layout final, typed references to its views. The fields cover views
 * named for address, store, notes, coupons, promotion code, payment choices, clause, freight, rate
 * and totals, plus a submit text. freeFreightLayout and freightLayout are typed as
 * LayoutOrderFreeBinding and LayoutOrderFreightCollectBinding rather than as views. Every inflate
 * and bind overload reaches the data binding base class with R.layout.shop_order_fragment_submit,
 * and the overloads that are not deprecated use DataBindingUtil's default component. A concrete
 * subclass hands every view to the protected constructor, which stores each one in the field of
 * the same name.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public abstract class ShopOrderFragmentSubmitBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addressLayout;

  /**
   * A TextView whose text is set by the caller. Nothing in this class formats or computes an
   * amount.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountOriginal;

  @NonNull
  public final TextView cashOffLine;

  @NonNull
  public final TextView cashOffLineTips;

  /**
   * The checked state lives in the CheckBox itself and this class keeps no copy, so read
   * isChecked() on the field whenever it is needed.
   */
  @NonNull
  public final CheckBox cbClause;

  @NonNull
  public final CheckBox cbCouponsCode;

  @NonNull
  public final CheckBox cbPlatformCoupons;

  /**
   * A CheckBox with a generic name. It is a separate view from cbClause, cbCouponsCode,
   * cbPlatformCoupons, checkboxCash and checkboxTransfer.
   */
  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView checkAddressTv;

  /**
   * checkboxCash and checkboxTransfer are independent CheckBoxes. Nothing in this class makes
   * checking one uncheck the other.
   */
  @NonNull
  public final CheckBox checkboxCash;

  @NonNull
  public final CheckBox checkboxTransfer;

  @NonNull
  public final TextView choose;

  /**
   * codeInput is the only EditText field. Entered text is read from the view, because this class
   * declares no bound variable for it.
   */
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final ImageView deletePromotionCode;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final ConstraintLayout discountLayout;

  @NonNull
  public final TextView discountTips;

  /**
   * Typed as LayoutOrderFreeBinding rather than a View, so views inside that part of the layout
   * are reached through this object.
   */
  @NonNull
  public final LayoutOrderFreeBinding freeFreightLayout;

  /**
   * Likewise typed as LayoutOrderFreightCollectBinding, not as a view.
   */
  @NonNull
  public final LayoutOrderFreightCollectBinding freightLayout;

  @NonNull
  public final ImageView go;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivPayLogo;

  @NonNull
  public final ImageView ivPromotionCodeArrowRight;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final ConstraintLayout layoutCash;

  @NonNull
  public final ConstraintLayout layoutClause;

  @NonNull
  public final ConstraintLayout layoutCoupon;

  @NonNull
  public final ConstraintLayout layoutFreightChina;

  /**
   * layoutNotice is the only LinearLayout field. All the other section containers here are
   * ConstraintLayouts.
   */
  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final ConstraintLayout layoutPayOnline;

  @NonNull
  public final ConstraintLayout layoutPlatformCoupons;

  @NonNull
  public final ConstraintLayout layoutPromotionCode;

  @NonNull
  public final ConstraintLayout layoutRate;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutTransfer;

  /**
   * line1, lineDeliveryTop, linePromoCode and linePromocodeResult are plain Views, so only View
   * methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View lineDeliveryTop;

  @NonNull
  public final View linePromoCode;

  @NonNull
  public final View linePromocodeResult;

  @NonNull
  public final ConstraintLayout notesCl;

  @NonNull
  public final TextView notesTv;

  @NonNull
  public final TextView payOnline;

  @NonNull
  public final TextView payOnlineNotice;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final TextView payments;

  @NonNull
  public final TextView promotionCode;

  @NonNull
  public final TextView promotionCodeAmount;

  @NonNull
  public final TextView promotionCodeEd;

  @NonNull
  public final ConstraintLayout promotionCodeInputLayout;

  @NonNull
  public final TextView promotionCodeInputValue;

  @NonNull
  public final ConstraintLayout promotionCodeResultLayout;

  @NonNull
  public final TextView promotionCodeTv;

  @NonNull
  public final TextView promotionCodeValue;

  /**
   * A NestedScrollView that holds its own scroll position. For example, scrollView.scrollTo(0, 0)
   * returns the content to the top.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  /**
   * A CheckedTextView, so it carries its own checked state, unlike the plain TextViews around it.
   */
  @NonNull
  public final CheckedTextView store;

  @NonNull
  public final ConstraintLayout storeLayout;

  @NonNull
  public final TextView tagNotesTv;

  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final TextView transferOffLine;

  @NonNull
  public final TextView tvClause;

  @NonNull
  public final TextView tvClauseMore;

  @NonNull
  public final TextView tvClauseTitle;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvFreightChina;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPayonline;

  @NonNull
  public final TextView tvRate;

  /**
   * An ImageView, like tvTag, despite the tv prefix. Give it a drawable, not text.
   */
  @NonNull
  public final ImageView tvSelfTag;

  /**
   * A TextView. Any click handling is attached by the caller.
   */
  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final ImageView tvTag;

  @NonNull
  public final TextView tvTotalKhr;

  /**
   * view1, view2 and view3 are plain Views with no content type of their own.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Every parameter is stored unchanged in the field of the same name. Most parameters share the
   * TextView, ImageView, CheckBox or ConstraintLayout types, so a caller that lists two of them in
   * the wrong order still compiles and binds each field to the other's view. The argument order
   * must match this signature exactly.
   */
  protected ShopOrderFragmentSubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addressLayout, TextView amount, TextView amountOriginal,
      TextView cashOffLine, TextView cashOffLineTips, CheckBox cbClause, CheckBox cbCouponsCode,
      CheckBox cbPlatformCoupons, CheckBox check, TextView checkAddressTv, CheckBox checkboxCash,
      CheckBox checkboxTransfer, TextView choose, EditText codeInput, TextView count,
      TextView coupon, ConstraintLayout couponLayout, ImageView deletePromotionCode,
      TextView discountAmount, ConstraintLayout discountLayout, TextView discountTips,
      LayoutOrderFreeBinding freeFreightLayout, LayoutOrderFreightCollectBinding freightLayout,
      ImageView go, ImageView icon, ImageView ivArrowRight, ImageView ivPayLogo,
      ImageView ivPromotionCodeArrowRight, ImageView ivWallet, ConstraintLayout layoutCash,
      ConstraintLayout layoutClause, ConstraintLayout layoutCoupon,
      ConstraintLayout layoutFreightChina, LinearLayout layoutNotice,
      ConstraintLayout layoutPayOnline, ConstraintLayout layoutPlatformCoupons,
      ConstraintLayout layoutPromotionCode, ConstraintLayout layoutRate,
      ConstraintLayout layoutRoot, ConstraintLayout layoutTransfer, View line1,
      View lineDeliveryTop, View linePromoCode, View linePromocodeResult,
      ConstraintLayout notesCl, TextView notesTv, TextView payOnline, TextView payOnlineNotice,
      ConstraintLayout paymentLayout, TextView payments, TextView promotionCode,
      TextView promotionCodeAmount, TextView promotionCodeEd,
      ConstraintLayout promotionCodeInputLayout, TextView promotionCodeInputValue,
      ConstraintLayout promotionCodeResultLayout, TextView promotionCodeTv,
      TextView promotionCodeValue, NestedScrollView scrollView, CheckedTextView store,
      ConstraintLayout storeLayout, TextView tagNotesTv, ConstraintLayout totalLayout,
      TextView transferOffLine, TextView tvClause, TextView tvClauseMore, TextView tvClauseTitle,
      TextView tvCouponName, TextView tvCouponPrice, TextView tvCouponTitle,
      TextView tvFreightChina, TextView tvNotice, TextView tvPayonline, TextView tvRate,
      ImageView tvSelfTag, TextView tvSubmit, ImageView tvTag, TextView tvTotalKhr, View view1,
      View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.amount = amount;
    this.amountOriginal = amountOriginal;
    this.cashOffLine = cashOffLine;
    this.cashOffLineTips = cashOffLineTips;
    this.cbClause = cbClause;
    this.cbCouponsCode = cbCouponsCode;
    this.cbPlatformCoupons = cbPlatformCoupons;
    this.check = check;
    this.checkAddressTv = checkAddressTv;
    this.checkboxCash = checkboxCash;
    this.checkboxTransfer = checkboxTransfer;
    this.choose = choose;
    this.codeInput = codeInput;
    this.count = count;
    this.coupon = coupon;
    this.couponLayout = couponLayout;
    this.deletePromotionCode = deletePromotionCode;
    this.discountAmount = discountAmount;
    this.discountLayout = discountLayout;
    this.discountTips = discountTips;
    this.freeFreightLayout = freeFreightLayout;
    this.freightLayout = freightLayout;
    this.go = go;
    this.icon = icon;
    this.ivArrowRight = ivArrowRight;
    this.ivPayLogo = ivPayLogo;
    this.ivPromotionCodeArrowRight = ivPromotionCodeArrowRight;
    this.ivWallet = ivWallet;
    this.layoutCash = layoutCash;
    this.layoutClause = layoutClause;
    this.layoutCoupon = layoutCoupon;
    this.layoutFreightChina = layoutFreightChina;
    this.layoutNotice = layoutNotice;
    this.layoutPayOnline = layoutPayOnline;
    this.layoutPlatformCoupons = layoutPlatformCoupons;
    this.layoutPromotionCode = layoutPromotionCode;
    this.layoutRate = layoutRate;
    this.layoutRoot = layoutRoot;
    this.layoutTransfer = layoutTransfer;
    this.line1 = line1;
    this.lineDeliveryTop = lineDeliveryTop;
    this.linePromoCode = linePromoCode;
    this.linePromocodeResult = linePromocodeResult;
    this.notesCl = notesCl;
    this.notesTv = notesTv;
    this.payOnline = payOnline;
    this.payOnlineNotice = payOnlineNotice;
    this.paymentLayout = paymentLayout;
    this.payments = payments;
    this.promotionCode = promotionCode;
    this.promotionCodeAmount = promotionCodeAmount;
    this.promotionCodeEd = promotionCodeEd;
    this.promotionCodeInputLayout = promotionCodeInputLayout;
    this.promotionCodeInputValue = promotionCodeInputValue;
    this.promotionCodeResultLayout = promotionCodeResultLayout;
    this.promotionCodeTv = promotionCodeTv;
    this.promotionCodeValue = promotionCodeValue;
    this.scrollView = scrollView;
    this.store = store;
    this.storeLayout = storeLayout;
    this.tagNotesTv = tagNotesTv;
    this.totalLayout = totalLayout;
    this.transferOffLine = transferOffLine;
    this.tvClause = tvClause;
    this.tvClauseMore = tvClauseMore;
    this.tvClauseTitle = tvClauseTitle;
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponTitle = tvCouponTitle;
    this.tvFreightChina = tvFreightChina;
    this.tvNotice = tvNotice;
    this.tvPayonline = tvPayonline;
    this.tvRate = tvRate;
    this.tvSelfTag = tvSelfTag;
    this.tvSubmit = tvSubmit;
    this.tvTag = tvTag;
    this.tvTotalKhr = tvTotalKhr;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static ShopOrderFragmentSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated tree is added to root at
    // once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopOrderFragmentSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopOrderFragmentSubmitBinding>inflateInternal(inflater, R.layout.shop_order_fragment_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ShopOrderFragmentSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopOrderFragmentSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no parent layout parameters and must be added to a
    // container by the caller.
    return ViewDataBinding.<ShopOrderFragmentSubmitBinding>inflateInternal(inflater, R.layout.shop_order_fragment_submit, null, false, component);
  }

  public static ShopOrderFragmentSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopOrderFragmentSubmitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class looks up the binding by this layout's id and the result is cast to this type.
    return (ShopOrderFragmentSubmitBinding)bind(component, view, R.layout.shop_order_fragment_submit);
  }
}
