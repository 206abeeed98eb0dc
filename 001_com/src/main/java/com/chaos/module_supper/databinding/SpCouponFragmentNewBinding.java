/*
 * Binding for the newer coupon layout, with a tab strip, a ViewPager2, two text views, a divider
 * view and two included layouts. The included layouts are exposed as their own binding objects,
 * errorView and searchView, rather than as views, so callers reach their children through those
 * bindings. All inflate overloads end in inflateInternal with R.layout.sp_coupon_fragment_new, and
 * bind resolves against the same layout id.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.chaos.module_common_business.databinding.LayoutShopHomeErrorBinding;
import com.chaos.module_supper.R;
import com.chaos.module_supper.databinding.CouponListSearchMoreLayoutBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.sp_coupon_fragment_new; the public fields are the views of that layout that carry an id.
 */
public abstract class SpCouponFragmentNewBinding extends ViewDataBinding {
  /**
   * A nested binding that LayoutShopHomeErrorBinding.bind builds on the included layout's root
   * view. Its fields cover the views of that included layout.
   */
  @NonNull
  public final LayoutShopHomeErrorBinding errorView;

  /**
   * Built the same way as errorView, from the view with id search_view.
   */
  @NonNull
  public final CouponListSearchMoreLayoutBinding searchView;

  @NonNull
  public final TextView txtBottom;

  @NonNull
  public final TextView txtRedeemCode;

  @NonNull
  public final TabLayout tyBusinessLineList;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View viewLine;

  /**
   * Nothing in this class links the pager to tyBusinessLineList; any such link is made by the
   * caller.
   */
  @NonNull
  public final ViewPager2 vpCouponList;

  /**
   * Arguments arrive in slot order from the subclass: the two nested bindings first, then the
   * views.
   */
  protected SpCouponFragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutShopHomeErrorBinding errorView, CouponListSearchMoreLayoutBinding searchView, TextView txtBottom, TextView txtRedeemCode, TabLayout tyBusinessLineList, View viewLine, ViewPager2 vpCouponList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.searchView = searchView;
    this.txtBottom = txtBottom;
    this.txtRedeemCode = txtRedeemCode;
    this.tyBusinessLineList = tyBusinessLineList;
    this.viewLine = viewLine;
    this.vpCouponList = vpCouponList;
  }

  @NonNull
  public static SpCouponFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpCouponFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root.
    return ViewDataBinding.<SpCouponFragmentNewBinding>inflateInternal(inflater, R.layout.sp_coupon_fragment_new, root, attachToRoot, component);
  }

  @NonNull
  public static SpCouponFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpCouponFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent is given and attachToRoot is false.
    return ViewDataBinding.<SpCouponFragmentNewBinding>inflateInternal(inflater, R.layout.sp_coupon_fragment_new, null, false, component);
  }

  public static SpCouponFragmentNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpCouponFragmentNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result to this type; the view must be this layout's root.
    return (SpCouponFragmentNewBinding)bind(component, view, R.layout.sp_coupon_fragment_new);
  }
}
