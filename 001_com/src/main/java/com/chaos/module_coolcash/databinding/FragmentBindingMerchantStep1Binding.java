/*
 * Typed view access for the fragment_binding_merchant_step_1 layout, with merchantIdEt as an
 * EditText and nextTv as a TextView. The inflate overloads create the tree and binding in one call
 * via ViewDataBinding.inflateInternal, and bind wraps an existing tree. Each overload without a
 * component argument delegates with DataBindingUtil.getDefaultComponent().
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
 * Exposes the views of fragment_binding_merchant_step_1.
 */
public abstract class FragmentBindingMerchantStep1Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText merchantIdEt;

  @NonNull
  public final android.widget.TextView nextTv;

  /**
   * Stores the EditText and TextView that the subclass located. The field count is passed up for
   * observer bookkeeping.
   */
  protected FragmentBindingMerchantStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText merchantIdEt,
      android.widget.TextView nextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.merchantIdEt = merchantIdEt;
    this.nextTv = nextTv;
  }

  @NonNull
  public static FragmentBindingMerchantStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the tree joins root right away, and root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingMerchantStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines both the XML inflated and the binding class produced.
    return ViewDataBinding.<FragmentBindingMerchantStep1Binding>inflateInternal(inflater, R.layout.fragment_binding_merchant_step_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindingMerchantStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingMerchantStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back with no parent and must be attached by the caller.
    return ViewDataBinding.<FragmentBindingMerchantStep1Binding>inflateInternal(inflater, R.layout.fragment_binding_merchant_step_1, null, false, component);
  }

  public static FragmentBindingMerchantStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindingMerchantStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_binding_merchant_step_1 tree.
    return (FragmentBindingMerchantStep1Binding)bind(component, view, R.layout.fragment_binding_merchant_step_1);
  }
}
