/*
 * Binding for the fragment_binding_merchant_result layout. It exposes one TextView,
 * gotoMerchantService, as a final field. inflate builds the tree and its binding together via
 * ViewDataBinding.inflateInternal, and bind attaches to a tree already inflated. Component-less
 * overloads forward with DataBindingUtil.getDefaultComponent().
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
 * Exposes the views of fragment_binding_merchant_result.
 */
public abstract class FragmentBindingMerchantResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView gotoMerchantService;

  /**
   * Receives the single TextView from the subclass. The field count goes to ViewDataBinding.
   */
  protected FragmentBindingMerchantResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView gotoMerchantService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotoMerchantService = gotoMerchantService;
  }

  @NonNull
  public static FragmentBindingMerchantResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingMerchantResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_binding_merchant_result selects both the XML and the binding class the
    // mapper returns.
    return ViewDataBinding.<FragmentBindingMerchantResultBinding>inflateInternal(inflater, R.layout.fragment_binding_merchant_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindingMerchantResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingMerchantResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent, so the caller decides where to attach the root.
    return ViewDataBinding.<FragmentBindingMerchantResultBinding>inflateInternal(inflater, R.layout.fragment_binding_merchant_result, null, false, component);
  }

  public static FragmentBindingMerchantResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindingMerchantResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of this layout; the cast assumes the mapper built this type.
    return (FragmentBindingMerchantResultBinding)bind(component, view, R.layout.fragment_binding_merchant_result);
  }
}
