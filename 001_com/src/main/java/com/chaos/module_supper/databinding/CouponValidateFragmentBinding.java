/*
 * Abstract data-binding base for coupon_validate_fragment that exposes its RecyclerView as a final
 * field. Every inflate overload passes the layout id to ViewDataBinding.inflateInternal, and bind
 * hands the view to ViewDataBinding.bind, so the framework picks the concrete class to build. The
 * overloads without a component fill it from DataBindingUtil.getDefaultComponent().
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_supper.R;

public abstract class CouponValidateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass views already mapped from the layout; _localFieldCount is how many observable
   * fields the binding tracks.
   */
  protected CouponValidateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CouponValidateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that all paths share one inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponValidateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponValidateFragmentBinding>inflateInternal(inflater, R.layout.coupon_validate_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CouponValidateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponValidateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the view is built detached, with no container
    // layout params.
    return ViewDataBinding.<CouponValidateFragmentBinding>inflateInternal(inflater, R.layout.coupon_validate_fragment, null, false, component);
  }

  public static CouponValidateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponValidateFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the framework which binding to build for this view; the result is cast
    // back to this type.
    return (CouponValidateFragmentBinding)bind(component, view, R.layout.coupon_validate_fragment);
  }
}
