/*
 * Holds the single RecyclerView of coupon_past_fragment, assigned once by the constructor. Static
 * inflate overloads inflate R.layout.coupon_past_fragment through inflateInternal. Static bind
 * overloads wrap a root view that already exists. Overloads missing a component argument pass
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
 * Binding of coupon_past_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class CouponPastFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Subclasses supply the list view cast from their mapped slot, along with the base class's
   * observable field count.
   */
  protected CouponPastFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CouponPastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponPastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true, and returns the binding
    // for the new root.
    return ViewDataBinding.<CouponPastFragmentBinding>inflateInternal(inflater, R.layout.coupon_past_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CouponPastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is detached and its root layout_ attributes are not
    // applied yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponPastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponPastFragmentBinding>inflateInternal(inflater, R.layout.coupon_past_fragment, null, false, component);
  }

  public static CouponPastFragmentBinding bind(@NonNull View view) {
    // The view must be an inflated coupon_past_fragment root, because this layout id picks the
    // binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponPastFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponPastFragmentBinding)bind(component, view, R.layout.coupon_past_fragment);
  }
}
