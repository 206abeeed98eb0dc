/*
 * Gives typed access to the RecyclerView and the shadow View of the coupon_choose_fragment layout.
 * The inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and bind
 * wraps a view that is already inflated. The non-deprecated overloads forward with
 * DataBindingUtil.getDefaultComponent(), and CouponChooseFragmentBindingImpl supplies the two
 * views.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;

public abstract class CouponChooseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewShadow;

  /**
   * The views are assigned by position, so the subclass must pass the recycler first and the
   * shadow second.
   */
  protected CouponChooseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.viewShadow = viewShadow;
  }

  @NonNull
  public static CouponChooseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponChooseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponChooseFragmentBinding>inflateInternal(inflater, R.layout.coupon_choose_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CouponChooseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached and without a parent's layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponChooseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponChooseFragmentBinding>inflateInternal(inflater, R.layout.coupon_choose_fragment, null, false, component);
  }

  /**
   * The view must be the root of a coupon_choose_fragment layout.
   */
  public static CouponChooseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponChooseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast back to this type.
    return (CouponChooseFragmentBinding)bind(component, view, R.layout.coupon_choose_fragment);
  }
}
