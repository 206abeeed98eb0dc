/*
 * Holds typed references to the views of the product_detail_fragment layout, plus static factories
 * that either inflate that layout or wrap a tree already inflated from it. Every factory ends in a
 * ViewDataBinding helper keyed by R.layout.product_detail_fragment. The concrete object returned
 * is a subclass whose constructor supplies the view fields. The overloads without a component fill
 * in DataBindingUtil's default component and forward to the deprecated overloads, which do the
 * actual work. All fields are final and set once in the constructor, so a binding refers to one
 * inflated tree for its whole life.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.lib_common.widget.TRefreshHeader;
import com.chaos.superapp.R;
import com.chaos.superapp.zcommon.view.ProductRestrictView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Does no view lookup of its own. ProductDetailFragmentBindingImpl finds the views and passes them
 * to the protected constructor in its exact parameter order. Callers read the public final fields
 * directly instead of calling findViewById.
 */
public abstract class ProductDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView backIcon2;

  @NonNull
  public final ConstraintLayout backLayout;

  /**
   * Typed only as View, so nothing beyond View methods is available without a cast. The same holds
   * for lineView and shadow.
   */
  @NonNull
  public final View backg;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView deliverIcon;

  @NonNull
  public final ImageView deliverIcon2;

  @NonNull
  public final ImageView deliverIcon3;

  @NonNull
  public final TextView disAmount;

  @NonNull
  public final TextView discountInfo;

  @NonNull
  public final TRefreshHeader header;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout headerReview;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LablesView labelsPromotion;

  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout list;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameInfoLayout;

  @NonNull
  public final NestedScrollView nestScroll;

  /**
   * BLTextView and BLLinearLayout come from the com.noober.background library. They are still
   * TextView and LinearLayout subclasses, so the usual text and layout calls apply.
   */
  @NonNull
  public final BLTextView order;

  @NonNull
  public final ProductRestrictView productRestrictView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView redPoint;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView rest;

  @NonNull
  public final ConstraintLayout restLayout;

  @NonNull
  public final TextView saleAmount;

  @NonNull
  public final View shadow;

  @NonNull
  public final ConstraintLayout shopCartLayout;

  @NonNull
  public final TextView sold;

  @NonNull
  public final ConstraintLayout storeBusyLayout;

  @NonNull
  public final BLLinearLayout subCartLayout;

  @NonNull
  public final ImageView subImg;

  @NonNull
  public final AppCompatTextView subTv;

  @NonNull
  public final TextView tips;

  @NonNull
  public final LinearLayout tipsLayout;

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
  public final TextView tv;

  @NonNull
  public final AppCompatTextView tvActivityDisAmount;

  @NonNull
  public final AppCompatTextView tvExchangeRate;

  @NonNull
  public final AppCompatTextView tvRateDisAmount;

  @NonNull
  public final AppCompatTextView tvRateTotalDisAmount;

  @NonNull
  public final TextView tvSimiliarStore;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * ProductDetailFragmentBindingImpl passes 0. The 53 views are assigned by position. A caller
   * that swaps two arguments of the same type, such as backIcon and backIcon2 (both ImageView),
   * still compiles but wires each field to the wrong view.
   */
  protected ProductDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, ImageView addImg, ImageView backIcon, ImageView backIcon2,
      ConstraintLayout backLayout, View backg, TextView count, ImageView deliverIcon,
      ImageView deliverIcon2, ImageView deliverIcon3, TextView disAmount, TextView discountInfo,
      TRefreshHeader header, ConstraintLayout headerLayout, ConstraintLayout headerReview,
      ImageView icon, ImageView img, LablesView labelsPromotion, View lineView,
      ConstraintLayout list, TextView name, ConstraintLayout nameInfoLayout,
      NestedScrollView nestScroll, BLTextView order, ProductRestrictView productRestrictView,
      RecyclerView recyclerView, TextView redPoint, SmartRefreshLayout refreshLayout, TextView rest,
      ConstraintLayout restLayout, TextView saleAmount, View shadow,
      ConstraintLayout shopCartLayout, TextView sold, ConstraintLayout storeBusyLayout,
      BLLinearLayout subCartLayout, ImageView subImg, AppCompatTextView subTv, TextView tips,
      LinearLayout tipsLayout, TextView title, TextView title2, ConstraintLayout titleLayout,
      ConstraintLayout titleLayout2, ConstraintLayout toplayout, AppCompatTextView totalDisAmount,
      ConstraintLayout totalLayout, TextView tv, AppCompatTextView tvActivityDisAmount,
      AppCompatTextView tvExchangeRate, AppCompatTextView tvRateDisAmount,
      AppCompatTextView tvRateTotalDisAmount, TextView tvSimiliarStore) {
    // Java requires the base class to be set up first. It stores the component and root before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.addImg = addImg;
    this.backIcon = backIcon;
    this.backIcon2 = backIcon2;
    this.backLayout = backLayout;
    this.backg = backg;
    this.count = count;
    this.deliverIcon = deliverIcon;
    this.deliverIcon2 = deliverIcon2;
    this.deliverIcon3 = deliverIcon3;
    this.disAmount = disAmount;
    this.discountInfo = discountInfo;
    this.header = header;
    this.headerLayout = headerLayout;
    this.headerReview = headerReview;
    this.icon = icon;
    this.img = img;
    this.labelsPromotion = labelsPromotion;
    this.lineView = lineView;
    this.list = list;
    this.name = name;
    this.nameInfoLayout = nameInfoLayout;
    this.nestScroll = nestScroll;
    this.order = order;
    this.productRestrictView = productRestrictView;
    this.recyclerView = recyclerView;
    this.redPoint = redPoint;
    this.refreshLayout = refreshLayout;
    this.rest = rest;
    this.restLayout = restLayout;
    this.saleAmount = saleAmount;
    this.shadow = shadow;
    this.shopCartLayout = shopCartLayout;
    this.sold = sold;
    this.storeBusyLayout = storeBusyLayout;
    this.subCartLayout = subCartLayout;
    this.subImg = subImg;
    this.subTv = subTv;
    this.tips = tips;
    this.tipsLayout = tipsLayout;
    this.title = title;
    this.title2 = title2;
    this.titleLayout = titleLayout;
    this.titleLayout2 = titleLayout2;
    this.toplayout = toplayout;
    this.totalDisAmount = totalDisAmount;
    this.totalLayout = totalLayout;
    this.tv = tv;
    this.tvActivityDisAmount = tvActivityDisAmount;
    this.tvExchangeRate = tvExchangeRate;
    this.tvRateDisAmount = tvRateDisAmount;
    this.tvRateTotalDisAmount = tvRateTotalDisAmount;
    this.tvSimiliarStore = tvSimiliarStore;
  }

  /**
   * With a non-null root, the top view takes its layout params from root, and when attachToRoot is
   * true the new tree is also added to root. The default component is supplied here, so most
   * callers use this form.
   */
  @NonNull
  public static ProductDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.product_detail_fragment and returns the binding for that
    // layout id, cast to this type. component is passed through to the binding's constructor.
    return ViewDataBinding.<ProductDetailFragmentBinding>inflateInternal(inflater, R.layout.product_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument deprecated form, which inflates with a null parent and false.
    // The returned root is therefore not attached to anything and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductDetailFragmentBinding>inflateInternal(inflater, R.layout.product_detail_fragment, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated from product_detail_fragment. The lookup is keyed by
   * that layout id, so view must be the root of that layout.
   */
  public static ProductDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is unchecked at compile time. It succeeds because ViewDataBinding.bind resolves the
    // binding by this layout id.
    return (ProductDetailFragmentBinding) bind(component, view, R.layout.product_detail_fragment);
  }
}
