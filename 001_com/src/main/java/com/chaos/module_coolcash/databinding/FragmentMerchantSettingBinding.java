/*
 * Exposes the merchant setting layout's single RecyclerView and provides inflate and bind entry
 * points for R.layout.fragment_merchant_setting. Overloads without a component add
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_coolcash.R;

public abstract class FragmentMerchantSettingBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentMerchantSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentMerchantSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMerchantSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMerchantSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it, cast to this
    // class.
    return ViewDataBinding.<FragmentMerchantSettingBinding>inflateInternal(inflater, R.layout.fragment_merchant_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMerchantSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMerchantSettingBinding>inflateInternal(inflater, R.layout.fragment_merchant_setting, null, false, component);
  }

  public static FragmentMerchantSettingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMerchantSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only for a view inflated from fragment_merchant_setting, since the layout id chooses
    // the binding class behind the cast.
    return (FragmentMerchantSettingBinding)bind(component, view, R.layout.fragment_merchant_setting);
  }
}
