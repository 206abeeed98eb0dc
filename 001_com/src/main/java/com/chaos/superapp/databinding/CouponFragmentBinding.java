/*
 * Holds the single RecyclerView of coupon_fragment, set once by the constructor. The static
 * inflate overloads inflate R.layout.coupon_fragment through inflateInternal. The bind overloads
 * wrap a root that is already inflated. Overloads without a component argument supply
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
 * Binding of coupon_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class CouponFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * A subclass passes the RecyclerView it found, along with the observable field count for the
   * base class.
   */
  protected CouponFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponFragmentBinding>inflateInternal(inflater, R.layout.coupon_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned view is detached and its root layout_ attributes
    // are not applied yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponFragmentBinding>inflateInternal(inflater, R.layout.coupon_fragment, null, false, component);
  }

  public static CouponFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated coupon_fragment, since the layout id selects the
    // binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponFragmentBinding)bind(component, view, R.layout.coupon_fragment);
  }
}
