/*
 * Holds final references to fifteen entries of one layout: three lists, a pull-to-refresh
 * container, an app bar, containers, labels, two plain views, and one included sub-layout exposed
 * as its own binding. The static inflate overloads build the tree from the layout id, and the bind
 * overloads wrap an existing tree. The variants without a component forward to the deprecated ones
 * that take one, passing the library default. Callers reach the views of the included layout
 * through filterLayout rather than through fields here.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * Binding for R.layout.shop_fragment_search_merchant: one field per view id the screen reads.
 */
public abstract class ShopFragmentSearchMerchantBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout searchLayoutClassify;

  /**
   * Typed only as View, so callers must cast it themselves to use any subclass methods.
   */
  @NonNull
  public final android.view.View keyWords;

  @NonNull
  public final android.widget.LinearLayout layoutBestSellers;

  @NonNull
  public final android.widget.RelativeLayout relStoreClassificationArrow;

  /**
   * This is one of three RecyclerView fields; nothing here sets an adapter or layout manager on
   * any of them, so the code that uses the binding has to do that.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewClassification;

  @NonNull
  public final android.view.View tapView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * Not a view but the binding of an included layout; its views are reached as filterLayout's own
   * fields.
   */
  @NonNull
  public final LayoutFilterBinding filterLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ll;

  @NonNull
  public final android.widget.TextView item;

  @NonNull
  public final android.widget.TextView categoryTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewBestSellers;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout bar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutClassification;

  /**
   * The implementation passes slots 1 to 15 in this parameter order. filterLayout, the ninth
   * parameter, is built from slot 9 by the included binding's bind method.
   */
  protected ShopFragmentSearchMerchantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout searchLayoutClassify,
      android.view.View keyWords,
      android.widget.LinearLayout layoutBestSellers,
      android.widget.RelativeLayout relStoreClassificationArrow,
      androidx.recyclerview.widget.RecyclerView recyclerViewClassification,
      android.view.View tapView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      LayoutFilterBinding filterLayout,
      androidx.constraintlayout.widget.ConstraintLayout ll,
      android.widget.TextView item,
      android.widget.TextView categoryTitle,
      androidx.recyclerview.widget.RecyclerView recyclerViewBestSellers,
      com.google.android.material.appbar.AppBarLayout bar,
      androidx.constraintlayout.widget.ConstraintLayout layoutClassification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayoutClassify = searchLayoutClassify;
    this.keyWords = keyWords;
    this.layoutBestSellers = layoutBestSellers;
    this.relStoreClassificationArrow = relStoreClassificationArrow;
    this.recyclerViewClassification = recyclerViewClassification;
    this.tapView = tapView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.filterLayout = filterLayout;
    this.ll = ll;
    this.item = item;
    this.categoryTitle = categoryTitle;
    this.recyclerViewBestSellers = recyclerViewBestSellers;
    this.bar = bar;
    this.layoutClassification = layoutClassification;
  }

  @NonNull
  public static ShopFragmentSearchMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to the parent; false only borrows the parent's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopFragmentSearchMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is one of the two inflate calls that name the layout id, together with the parentless
    // variant below.
    return ViewDataBinding.<ShopFragmentSearchMerchantBinding>inflateInternal(inflater, R.layout.shop_fragment_search_merchant, root, attachToRoot, component);
  }

  @NonNull
  public static ShopFragmentSearchMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopFragmentSearchMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopFragmentSearchMerchantBinding>inflateInternal(inflater, R.layout.shop_fragment_search_merchant, null, false, component);
  }

  public static ShopFragmentSearchMerchantBinding bind(@NonNull View view) {
    // Wraps a tree inflated by other code.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopFragmentSearchMerchantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the subclass for this layout.
    return (ShopFragmentSearchMerchantBinding)bind(component, view, R.layout.shop_fragment_search_merchant);
  }
}
