/*
 * Declares the abstract data binding type for the coupon item layout. It holds eight views as
 * final fields that a concrete subclass supplies through the protected constructor. The static
 * inflate and bind factories route through ViewDataBinding with a binding component. The
 * non-deprecated overloads fill that component from DataBindingUtil's default and then delegate to
 * their deprecated counterparts.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;
import com.noober.background.view.BLTextView;

public abstract class ItemWmCouponBinding extends ViewDataBinding {

  /**
   * A ConstraintLayout Guideline used for positioning. It has no content to set.
   */
  @NonNull public final Guideline couponLine;

  @NonNull public final BLTextView tvGroupStockEmpty;

  @NonNull public final TextView tvItemCouponAvailable;

  @NonNull public final TextView tvItemCouponFaceValue;

  @NonNull public final TextView tvItemCouponPeriod;

  @NonNull public final TextView tvItemCouponTitle;

  @NonNull public final TextView tvUsd;

  @NonNull public final View viewAlpha;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The subclass in this
   * module passes zero.
   */
  protected ItemWmCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline couponLine, BLTextView tvGroupStockEmpty, TextView tvItemCouponAvailable,
      TextView tvItemCouponFaceValue, TextView tvItemCouponPeriod, TextView tvItemCouponTitle,
      TextView tvUsd, View viewAlpha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponLine = couponLine;
    this.tvGroupStockEmpty = tvGroupStockEmpty;
    this.tvItemCouponAvailable = tvItemCouponAvailable;
    this.tvItemCouponFaceValue = tvItemCouponFaceValue;
    this.tvItemCouponPeriod = tvItemCouponPeriod;
    this.tvItemCouponTitle = tvItemCouponTitle;
    this.tvUsd = tvUsd;
    this.viewAlpha = viewAlpha;
  }

  @NonNull
  public static ItemWmCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWmCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_wm_coupon and builds the binding for it, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ItemWmCouponBinding>inflateInternal(inflater, R.layout.item_wm_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWmCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWmCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the item is neither attached nor given layout params from
    // a container.
    return ViewDataBinding.<ItemWmCouponBinding>inflateInternal(inflater, R.layout.item_wm_coupon, null, false, component);
  }

  public static ItemWmCouponBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from item_wm_coupon, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWmCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout ID. The cast narrows the result to
    // this type.
    return (ItemWmCouponBinding)bind(component, view, R.layout.item_wm_coupon);
  }
}
