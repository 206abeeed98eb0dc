package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;
import com.chaos.module_common_business.cms.view.CMSPluginView;

/**
 * Data binding base for fragment_pay_result. layoutBanner and layoutPoint are bindings of included
 * layouts, not views, and are read through their own fields. It is a FragmentPayResultNewBinding, so
 * PayResultFragment binds either of its two layouts (cms_out_layout_switch) as that one type.
 */
public abstract class FragmentPayResultBinding extends FragmentPayResultNewBinding {
  @NonNull
  public final CMSPluginView cmsPluginV;

  @NonNull
  public final TextView completeTv;

  /**
   * Marked NonNull, but the Impl passes null when the included view is absent from the inflated
   * tree.
   */
  @NonNull
  public final LayoutPayCouponBinding layoutBanner;

  /**
   * Marked NonNull, but it may be null in the same way as layoutBanner.
   */
  @NonNull
  public final PayResultPointCommonLayoutBinding layoutPoint;

  @NonNull
  public final TextView orderTitleTv;

  @NonNull
  public final TextView payValueTv;

  @NonNull
  public final ConstraintLayout resultCl;

  @NonNull
  public final TextView resultDesTv;

  @NonNull
  public final ImageView resultIv;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final View viewBg;

  @NonNull
  public final TextView viewOrderIv;

  /**
   * The order of these parameters is the contract the Impl constructor follows; reordering here
   * without changing the Impl binds views to the wrong fields.
   */
  protected FragmentPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CMSPluginView cmsPluginV, TextView completeTv, LayoutPayCouponBinding layoutBanner,
      PayResultPointCommonLayoutBinding layoutPoint, TextView orderTitleTv, TextView payValueTv,
      ConstraintLayout resultCl, TextView resultDesTv, ImageView resultIv, ConstraintLayout topCl,
      View viewBg, TextView viewOrderIv) {
    super(_bindingComponent, _root, _localFieldCount, cmsPluginV, completeTv, layoutBanner, layoutPoint, orderTitleTv,
        payValueTv, resultCl, resultDesTv, resultIv, topCl, viewBg, viewOrderIv);
    this.cmsPluginV = cmsPluginV;
    this.completeTv = completeTv;
    this.layoutBanner = layoutBanner;
    this.layoutPoint = layoutPoint;
    this.orderTitleTv = orderTitleTv;
    this.payValueTv = payValueTv;
    this.resultCl = resultCl;
    this.resultDesTv = resultDesTv;
    this.resultIv = resultIv;
    this.topCl = topCl;
    this.viewBg = viewBg;
    this.viewOrderIv = viewOrderIv;
  }

  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the Impl matching fragment_pay_result; the generic cast depends on
    // that mapping.
    return ViewDataBinding.<FragmentPayResultBinding>inflateInternal(inflater, R.layout.fragment_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and never attaches it.
    return ViewDataBinding.<FragmentPayResultBinding>inflateInternal(inflater, R.layout.fragment_pay_result, null, false, component);
  }

  @NonNull
  public static FragmentPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type and is correct only for a view inflated from
    // fragment_pay_result.
    return (FragmentPayResultBinding)bind(component, view, R.layout.fragment_pay_result);
  }
}
