/*
 * Keeps the seven id-bearing views of group_product_detail_sub_fragment as public final fields: a
 * refresh layout, a product list, price and status labels, and a buy-now label. Static inflate
 * overloads without a component take DataBindingUtil's default component and call the deprecated
 * overloads. Those pass R.layout.group_product_detail_sub_fragment to
 * ViewDataBinding.inflateInternal. bind returns the binding for a root view that already exists.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

/**
 * Data-binding base for group_product_detail_sub_fragment.xml: one final field per view with an id, no variables.
 */
public abstract class GroupProductDetailSubFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView buyNow;

  @NonNull
  public final android.widget.TextView flag1;

  @NonNull
  public final android.widget.TextView origPriceValue;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productRecyclerview;

  @NonNull
  public final android.widget.TextView productStatusTv;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView salePriceValue;

  /**
   * The parameters are in the same order as the fields: buyNow, flag1, origPriceValue,
   * productRecyclerview, productStatusTv, refreshLayout, salePriceValue. A subclass must pass the
   * views in exactly this order, because several of them share the TextView type and a swap would
   * still compile.
   */
  protected GroupProductDetailSubFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView buyNow, android.widget.TextView flag1, android.widget.TextView origPriceValue, androidx.recyclerview.widget.RecyclerView productRecyclerview, android.widget.TextView productStatusTv, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView salePriceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyNow = buyNow;
    this.flag1 = flag1;
    this.origPriceValue = origPriceValue;
    this.productRecyclerview = productRecyclerview;
    this.productStatusTv = productStatusTv;
    this.refreshLayout = refreshLayout;
    this.salePriceValue = salePriceValue;
  }

  @NonNull
  public static GroupProductDetailSubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, the parent gives the inflated view its
    // layout params without the view being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupProductDetailSubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupProductDetailSubFragmentBinding>inflateInternal(inflater, R.layout.group_product_detail_sub_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GroupProductDetailSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add the root to a container, and only then does it get
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupProductDetailSubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Both deprecated overloads let a caller pass a DataBindingComponent other than the default
    // one.
    return ViewDataBinding.<GroupProductDetailSubFragmentBinding>inflateInternal(inflater, R.layout.group_product_detail_sub_fragment, null, false, component);
  }

  public static GroupProductDetailSubFragmentBinding bind(@NonNull View view) {
    // Used for a view already inflated from this layout, for example by a fragment whose layout
    // was set some other way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupProductDetailSubFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to this layout.
    return (GroupProductDetailSubFragmentBinding)bind(component, view, R.layout.group_product_detail_sub_fragment);
  }
}
