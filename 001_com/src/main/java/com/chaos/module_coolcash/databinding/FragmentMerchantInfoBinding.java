/*
 * Exposes the three views of the merchant info layout and the static factories that inflate or
 * attach them. The views are a root FrameLayout, a ScrollView and a RecyclerView for merchant
 * details. The inflate overloads converge on inflateInternal with R.layout.fragment_merchant_info,
 * and bind converges on ViewDataBinding.bind with the same id. The constructor only stores the
 * views supplied by the subclass.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_coolcash.R;

public abstract class FragmentMerchantInfoBinding extends ViewDataBinding {
  /**
   * The subclass fills this field from slot 0, which is the layout's root view itself.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  /**
   * Detail list; its adapter and layout manager are not set here and must come from the caller.
   */
  @NonNull
  public final RecyclerView merchantDetailRv;

  @NonNull
  public final ScrollView scrollView;

  protected FragmentMerchantInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutRoot, RecyclerView merchantDetailRv, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.merchantDetailRv = merchantDetailRv;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot chooses between adding the view to root and
    // borrowing only root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMerchantInfoBinding>inflateInternal(inflater, R.layout.fragment_merchant_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMerchantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached view with no parent layout parameters.
    return ViewDataBinding.<FragmentMerchantInfoBinding>inflateInternal(inflater, R.layout.fragment_merchant_info, null, false, component);
  }

  public static FragmentMerchantInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMerchantInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to the abstract type; the lookup uses R.layout.fragment_merchant_info.
    return (FragmentMerchantInfoBinding)bind(component, view, R.layout.fragment_merchant_info);
  }
}
