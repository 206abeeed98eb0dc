/*
 * Holds handles to the five views of the merchant_detail_fragment_zh layout, four of them
 * app-specific store layout classes under a CoordinatorLayout root. Its inflate and bind entry
 * points pass the layout id to ViewDataBinding, which builds the concrete binding. Overloads
 * without a component use DataBindingUtil's default component.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.chaos.superapp.home.view.store.StoreCarLayout;
import com.chaos.superapp.home.view.store.StoreContentLayout;
import com.chaos.superapp.home.view.store.StoreDiscountLayout;
import com.chaos.superapp.home.view.store.StoreTitleLayout;

public abstract class MerchantDetailFragmentZhBinding extends ViewDataBinding {
  /**
   * The concrete binding fills this from slot 0, so it is the layout's root.
   */
  @NonNull
  public final CoordinatorLayout clMain;

  @NonNull
  public final StoreCarLayout layoutCar;

  @NonNull
  public final StoreDiscountLayout layoutDiscount;

  @NonNull
  public final StoreContentLayout layoutMain;

  @NonNull
  public final StoreTitleLayout layoutTitle;

  /**
   * Views arrive in field-name order, and a subclass must pass them in that same order.
   */
  protected MerchantDetailFragmentZhBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout clMain, StoreCarLayout layoutCar,
      StoreDiscountLayout layoutDiscount, StoreContentLayout layoutMain,
      StoreTitleLayout layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.layoutCar = layoutCar;
    this.layoutDiscount = layoutDiscount;
    this.layoutMain = layoutMain;
    this.layoutTitle = layoutTitle;
  }

  @NonNull
  public static MerchantDetailFragmentZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MerchantDetailFragmentZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, is the parent that the inflated
    // view is added to.
    return ViewDataBinding.<MerchantDetailFragmentZhBinding>inflateInternal(inflater, R.layout.merchant_detail_fragment_zh, root, attachToRoot, component);
  }

  @NonNull
  public static MerchantDetailFragmentZhBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params on the XML root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MerchantDetailFragmentZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MerchantDetailFragmentZhBinding>inflateInternal(inflater, R.layout.merchant_detail_fragment_zh, null, false, component);
  }

  public static MerchantDetailFragmentZhBinding bind(@NonNull View view) {
    // For a view tree already inflated from merchant_detail_fragment_zh.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MerchantDetailFragmentZhBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the concrete binding for this layout id over view; the result is cast
    // to this abstract type.
    return (MerchantDetailFragmentZhBinding)bind(component, view, R.layout.merchant_detail_fragment_zh);
  }
}
