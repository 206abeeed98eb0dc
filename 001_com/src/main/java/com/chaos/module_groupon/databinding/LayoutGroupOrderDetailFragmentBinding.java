/*
 * Declares public typed references to every id-tagged view in the order-detail fragment layout,
 * set once by the protected constructor. The static inflate and bind methods hand the layout
 * resource id to the data binding library, which builds the concrete subclass that fills these
 * fields. Overloads without a component argument fill in DataBindingUtil's default component; the
 * deprecated ones take it explicitly. Fields and constructor parameters are both sorted by name.
 * Adding a view means inserting it at the matching place in the field list, the parameter list,
 * the assignments and the subclass's super call.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_groupon.R;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class LayoutGroupOrderDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrowRefund;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ConstraintLayout clViewCoupon;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final RecyclerView codeRecylcer;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final ImageView contactIv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentValue;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivCouponBg;

  /**
   * Plain View references; only View methods apply to them without a cast.
   */
  @NonNull
  public final View line1;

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
  public final View lineNotes;

  @NonNull
  public final TextView merchantNavTv;

  @NonNull
  public final TextView merchantValue;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final RecyclerView orderInfoRecycler;

  @NonNull
  public final TextView orderInfoTitle;

  @NonNull
  public final TextView paymentTimeLeft;

  @NonNull
  public final ConstraintLayout processLayout;

  @NonNull
  public final TextView processTv;

  @NonNull
  public final TextView processValue;

  @NonNull
  public final TextView productContentTv;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView rangeTitle;

  @NonNull
  public final TextView rangeValue;

  /**
   * Typed as the library's SmartRefreshLayout, so its own API is reachable without a cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutHeader;

  @NonNull
  public final ConstraintLayout refundDetailCl;

  @NonNull
  public final TextView refundStatusTv;

  /**
   * A ConstraintLayout whose id is root; it is a different view from getRoot(), which returns the
   * layout's top view passed in as _root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView ruleTitle;

  @NonNull
  public final TextView ruleValue;

  @NonNull
  public final TextView servie;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView tips;

  @NonNull
  public final View titleGap;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvNav;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvStoreCouponAvailable;

  /**
   * Typed as BLTextView, so that class's own API is reachable without a cast.
   */
  @NonNull
  public final BLTextView tvViewCoupons;

  @NonNull
  public final TextView tvWirteOffTitle;

  @NonNull
  public final TextView validTimeValue;

  @NonNull
  public final TextView validateTime;

  @NonNull
  public final TextView valideTimeTitle;

  @NonNull
  public final View viewBaseLine;

  @NonNull
  public final View viewGapAddress;

  @NonNull
  public final View viewGapReserveNav;

  /**
   * Stores each view as given. Many parameters share the type TextView, so a swap in the caller's
   * argument order still compiles but puts the wrong view in a field; the subclass's super call
   * must follow this order exactly.
   */
  protected LayoutGroupOrderDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, ImageView arrow, ImageView arrowRefund,
      ImageView backImg, TextView btn, ConstraintLayout clViewCoupon, ConstraintLayout codeLayout,
      RecyclerView codeRecylcer, TextView codeTitle, ImageView contactIv,
      ConstraintLayout contentLayout, TextView contentValue, ConstraintLayout headerLayout,
      ImageView img, ImageView ivCouponBg, View line1, View line2, View line3, View line4,
      View line5, View line6, View lineNotes, TextView merchantNavTv, TextView merchantValue,
      TextView name, TextView noticeTv, RecyclerView orderInfoRecycler, TextView orderInfoTitle,
      TextView paymentTimeLeft, ConstraintLayout processLayout, TextView processTv,
      TextView processValue, TextView productContentTv, ImageView qrCode, TextView rangeTitle,
      TextView rangeValue, SmartRefreshLayout refreshLayoutHeader, ConstraintLayout refundDetailCl,
      TextView refundStatusTv, ConstraintLayout root, TextView ruleTitle, TextView ruleValue,
      TextView servie, TextView timeTitle, TextView timeValue, TextView tips, View titleGap,
      TextView titleTv, TextView tvCall, TextView tvNav, TextView tvReserve,
      TextView tvStoreCouponAvailable, BLTextView tvViewCoupons, TextView tvWirteOffTitle,
      TextView validTimeValue, TextView validateTime, TextView valideTimeTitle, View viewBaseLine,
      View viewGapAddress, View viewGapReserveNav) {
    // Must run first; ViewDataBinding takes the component, the root view and the count of
    // observable fields it will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.arrow = arrow;
    this.arrowRefund = arrowRefund;
    this.backImg = backImg;
    this.btn = btn;
    this.clViewCoupon = clViewCoupon;
    this.codeLayout = codeLayout;
    this.codeRecylcer = codeRecylcer;
    this.codeTitle = codeTitle;
    this.contactIv = contactIv;
    this.contentLayout = contentLayout;
    this.contentValue = contentValue;
    this.headerLayout = headerLayout;
    this.img = img;
    this.ivCouponBg = ivCouponBg;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.lineNotes = lineNotes;
    this.merchantNavTv = merchantNavTv;
    this.merchantValue = merchantValue;
    this.name = name;
    this.noticeTv = noticeTv;
    this.orderInfoRecycler = orderInfoRecycler;
    this.orderInfoTitle = orderInfoTitle;
    this.paymentTimeLeft = paymentTimeLeft;
    this.processLayout = processLayout;
    this.processTv = processTv;
    this.processValue = processValue;
    this.productContentTv = productContentTv;
    this.qrCode = qrCode;
    this.rangeTitle = rangeTitle;
    this.rangeValue = rangeValue;
    this.refreshLayoutHeader = refreshLayoutHeader;
    this.refundDetailCl = refundDetailCl;
    this.refundStatusTv = refundStatusTv;
    this.root = root;
    this.ruleTitle = ruleTitle;
    this.ruleValue = ruleValue;
    this.servie = servie;
    this.timeTitle = timeTitle;
    this.timeValue = timeValue;
    this.tips = tips;
    this.titleGap = titleGap;
    this.titleTv = titleTv;
    this.tvCall = tvCall;
    this.tvNav = tvNav;
    this.tvReserve = tvReserve;
    this.tvStoreCouponAvailable = tvStoreCouponAvailable;
    this.tvViewCoupons = tvViewCoupons;
    this.tvWirteOffTitle = tvWirteOffTitle;
    this.validTimeValue = validTimeValue;
    this.validateTime = validateTime;
    this.valideTimeTitle = valideTimeTitle;
    this.viewBaseLine = viewBaseLine;
    this.viewGapAddress = viewGapAddress;
    this.viewGapReserveNav = viewGapReserveNav;
  }

  @NonNull
  public static LayoutGroupOrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root, yet the binding still describes the
    // inflated layout, not root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGroupOrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and binds the result; its type parameter spares
    // a cast.
    return ViewDataBinding.<LayoutGroupOrderDetailFragmentBinding>inflateInternal(inflater, R.layout.layout_group_order_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGroupOrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGroupOrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no container supplies layout params for the top view.
    return ViewDataBinding.<LayoutGroupOrderDetailFragmentBinding>inflateInternal(inflater, R.layout.layout_group_order_detail_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from this layout; the library picks the binding class by the
   * layout id passed below.
   */
  public static LayoutGroupOrderDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGroupOrderDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a ViewDataBinding, so the result is cast to this type.
    return (LayoutGroupOrderDetailFragmentBinding)bind(component, view, R.layout.layout_group_order_detail_fragment);
  }
}
