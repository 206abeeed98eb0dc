/*
 * Declares the data-binding holder for item_group_coupon_prodct_list_view, exposing an expand
 * ImageView and two LinearLayouts. Callers get an instance through inflate or bind. The overloads
 * that omit a component look up DataBindingUtil's default component and delegate to the deprecated
 * component-taking forms. Those forms pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The abstract class only stores views; the binding bookkeeping lives in the
 * concrete subclass.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

public abstract class ItemGroupCouponProdctListViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llContentOther;

  @NonNull
  public final LinearLayout llContentShow;

  /**
   * The parameter order here differs from the index order the subclass uses, which passes
   * bindings[3], [2] and [1]; the parameter names, not positions in the layout, decide where each
   * view lands.
   */
  protected ItemGroupCouponProdctListViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivExpand, LinearLayout llContentOther,
      LinearLayout llContentShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpand = ivExpand;
    this.llContentOther = llContentOther;
    this.llContentShow = llContentShow;
  }

  @NonNull
  public static ItemGroupCouponProdctListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupCouponProdctListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupCouponProdctListViewBinding>inflateInternal(inflater, R.layout.item_group_coupon_prodct_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupCouponProdctListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupCouponProdctListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGroupCouponProdctListViewBinding>inflateInternal(inflater, R.layout.item_group_coupon_prodct_list_view, null, false, component);
  }

  public static ItemGroupCouponProdctListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupCouponProdctListViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast down to this type, and the layout id passed here
    // selects which binding is created for the view.
    return (ItemGroupCouponProdctListViewBinding)bind(component, view, R.layout.item_group_coupon_prodct_list_view);
  }
}
