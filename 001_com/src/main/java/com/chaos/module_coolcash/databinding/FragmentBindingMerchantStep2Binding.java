/*
 * Gives typed access to six views of the fragment_binding_merchant_step_2 layout, one EditText and
 * five TextViews, held as final fields that only the protected constructor sets. An instance comes
 * either from one of the four inflate overloads, each of which ends in
 * ViewDataBinding.inflateInternal with the same layout resource, or from bind on a view that is
 * already inflated. The overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent(), so they act like the component variants called with the
 * default.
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
 * Exposes the views of fragment_binding_merchant_step_2.
 */
public abstract class FragmentBindingMerchantStep2Binding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so it refers to the same view for
   * the life of the binding.
   */
  @NonNull
  public final android.widget.TextView submitTv;

  @NonNull
  public final android.widget.EditText verificationCodeEt;

  @NonNull
  public final android.widget.TextView verificationCodeGet;

  @NonNull
  public final android.widget.TextView merchantIdValue;

  @NonNull
  public final android.widget.TextView merchantNameValue;

  @NonNull
  public final android.widget.TextView bindingPhoneValue;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementing subclass passes 0 because
   * this layout observes no fields.
   */
  protected FragmentBindingMerchantStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView submitTv,
      android.widget.EditText verificationCodeEt,
      android.widget.TextView verificationCodeGet,
      android.widget.TextView merchantIdValue,
      android.widget.TextView merchantNameValue,
      android.widget.TextView bindingPhoneValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitTv = submitTv;
    this.verificationCodeEt = verificationCodeEt;
    this.verificationCodeGet = verificationCodeGet;
    this.merchantIdValue = merchantIdValue;
    this.merchantNameValue = merchantNameValue;
    this.bindingPhoneValue = bindingPhoneValue;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view; with true
   * the inflated view is also added to root.
   */
  @NonNull
  public static FragmentBindingMerchantStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingMerchantStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindingMerchantStep2Binding>inflateInternal(inflater, R.layout.fragment_binding_merchant_step_2, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root view gets no layout parameters
   * from a container until one adds it.
   */
  @NonNull
  public static FragmentBindingMerchantStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingMerchantStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBindingMerchantStep2Binding>inflateInternal(inflater, R.layout.fragment_binding_merchant_step_2, null, false, component);
  }

  public static FragmentBindingMerchantStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindingMerchantStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout resource id tells the data binding mapper which binding class to build, and the
    // cast assumes the view was inflated from this layout.
    return (FragmentBindingMerchantStep2Binding)bind(component, view, R.layout.fragment_binding_merchant_step_2);
  }
}
