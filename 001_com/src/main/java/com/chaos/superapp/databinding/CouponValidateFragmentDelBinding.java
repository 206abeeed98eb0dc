/*
 * Holds final references to eleven views of coupon_validate_fragment_del: a RecyclerView, four
 * TextViews, a ViewPager, a TabLayout, a ConstraintLayout, an ImageView and a BLTextView. The
 * constructor sets each reference once. Callers get an instance only through the static factories.
 * The inflate overloads inflate R.layout.coupon_validate_fragment_del through inflateInternal. The
 * bind overloads wrap a root that is already inflated. Overloads without a component use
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
 * Binding of coupon_validate_fragment_del: one field per view the screen code reaches through its binding.
 */
public abstract class CouponValidateFragmentDelBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView value;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView amount;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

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

  /**
   * The eleven views must arrive in this exact order: recyclerView, value, title and amount come
   * first, then the pager, tab and title-bar views. Two TextView parameters swapped would still
   * compile but would put views in the wrong fields.
   */
  protected CouponValidateFragmentDelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView value,
      android.widget.TextView title,
      android.widget.TextView amount,
      androidx.viewpager.widget.ViewPager viewpager,
      com.google.android.material.tabs.TabLayout tabLayoutCoupon,
      androidx.constraintlayout.widget.ConstraintLayout clStatusBar,
      android.widget.TextView tvTitle,
      android.widget.TextView tvRightTitle,
      android.widget.ImageView ivBack,
      com.noober.background.view.BLTextView tvNotUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.value = value;
    this.title = title;
    this.amount = amount;
    this.viewpager = viewpager;
    this.tabLayoutCoupon = tabLayoutCoupon;
    this.clStatusBar = clStatusBar;
    this.tvTitle = tvTitle;
    this.tvRightTitle = tvRightTitle;
    this.ivBack = ivBack;
    this.tvNotUse = tvNotUse;
  }

  @NonNull
  public static CouponValidateFragmentDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Preferred entry point. It hands over DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponValidateFragmentDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding
    // created for the new root view.
    return ViewDataBinding.<CouponValidateFragmentDelBinding>inflateInternal(inflater, R.layout.coupon_validate_fragment_del, root, attachToRoot, component);
  }

  @NonNull
  public static CouponValidateFragmentDelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view comes back detached with its root layout_ attributes
    // not yet applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponValidateFragmentDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean the caller must add the returned root view to a parent
    // itself.
    return ViewDataBinding.<CouponValidateFragmentDelBinding>inflateInternal(inflater, R.layout.coupon_validate_fragment_del, null, false, component);
  }

  public static CouponValidateFragmentDelBinding bind(@NonNull View view) {
    // The view must be the root of an inflated coupon_validate_fragment_del, since this layout id
    // chooses the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponValidateFragmentDelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when this layout id maps to a CouponValidateFragmentDelBinding subclass.
    return (CouponValidateFragmentDelBinding)bind(component, view, R.layout.coupon_validate_fragment_del);
  }
}
