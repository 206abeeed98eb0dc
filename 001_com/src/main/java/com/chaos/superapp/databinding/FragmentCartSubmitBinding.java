/*
 * Holds typed, final references to the views of the fragment_cart_submit layout, so callers can
 * reach each view directly instead of looking it up by id. A concrete subclass passes every view
 * into the protected constructor. The constructor hands the root view, binding component and
 * observed-field count to ViewDataBinding, then stores each reference. Callers get an instance
 * only through the static inflate overloads, which build the view tree from the layout, or through
 * bind, which wraps a tree that already exists. The overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.chaos.superapp.zcommon.view.DinTextView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/**
 * The class is abstract, so each instance is a concrete subclass that ViewDataBinding picks when
 * the layout is inflated or bound. Every field is public and final and is assigned once by the
 * constructor. A reference read after construction therefore stays the same object for the whole
 * life of the binding. Besides plain views, it holds objects of the ItemCartOrderBinding,
 * ItemOrderNoticeLayoutBinding and ItemOrderTransitNoticeLayoutBinding types, and one
 * ViewStubProxy.
 */
public abstract class FragmentCartSubmitBinding extends ViewDataBinding {
  /**
   * Each field below is annotated NonNull, but the constructor stores what it is given without
   * checking. The annotation is a promise made by whoever builds the binding, not a guard at run
   * time, so a null passed in only fails later when that field is used.
   */
  @NonNull
  public final TextView addressSelect;

  @NonNull
  public final TextView addressSelectName;

  @NonNull
  public final AppCompatTextView areaCode;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing and sits at the outer edge of the
   * views it references. Views constrained to it move when those referenced views change size or
   * visibility. Keeping the reference lets code read or change the barrier without an id lookup.
   */
  @NonNull
  public final Barrier barrierAddress;

  @NonNull
  public final Barrier barrierAddressPic;

  @NonNull
  public final Barrier barrierStoreAddress;

  /**
   * This field is not a view but an ItemCartOrderBinding object. The views inside it are reached
   * through that object's own fields, not through fields of this class.
   */
  @NonNull
  public final ItemCartOrderBinding cart;

  @NonNull
  public final ConstraintLayout cartsNoteLayout;

  @NonNull
  public final TextView checkAddressTv;

  @NonNull
  public final ConstraintLayout chooseAddress;

  @NonNull
  public final ConstraintLayout choosePickupAddress;

  @NonNull
  public final BLConstraintLayout clAddressTip;

  @NonNull
  public final ConstraintLayout clDeliveryCouponValue;

  @NonNull
  public final BLConstraintLayout clExclusive;

  @NonNull
  public final BLConstraintLayout clPickupStation;

  @NonNull
  public final ConstraintLayout clPickupStatus;

  @NonNull
  public final BLConstraintLayout clStandard;

  @NonNull
  public final BLConstraintLayout clSwellCouponFlag;

  @NonNull
  public final ConstraintLayout clTotalDiscount;

  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final ImageView deLiveryIv;

  @NonNull
  public final TextView deLiveryTv;

  @NonNull
  public final TextView delivertyTitle;

  @NonNull
  public final ConstraintLayout deliveryCouponLayout;

  @NonNull
  public final TextView deliveryCouponTv;

  @NonNull
  public final TextView deliveryCouponValue;

  @NonNull
  public final ImageView deliveryExplainIv;

  @NonNull
  public final TextView deliveryExplainTv;

  @NonNull
  public final ConstraintLayout deliveryLayout;

  @NonNull
  public final TextView deliveryService;

  @NonNull
  public final ConstraintLayout deliveryServiceLayout;

  @NonNull
  public final TextView deliveryServiceTitle;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final ConstraintLayout deliveryTimeLayout;

  @NonNull
  public final AppCompatTextView deliveryValue;

  @NonNull
  public final AppCompatTextView deliveryValueDiscount;

  @NonNull
  public final ConstraintLayout discountLayout;

  @NonNull
  public final ConstraintLayout exclusiveLayout;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final ConstraintLayout fullGiftLayout;

  /**
   * A RecyclerView shows no rows until an adapter and a layout manager are set on it. This field
   * is only the view, so the code that fills the list must attach both.
   */
  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final ImageView iconCouponRight;

