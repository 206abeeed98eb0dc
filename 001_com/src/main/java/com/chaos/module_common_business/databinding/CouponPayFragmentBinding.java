/*
 * Abstract data binding for the coupon_pay_fragment layout, exposing its RecyclerView. Every
 * inflate and bind overload funnels into ViewDataBinding helpers with
 * R.layout.coupon_pay_fragment, and the data binding library supplies the concrete subclass
 * instance. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_common_business.R;

public abstract class CouponPayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass the number of observable fields they track through to ViewDataBinding; the
   * concrete class for this layout passes 0.
   */
  protected CouponPayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CouponPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the library here, unlike the view-binding classes that add the
    // view to the parent themselves.
    return ViewDataBinding.<CouponPayFragmentBinding>inflateInternal(inflater, R.layout.coupon_pay_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CouponPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponPayFragmentBinding>inflateInternal(inflater, R.layout.coupon_pay_fragment, null, false, component);
  }

  public static CouponPayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponPayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the result is cast to this layout's
    // type.
    return (CouponPayFragmentBinding)bind(component, view, R.layout.coupon_pay_fragment);
  }
}
