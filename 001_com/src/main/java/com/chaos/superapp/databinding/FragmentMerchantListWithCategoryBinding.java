/*
 * Holds typed references to the eighteen views of the fragment_merchant_list_with_category layout,
 * including the app's own category bar and header views. A subclass supplies them through the
 * protected constructor in a fixed order. The static inflate methods build the layout and its
 * binding together, while bind attaches to a view already inflated from this layout. Each static
 * method resolves to ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_merchant_list_with_category, using DataBindingUtil's default component unless
 * a component is passed.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.chaos.superapp.home.view.MerchantCategoryBarView;
import com.chaos.superapp.home.view.MerchantCategoryHeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMerchantListWithCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final ConstraintLayout cart;

  /**
   * FragmentMerchantListWithCategoryBindingImpl casts slot 1 to MerchantCategoryBarView, so the
   * view with id R.id.categoryBarView must be of that class.
   */
  @NonNull
  public final MerchantCategoryBarView categoryBarView;

  @NonNull
  public final ConstraintLayout filterHeaderCl;

  @NonNull
  public final MerchantCategoryHeaderView headerView;

  /**
   * This field is filled from the view with id R.id.layout, a LinearLayout.
   */
  @NonNull
  public final LinearLayout layout_4;

  @NonNull
  public final ConstraintLayout layoutOnlyTextAll;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView menuOnlyTextAllTv;

  @NonNull
  public final View menuOnlyTextAllUnderline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView redPoint;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView select;

  /**
   * Typed as BLTextView rather than TextView, so the layout must use that class under
   * R.id.select_num.
   */
  @NonNull
  public final BLTextView selectNum;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the alphabetical field order; a subclass must match it position by position,
   * since several neighbouring parameters share a type and a swap would still compile.
   */
  protected FragmentMerchantListWithCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout barLayout, ConstraintLayout cart,
      MerchantCategoryBarView categoryBarView, ConstraintLayout filterHeaderCl,
      MerchantCategoryHeaderView headerView, LinearLayout layout4,
      ConstraintLayout layoutOnlyTextAll, LinearLayout menuLayout, TextView menuOnlyTextAllTv,
      View menuOnlyTextAllUnderline, RecyclerView recyclerView, TextView redPoint,
      SmartRefreshLayout refreshLayout, TextView select, BLTextView selectNum, TextView sort,
      TabLayout tabLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barLayout = barLayout;
    this.cart = cart;
    this.categoryBarView = categoryBarView;
    this.filterHeaderCl = filterHeaderCl;
    this.headerView = headerView;
    this.layout_4 = layout4;
    this.layoutOnlyTextAll = layoutOnlyTextAll;
    this.menuLayout = menuLayout;
    this.menuOnlyTextAllTv = menuOnlyTextAllTv;
    this.menuOnlyTextAllUnderline = menuOnlyTextAllUnderline;
    this.recyclerView = recyclerView;
    this.redPoint = redPoint;
    this.refreshLayout = refreshLayout;
    this.select = select;
    this.selectNum = selectNum;
    this.sort = sort;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentMerchantListWithCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards the default component, which the four-argument overload accepts even when null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMerchantListWithCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is false, parent only supplies layout params; if it is true, the inflated
    // root is added to parent.
    return ViewDataBinding.<FragmentMerchantListWithCategoryBinding>inflateInternal(inflater, R.layout.fragment_merchant_list_with_category, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMerchantListWithCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This and the next overload inflate with no parent and without attaching, so the root has no
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMerchantListWithCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMerchantListWithCategoryBinding>inflateInternal(inflater, R.layout.fragment_merchant_list_with_category, null, false, component);
  }

  public static FragmentMerchantListWithCategoryBinding bind(@NonNull View view) {
    // Binds an existing view; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMerchantListWithCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind's result is cast to this type, so the view must be the root of
    // fragment_merchant_list_with_category.
    return (FragmentMerchantListWithCategoryBinding)bind(component, view, R.layout.fragment_merchant_list_with_category);
  }
}