  @NonNull
  public final ImageView iconDelivery;

  @NonNull
  public final ImageView iconDeliveryRight;

  @NonNull
  public final ImageView iconDeliveryService;

  @NonNull
  public final ImageView iconNote;

  @NonNull
  public final ImageView iconOutStock;

  @NonNull
  public final ImageView iconPickup;

  @NonNull
  public final ImageView iconPromotionRight;

  @NonNull
  public final ImageView ivAddressTipTriangle;

  @NonNull
  public final AppCompatImageView ivChooseContact;

  @NonNull
  public final AppCompatImageView ivPickupTab;

  @NonNull
  public final BLImageView ivSkipAddress;

  @NonNull
  public final AppCompatImageView ivSuperCouponTitle;

  @NonNull
  public final ImageView ivSwell2;

  @NonNull
  public final AppCompatImageView ivWmTab;

  @NonNull
  public final BLConstraintLayout layout_4;

  /**
   * Like cart, this field and the next hold objects of other binding types rather than views.
   * Calls to their views go one level deeper, through the held object.
   */
  @NonNull
  public final ItemOrderNoticeLayoutBinding layoutOrderNotice;

  @NonNull
  public final ItemOrderTransitNoticeLayoutBinding layoutTransitNotice;

  @NonNull
  public final View line4;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final ImageView methodExpandIv;

  @NonNull
  public final ConstraintLayout methodLayout;

  @NonNull
  public final TextView methodValue;

  @NonNull
  public final TextView methodValueTitle;

  @NonNull
  public final AppCompatTextView naviStoreAddress;

  @NonNull
  public final TextView noteContent;

  @NonNull
  public final ConstraintLayout noteLayout;

  @NonNull
  public final LinearLayout noteLl;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final TextView origSubtotalValue;

  @NonNull
  public final ConstraintLayout outOfStockLayout;

  @NonNull
  public final TextView outStockContent;

  @NonNull
  public final LinearLayout outStockLl;

  @NonNull
  public final TextView outStockTv;

  @NonNull
  public final ConstraintLayout packFeeLayout;

  @NonNull
  public final TextView packFeeTv;

  @NonNull
  public final TextView packFeeValue;

  /**
   * This is the only field declared as an edit-text type. Its editing API is available through it
   * without a cast, and text the user types is read from this view.
   */
  @NonNull
  public final AppCompatEditText phoneNumber;

  @NonNull
  public final TextView pickUpTime;

  @NonNull
  public final TextView pickUpTitle;

  @NonNull
  public final ConstraintLayout pickupTimeLayout;

  /**
   * This field is declared as a plain TextView, so only TextView methods are reachable through it
   * unless a caller casts.
   */
  @NonNull
  public final TextView promotionCodeEd;

  @NonNull
  public final ConstraintLayout promotionCodeInputLayout;

  @NonNull
  public final TextView promotionCodeInputValue;

  @NonNull
  public final TextView promotionCodeTv;

  @NonNull
  public final TextView promotionCodeValue;

  @NonNull
  public final ConstraintLayout promotionFirstLayout;

  @NonNull
  public final TextView promotionFirstTv;

  @NonNull
  public final TextView promotionFirstValue;

  @NonNull
  public final BLTextView promotionFlagTv;

  @NonNull
  public final ConstraintLayout promotionLayout;

  @NonNull
  public final ConstraintLayout promotionOffProdLayout;

  @NonNull
  public final TextView promotionOffProdTv;

  @NonNull
  public final TextView promotionOffProdValue;

  @NonNull
  public final TextView promotionTv;

  @NonNull
  public final TextView promotionValue;

  @NonNull
  public final ConstraintLayout reachedLayout;

  /**
   * This is the second RecyclerView. It needs its own adapter and layout manager, separate from
   * giftList, before it shows anything.
   */
  @NonNull
  public final RecyclerView rvSuperCoupon;

  /**
   * NestedScrollView accepts a single direct child and scrolls it. Views held here that sit inside
   * it may be off screen, so a caller that needs one shown must scroll to it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Space takes up room in the layout but draws nothing. Changing its size or visibility shifts
   * the views around it without showing anything itself.
   */
  @NonNull
  public final Space spaceLine;

  @NonNull
  public final TextView speedFlag;

