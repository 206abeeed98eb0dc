/*
 * Declares the two text-view fields and the static factories for the item_store_coupon_get_view
 * layout; a concrete subclass supplies the views from the inflated tree. The inflate overloads end
 * in ViewDataBinding.inflateInternal with that layout's ID, and bind ends in ViewDataBinding.bind
 * for the same ID. The shorter overloads pass DataBindingUtil.getDefaultComponent() as the
 * component.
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
import com.noober.background.view.BLTextView;

public abstract class ItemStoreCouponGetViewBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView tvStoreCouponName;

  @NonNull
  public final BLTextView tvStoreCouponTitle;

  /**
   * Forwards the component, root and observed-field count to ViewDataBinding, then stores both
   * views as given, without null checks.
   */
  protected ItemStoreCouponGetViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView tvStoreCouponName, BLTextView tvStoreCouponTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStoreCouponName = tvStoreCouponName;
    this.tvStoreCouponTitle = tvStoreCouponTitle;
  }

  /**
   * root and attachToRoot reach inflateInternal unchanged, so any attach is done during inflation
   * itself.
   */
  @NonNull
  public static ItemStoreCouponGetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreCouponGetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreCouponGetViewBinding>inflateInternal(inflater, R.layout.item_store_coupon_get_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the root to a container.
   */
  @NonNull
  public static ItemStoreCouponGetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreCouponGetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStoreCouponGetViewBinding>inflateInternal(inflater, R.layout.item_store_coupon_get_view, null, false, component);
  }

  /**
   * The view must have been inflated from item_store_coupon_get_view, because the binding returned
   * is chosen by that layout ID before the cast.
   */
  public static ItemStoreCouponGetViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreCouponGetViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemStoreCouponGetViewBinding)bind(component, view, R.layout.item_store_coupon_get_view);
  }
}
