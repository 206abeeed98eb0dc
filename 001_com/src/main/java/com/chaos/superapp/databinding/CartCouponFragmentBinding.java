/*
 * Holds final references to nine views of cart_coupon_fragment: a TabLayout, a ConstraintLayout,
 * three TextViews, an ImageView, a BLTextView, a ViewPager and a RecyclerView. The constructor
 * sets each reference once. Callers get an instance only through the static factories. The inflate
 * overloads all end in inflateInternal with R.layout.cart_coupon_fragment. The bind overloads wrap
 * a view that was already inflated. Overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

/**
 * Binding of cart_coupon_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class CartCouponFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayoutCoupon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clStatusBar;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvRightTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.noober.background.view.BLTextView tvNotUse;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView amount;

  /**
   * _localFieldCount is how many observable fields the base class tracks. The views arrive in
   * declaration order, so a subclass must pass the view cast from the matching slot for each
   * parameter.
   */
  protected CartCouponFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout tabLayoutCoupon,
      androidx.constraintlayout.widget.ConstraintLayout clStatusBar,
      android.widget.TextView tvTitle,
      android.widget.TextView tvRightTitle,
      android.widget.ImageView ivBack,
      com.noober.background.view.BLTextView tvNotUse,
      androidx.viewpager.widget.ViewPager viewpager,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView amount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayoutCoupon = tabLayoutCoupon;
    this.clStatusBar = clStatusBar;
    this.tvTitle = tvTitle;
    this.tvRightTitle = tvRightTitle;
    this.ivBack = ivBack;
    this.tvNotUse = tvNotUse;
    this.viewpager = viewpager;
    this.recyclerView = recyclerView;
    this.amount = amount;
  }

  @NonNull
  public static CartCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Preferred entry point. It forwards to the deprecated overload with whatever default
    // component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for the new root view.
    return ViewDataBinding.<CartCouponFragmentBinding>inflateInternal(inflater, R.layout.cart_coupon_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CartCouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view comes back unattached. The layout_ attributes on its root are
    // only applied once some parent adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CartCouponFragmentBinding>inflateInternal(inflater, R.layout.cart_coupon_fragment, null, false, component);
  }

  public static CartCouponFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated cart_coupon_fragment, because this layout id
    // decides which binding class wraps it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartCouponFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding created for this layout id is a
    // CartCouponFragmentBinding, such as CartCouponFragmentBindingImpl.
    return (CartCouponFragmentBinding)bind(component, view, R.layout.cart_coupon_fragment);
  }
}