  @NonNull
  public final AppCompatTextView storeAddress;

  @NonNull
  public final ConstraintLayout subTotalLayout;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final TextView subtotalTip;

  /**
   * This field is typed as DinTextView from the app's zcommon.view package rather than TextView.
   * Code that relies on that class's own methods must use this field, or totalDisAmount, with that
   * declared type.
   */
  @NonNull
  public final DinTextView subtotalValue;

  @NonNull
  public final AppCompatImageView superCouponFlag;

  @NonNull
  public final ConstraintLayout superCouponLayout;

  @NonNull
  public final ConstraintLayout timeMethodLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalAmoutt;

  @NonNull
  public final DinTextView totalDisAmount;

  @NonNull
  public final TextView totalDiscountTitle;

  @NonNull
  public final TextView totalDiscountTv;

  /**
   * The 0- and 1-suffixed fields here and below are distinct views of the same type. Code that
   * swaps the two members of a pair still compiles, but it then writes into the other view.
   */
  @NonNull
  public final AppCompatTextView totalExchangeDisAmount0;

  @NonNull
  public final AppCompatTextView totalExchangeDisAmount1;

  @NonNull
  public final AppCompatTextView tvAddressTip;

  @NonNull
  public final AppCompatTextView tvExchangeRate0;

  @NonNull
  public final AppCompatTextView tvExchangeRate1;

  @NonNull
  public final AppCompatTextView tvExclusiveAmount;

  @NonNull
  public final AppCompatTextView tvExclusiveAmountDiscount;

  @NonNull
  public final AppCompatTextView tvExclusiveDelivery;

  @NonNull
  public final AppCompatTextView tvExclusiveTime;

  @NonNull
  public final BLTextView tvNotRemind;

  @NonNull
  public final AppCompatTextView tvPickupStation;

  @NonNull
  public final AppCompatTextView tvPickupStationTitle;

  @NonNull
  public final AppCompatTextView tvPickupTab;

  @NonNull
  public final AppCompatTextView tvPromotionTitle;

  @NonNull
  public final AppCompatTextView tvRateSubtotal0;

  @NonNull
  public final AppCompatTextView tvRateSubtotal1;

  @NonNull
  public final AppCompatTextView tvRateSubtotalValue0;

  @NonNull
  public final AppCompatTextView tvRateSubtotalValue1;

  @NonNull
  public final AppCompatTextView tvStandardAmount;

  @NonNull
  public final AppCompatTextView tvStandardAmountDiscount;

  @NonNull
  public final AppCompatTextView tvStandardDelivery;

  @NonNull
  public final AppCompatTextView tvStandardTime;

  @NonNull
  public final BLTextView tvSubmitOrder;

  @NonNull
  public final BLTextView tvSwell1;

  @NonNull
  public final BLTextView tvSwell3;

  @NonNull
  public final AppCompatTextView tvTotalDiscountExchange0;

  @NonNull
  public final AppCompatTextView tvTotalDiscountExchange1;

  @NonNull
  public final BLTextView tvUploadNow;

  @NonNull
  public final AppCompatTextView tvWmTab;

  @NonNull
  public final TextView unreachedTitle;

  @NonNull
  public final ConstraintLayout vatDeliveryLayout;

  @NonNull
  public final ConstraintLayout vatLayout;

  @NonNull
  public final TextView vatTv;

  @NonNull
  public final TextView vatValue;

  @NonNull
  public final View viewLineAddress;

  @NonNull
  public final View viewLineStoreAddress;

  @NonNull
  public final View viewLineStoreNumber;

  @NonNull
  public final View viewLineTime;

  @NonNull
  public final BLView viewPickup;

  @NonNull
  public final BLView viewWm;

  /**
   * ViewStubProxy wraps a ViewStub, whose layout is not inflated with the rest of the tree. Until
   * the stub is inflated, only the stub is reachable through the proxy. After that, the inflated
   * root and any binding are reachable. Callers should check isInflated before touching those.
   */
  @NonNull
  public final ViewStubProxy vsPayPromotionLayout;

