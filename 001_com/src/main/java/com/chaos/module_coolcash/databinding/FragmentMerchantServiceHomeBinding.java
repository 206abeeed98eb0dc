/*
 * Typed handle on fragment_merchant_service_home that exposes two RecyclerViews, a LinearLayout
 * and a TextView. A subclass supplies the views through the constructor. The static inflate and
 * bind overloads create or attach a binding for this layout id, and the overloads without a
 * component argument pass DataBindingUtil's default one.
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
 * Exposes the views of fragment_merchant_service_home.
 */
public abstract class FragmentMerchantServiceHomeBinding extends ViewDataBinding {
  /**
   * Each view field is final and declared non-null, and the constructor sets it once.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView accountRv;

  @NonNull
  public final android.widget.LinearLayout noticeLayout;

  @NonNull
  public final android.widget.TextView noticeTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFunc;

  /**
   * Views are stored by parameter name. Both RecyclerViews share a type, so a subclass that
   * swapped accountRv and rvFunc would still compile.
   */
  protected FragmentMerchantServiceHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView accountRv,
      android.widget.LinearLayout noticeLayout,
      android.widget.TextView noticeTv,
      androidx.recyclerview.widget.RecyclerView rvFunc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRv = accountRv;
    this.noticeLayout = noticeLayout;
    this.noticeTv = noticeTv;
    this.rvFunc = rvFunc;
  }

  @NonNull
  public static FragmentMerchantServiceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When given, root provides layout parameters, and if attachToRoot is true it receives the
   * inflated tree as a child.
   */
  @NonNull
  @Deprecated
  public static FragmentMerchantServiceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMerchantServiceHomeBinding>inflateInternal(inflater, R.layout.fragment_merchant_service_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMerchantServiceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and false, the returned tree is detached.
   */
  @NonNull
  @Deprecated
  public static FragmentMerchantServiceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMerchantServiceHomeBinding>inflateInternal(inflater, R.layout.fragment_merchant_service_home, null, false, component);
  }

  public static FragmentMerchantServiceHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout, and the returned binding is cast to this type.
   */
  @Deprecated
  public static FragmentMerchantServiceHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMerchantServiceHomeBinding)bind(component, view, R.layout.fragment_merchant_service_home);
  }
}
