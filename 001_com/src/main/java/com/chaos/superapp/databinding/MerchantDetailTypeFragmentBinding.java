/*
 * Gives screen code a typed handle on the merchant_detail_type_fragment layout, which exposes no
 * views of its own through fields. Every inflate overload ends in inflateInternal with this
 * layout's resource id. Both bind overloads attach to a view tree that was already inflated. The
 * overloads without a component argument fill in DataBindingUtil's default component.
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

/**
 * Binding of merchant_detail_type_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class MerchantDetailTypeFragmentBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; the implementation passes 0 local fields because nothing in this
   * layout is observed.
   */
  protected MerchantDetailTypeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MerchantDetailTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MerchantDetailTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MerchantDetailTypeFragmentBinding>inflateInternal(inflater, R.layout.merchant_detail_type_fragment, root, attachToRoot, component);
  }

  /**
   * With no parent and attachToRoot false, the XML's layout_ attributes on the root have no parent
   * to build LayoutParams from, so the caller attaches the returned root itself.
   */
  @NonNull
  public static MerchantDetailTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MerchantDetailTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MerchantDetailTypeFragmentBinding>inflateInternal(inflater, R.layout.merchant_detail_type_fragment, null, false, component);
  }

  /**
   * Wraps a view inflated from this layout without inflating again; the cast in the two-argument
   * form assumes the view came from merchant_detail_type_fragment.
   */
  public static MerchantDetailTypeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MerchantDetailTypeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MerchantDetailTypeFragmentBinding)bind(component, view, R.layout.merchant_detail_type_fragment);
  }
}