  /**
   * This constructor is protected, so only a subclass calls it, passing views in the same order as
   * the fields. Many neighbouring parameters share a type. Passing arguments in the wrong order
   * still compiles but stores the wrong view in a field, with no error until the screen shows it.
   */
  protected FragmentCartSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressSelect, TextView addressSelectName, AppCompatTextView areaCode,
      Barrier barrierAddress, Barrier barrierAddressPic, Barrier barrierStoreAddress,
      ItemCartOrderBinding cart, ConstraintLayout cartsNoteLayout, TextView checkAddressTv,
      ConstraintLayout chooseAddress, ConstraintLayout choosePickupAddress,
      BLConstraintLayout clAddressTip, ConstraintLayout clDeliveryCouponValue,
      BLConstraintLayout clExclusive, BLConstraintLayout clPickupStation,
      ConstraintLayout clPickupStatus, BLConstraintLayout clStandard,
      BLConstraintLayout clSwellCouponFlag, ConstraintLayout clTotalDiscount,
      ConstraintLayout couponLayout, TextView couponTv, TextView couponValue, ImageView deLiveryIv,
      TextView deLiveryTv, TextView delivertyTitle, ConstraintLayout deliveryCouponLayout,
      TextView deliveryCouponTv, TextView deliveryCouponValue, ImageView deliveryExplainIv,
      TextView deliveryExplainTv, ConstraintLayout deliveryLayout, TextView deliveryService,
      ConstraintLayout deliveryServiceLayout, TextView deliveryServiceTitle, TextView deliveryTime,
      ConstraintLayout deliveryTimeLayout, AppCompatTextView deliveryValue,
      AppCompatTextView deliveryValueDiscount, ConstraintLayout discountLayout,
      ConstraintLayout exclusiveLayout, ImageView expandIv, ConstraintLayout fullGiftLayout,
      RecyclerView giftList, ImageView iconCouponRight, ImageView iconDelivery,
      ImageView iconDeliveryRight, ImageView iconDeliveryService, ImageView iconNote,
      ImageView iconOutStock, ImageView iconPickup, ImageView iconPromotionRight,
      ImageView ivAddressTipTriangle, AppCompatImageView ivChooseContact,
      AppCompatImageView ivPickupTab, BLImageView ivSkipAddress,
      AppCompatImageView ivSuperCouponTitle, ImageView ivSwell2, AppCompatImageView ivWmTab,
      BLConstraintLayout layout_4, ItemOrderNoticeLayoutBinding layoutOrderNotice,
      ItemOrderTransitNoticeLayoutBinding layoutTransitNotice, View line4, View lineView,
      ImageView locationIv, ImageView methodExpandIv, ConstraintLayout methodLayout,
      TextView methodValue, TextView methodValueTitle, AppCompatTextView naviStoreAddress,
      TextView noteContent, ConstraintLayout noteLayout, LinearLayout noteLl, TextView noteTv,
      TextView origSubtotalValue, ConstraintLayout outOfStockLayout, TextView outStockContent,
      LinearLayout outStockLl, TextView outStockTv, ConstraintLayout packFeeLayout,
      TextView packFeeTv, TextView packFeeValue, AppCompatEditText phoneNumber, TextView pickUpTime,
      TextView pickUpTitle, ConstraintLayout pickupTimeLayout, TextView promotionCodeEd,
      ConstraintLayout promotionCodeInputLayout, TextView promotionCodeInputValue,
      TextView promotionCodeTv, TextView promotionCodeValue, ConstraintLayout promotionFirstLayout,
      TextView promotionFirstTv, TextView promotionFirstValue, BLTextView promotionFlagTv,
      ConstraintLayout promotionLayout, ConstraintLayout promotionOffProdLayout,
      TextView promotionOffProdTv, TextView promotionOffProdValue, TextView promotionTv,
      TextView promotionValue, ConstraintLayout reachedLayout, RecyclerView rvSuperCoupon,
      NestedScrollView scrollView, Space spaceLine, TextView speedFlag,
      AppCompatTextView storeAddress, ConstraintLayout subTotalLayout, TextView subTv,
      TextView subtotalTip, DinTextView subtotalValue, AppCompatImageView superCouponFlag,
      ConstraintLayout superCouponLayout, ConstraintLayout timeMethodLayout, TextView title,
      TextView totalAmoutt, DinTextView totalDisAmount, TextView totalDiscountTitle,
      TextView totalDiscountTv, AppCompatTextView totalExchangeDisAmount0,
      AppCompatTextView totalExchangeDisAmount1, AppCompatTextView tvAddressTip,
      AppCompatTextView tvExchangeRate0, AppCompatTextView tvExchangeRate1,
      AppCompatTextView tvExclusiveAmount, AppCompatTextView tvExclusiveAmountDiscount,
      AppCompatTextView tvExclusiveDelivery, AppCompatTextView tvExclusiveTime,
      BLTextView tvNotRemind, AppCompatTextView tvPickupStation,
      AppCompatTextView tvPickupStationTitle, AppCompatTextView tvPickupTab,
      AppCompatTextView tvPromotionTitle, AppCompatTextView tvRateSubtotal0,
      AppCompatTextView tvRateSubtotal1, AppCompatTextView tvRateSubtotalValue0,
      AppCompatTextView tvRateSubtotalValue1, AppCompatTextView tvStandardAmount,
      AppCompatTextView tvStandardAmountDiscount, AppCompatTextView tvStandardDelivery,
      AppCompatTextView tvStandardTime, BLTextView tvSubmitOrder, BLTextView tvSwell1,
      BLTextView tvSwell3, AppCompatTextView tvTotalDiscountExchange0,
      AppCompatTextView tvTotalDiscountExchange1, BLTextView tvUploadNow,
      AppCompatTextView tvWmTab, TextView unreachedTitle, ConstraintLayout vatDeliveryLayout,
      ConstraintLayout vatLayout, TextView vatTv, TextView vatValue, View viewLineAddress,
      View viewLineStoreAddress, View viewLineStoreNumber, View viewLineTime, BLView viewPickup,
      BLView viewWm, ViewStubProxy vsPayPromotionLayout) {
    // This call must come first, as Java requires. The base class keeps the root view and the
    // component. It uses _localFieldCount to size its array of listeners for observed variables,
    // so a wrong count breaks change tracking, not view lookup.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the argument exactly as passed, with no null check, copy or search. A
    // missing or wrong view is noticed only when a caller uses that field.
    this.addressSelect = addressSelect;
    this.addressSelectName = addressSelectName;
    this.areaCode = areaCode;
    this.barrierAddress = barrierAddress;
    this.barrierAddressPic = barrierAddressPic;
    this.barrierStoreAddress = barrierStoreAddress;
    this.cart = cart;
    this.cartsNoteLayout = cartsNoteLayout;
    this.checkAddressTv = checkAddressTv;
    this.chooseAddress = chooseAddress;
    this.choosePickupAddress = choosePickupAddress;
    this.clAddressTip = clAddressTip;
    this.clDeliveryCouponValue = clDeliveryCouponValue;
    this.clExclusive = clExclusive;
    this.clPickupStation = clPickupStation;
    this.clPickupStatus = clPickupStatus;
    this.clStandard = clStandard;
    this.clSwellCouponFlag = clSwellCouponFlag;
    this.clTotalDiscount = clTotalDiscount;
    this.couponLayout = couponLayout;
    this.couponTv = couponTv;
    this.couponValue = couponValue;
    this.deLiveryIv = deLiveryIv;
    this.deLiveryTv = deLiveryTv;
    this.delivertyTitle = delivertyTitle;
    this.deliveryCouponLayout = deliveryCouponLayout;
    this.deliveryCouponTv = deliveryCouponTv;
    this.deliveryCouponValue = deliveryCouponValue;
    this.deliveryExplainIv = deliveryExplainIv;
    this.deliveryExplainTv = deliveryExplainTv;
    this.deliveryLayout = deliveryLayout;
    this.deliveryService = deliveryService;
    this.deliveryServiceLayout = deliveryServiceLayout;
    this.deliveryServiceTitle = deliveryServiceTitle;
    this.deliveryTime = deliveryTime;
    this.deliveryTimeLayout = deliveryTimeLayout;
    this.deliveryValue = deliveryValue;
    this.deliveryValueDiscount = deliveryValueDiscount;
    this.discountLayout = discountLayout;
    this.exclusiveLayout = exclusiveLayout;
    this.expandIv = expandIv;
    this.fullGiftLayout = fullGiftLayout;
    this.giftList = giftList;
    this.iconCouponRight = iconCouponRight;
    this.iconDelivery = iconDelivery;
    this.iconDeliveryRight = iconDeliveryRight;
    this.iconDeliveryService = iconDeliveryService;
    this.iconNote = iconNote;
    this.iconOutStock = iconOutStock;
    this.iconPickup = iconPickup;
    this.iconPromotionRight = iconPromotionRight;
    this.ivAddressTipTriangle = ivAddressTipTriangle;
    this.ivChooseContact = ivChooseContact;
    this.ivPickupTab = ivPickupTab;
    this.ivSkipAddress = ivSkipAddress;
    this.ivSuperCouponTitle = ivSuperCouponTitle;
    this.ivSwell2 = ivSwell2;
    this.ivWmTab = ivWmTab;
    this.layout_4 = layout_4;
    this.layoutOrderNotice = layoutOrderNotice;
    this.layoutTransitNotice = layoutTransitNotice;
    this.line4 = line4;
    this.lineView = lineView;
    this.locationIv = locationIv;
    this.methodExpandIv = methodExpandIv;
    this.methodLayout = methodLayout;
    this.methodValue = methodValue;
    this.methodValueTitle = methodValueTitle;
    this.naviStoreAddress = naviStoreAddress;
    this.noteContent = noteContent;
    this.noteLayout = noteLayout;
    this.noteLl = noteLl;
    this.noteTv = noteTv;
    this.origSubtotalValue = origSubtotalValue;
    this.outOfStockLayout = outOfStockLayout;
    this.outStockContent = outStockContent;
    this.outStockLl = outStockLl;
    this.outStockTv = outStockTv;
    this.packFeeLayout = packFeeLayout;
    this.packFeeTv = packFeeTv;
    this.packFeeValue = packFeeValue;
    this.phoneNumber = phoneNumber;
    this.pickUpTime = pickUpTime;
    this.pickUpTitle = pickUpTitle;
    this.pickupTimeLayout = pickupTimeLayout;
    this.promotionCodeEd = promotionCodeEd;
    this.promotionCodeInputLayout = promotionCodeInputLayout;
    this.promotionCodeInputValue = promotionCodeInputValue;
    this.promotionCodeTv = promotionCodeTv;
    this.promotionCodeValue = promotionCodeValue;
    this.promotionFirstLayout = promotionFirstLayout;
    this.promotionFirstTv = promotionFirstTv;
    this.promotionFirstValue = promotionFirstValue;
    this.promotionFlagTv = promotionFlagTv;
    this.promotionLayout = promotionLayout;
    this.promotionOffProdLayout = promotionOffProdLayout;
    this.promotionOffProdTv = promotionOffProdTv;
    this.promotionOffProdValue = promotionOffProdValue;
    this.promotionTv = promotionTv;
    this.promotionValue = promotionValue;
    this.reachedLayout = reachedLayout;
    this.rvSuperCoupon = rvSuperCoupon;
    this.scrollView = scrollView;
    this.spaceLine = spaceLine;
    this.speedFlag = speedFlag;
    this.storeAddress = storeAddress;
    this.subTotalLayout = subTotalLayout;
    this.subTv = subTv;
    this.subtotalTip = subtotalTip;
    this.subtotalValue = subtotalValue;
    this.superCouponFlag = superCouponFlag;
    this.superCouponLayout = superCouponLayout;
    this.timeMethodLayout = timeMethodLayout;
    this.title = title;
    this.totalAmoutt = totalAmoutt;
    this.totalDisAmount = totalDisAmount;
    this.totalDiscountTitle = totalDiscountTitle;
    this.totalDiscountTv = totalDiscountTv;
    this.totalExchangeDisAmount0 = totalExchangeDisAmount0;
    this.totalExchangeDisAmount1 = totalExchangeDisAmount1;
    this.tvAddressTip = tvAddressTip;
    this.tvExchangeRate0 = tvExchangeRate0;
    this.tvExchangeRate1 = tvExchangeRate1;
    this.tvExclusiveAmount = tvExclusiveAmount;
    this.tvExclusiveAmountDiscount = tvExclusiveAmountDiscount;
    this.tvExclusiveDelivery = tvExclusiveDelivery;
    this.tvExclusiveTime = tvExclusiveTime;
    this.tvNotRemind = tvNotRemind;
    this.tvPickupStation = tvPickupStation;
    this.tvPickupStationTitle = tvPickupStationTitle;
    this.tvPickupTab = tvPickupTab;
    this.tvPromotionTitle = tvPromotionTitle;
    this.tvRateSubtotal0 = tvRateSubtotal0;
    this.tvRateSubtotal1 = tvRateSubtotal1;
    this.tvRateSubtotalValue0 = tvRateSubtotalValue0;
    this.tvRateSubtotalValue1 = tvRateSubtotalValue1;
    this.tvStandardAmount = tvStandardAmount;
    this.tvStandardAmountDiscount = tvStandardAmountDiscount;
    this.tvStandardDelivery = tvStandardDelivery;
    this.tvStandardTime = tvStandardTime;
    this.tvSubmitOrder = tvSubmitOrder;
    this.tvSwell1 = tvSwell1;
    this.tvSwell3 = tvSwell3;
    this.tvTotalDiscountExchange0 = tvTotalDiscountExchange0;
    this.tvTotalDiscountExchange1 = tvTotalDiscountExchange1;
    this.tvUploadNow = tvUploadNow;
    this.tvWmTab = tvWmTab;
    this.unreachedTitle = unreachedTitle;
    this.vatDeliveryLayout = vatDeliveryLayout;
    this.vatLayout = vatLayout;
    this.vatTv = vatTv;
    this.vatValue = vatValue;
    this.viewLineAddress = viewLineAddress;
    this.viewLineStoreAddress = viewLineStoreAddress;
    this.viewLineStoreNumber = viewLineStoreNumber;
    this.viewLineTime = viewLineTime;
    this.viewPickup = viewPickup;
    this.viewWm = viewWm;
    // This is the last assignment. The proxy is stored as given, and the constructor does not
    // check or trigger inflation of its stub.
    this.vsPayPromotionLayout = vsPayPromotionLayout;
  }

  /**
   * The parent follows the usual LayoutInflater rules. With attachToParent true, the new root is
   * added to parent. With false, parent only supplies layout params and the caller must add the
   * root itself. Adding it a second time to a parent it already belongs to throws
   * IllegalStateException.
   */
  @NonNull
  public static FragmentCartSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's process-wide default component, which stays null unless
    // setDefaultComponent has been called. The actual inflation then runs in the four-argument
    // overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Although marked deprecated, this overload is the one the three-argument inflate goes through.
   * Removing it, or changing its behaviour, changes every inflate with a parent.
   */
  @Deprecated
  @NonNull
  public static FragmentCartSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed rather than passed in, so every inflate overload builds the same
    // fragment_cart_submit tree. The type argument only sets the declared return type of
    // inflateInternal.
    return ViewDataBinding.<FragmentCartSubmitBinding>inflateInternal(inflater, R.layout.fragment_cart_submit, parent, attachToParent, component);
  }

  /**
   * For callers with no container yet. The root gets no layout params from a parent, so width and
   * height set on the root element of the layout take effect only once the root is added to a
   * container.
   */
  @NonNull
  public static FragmentCartSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default component as the parented overload, then delegates to the deprecated
    // two-argument form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the other component-taking overload. It is still the path that the
   * single-argument inflate relies on.
   */
  @Deprecated
  @NonNull
  public static FragmentCartSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means nothing is attached. The returned binding's root is
    // free-standing and must be added to a parent, or set as content, before it can be shown.
    return ViewDataBinding.<FragmentCartSubmitBinding>inflateInternal(inflater, R.layout.fragment_cart_submit, null, false, component);
  }

  /**
   * Wraps a tree that was already built from fragment_cart_submit instead of inflating a new one.
   * The view passed in should be that layout's root, since the lookup is made against this
   * layout's id.
   */
  public static FragmentCartSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated and taking an explicit component. The single-argument bind forwards here with the
   * default component, so both forms share this lookup.
   */
  @Deprecated
  public static FragmentCartSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the protected static bind of ViewDataBinding with the fixed layout id and casts the
    // result to this type. If the returned binding is of another type, the cast throws
    // ClassCastException.
    return (FragmentCartSubmitBinding)bind(component, view, R.layout.fragment_cart_submit);
  }
}
