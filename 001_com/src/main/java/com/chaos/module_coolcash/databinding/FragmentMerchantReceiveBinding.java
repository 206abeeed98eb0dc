/*
 * Typed handle on fragment_merchant_receive that exposes six views: a ConstraintLayout, a
 * ToggleButton and four TextViews named for USD and KHR balance and count. A subclass supplies the
 * views. The static inflate and bind overloads create or attach a binding for this layout id, and
 * they use DataBindingUtil's default component when none is given.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Exposes the views of fragment_merchant_receive.
 */
public abstract class FragmentMerchantReceiveBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and declared non-null.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout recordLayout;

  @NonNull
  public final android.widget.ToggleButton switchTb;

  @NonNull
  public final android.widget.TextView balanceUsd;

  @NonNull
  public final android.widget.TextView countUsd;

  @NonNull
  public final android.widget.TextView balanceKhr;

  @NonNull
  public final android.widget.TextView countKhr;

  /**
   * Parameters are stored by name, so a subclass must pass recordLayout, switchTb, balanceUsd,
   * countUsd, balanceKhr and countKhr in this order. Swapping two TextViews would compile and put
   * each value on the other's field.
   */
  protected FragmentMerchantReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout recordLayout,
      android.widget.ToggleButton switchTb,
      android.widget.TextView balanceUsd,
      android.widget.TextView countUsd,
      android.widget.TextView balanceKhr,
      android.widget.TextView countKhr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordLayout = recordLayout;
    this.switchTb = switchTb;
    this.balanceUsd = balanceUsd;
    this.countUsd = countUsd;
    this.balanceKhr = balanceKhr;
    this.countKhr = countKhr;
  }

  @NonNull
  public static FragmentMerchantReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When given, root provides layout parameters, and if attachToRoot is true it takes the inflated
   * tree as a child.
   */
  @NonNull
  @Deprecated
  public static FragmentMerchantReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMerchantReceiveBinding>inflateInternal(inflater, R.layout.fragment_merchant_receive, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMerchantReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the tree comes back detached.
   */
  @NonNull
  @Deprecated
  public static FragmentMerchantReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMerchantReceiveBinding>inflateInternal(inflater, R.layout.fragment_merchant_receive, null, false, component);
  }

  public static FragmentMerchantReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout, and the result is cast to this type.
   */
  @Deprecated
  public static FragmentMerchantReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMerchantReceiveBinding)bind(component, view, R.layout.fragment_merchant_receive);
  }
}
