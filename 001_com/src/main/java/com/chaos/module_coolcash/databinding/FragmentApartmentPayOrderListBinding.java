/*
 * Gives typed access to the one list view, payOrderRv, in fragment_apartment_pay_order_list. Each
 * static inflate or bind method funnels into a ViewDataBinding helper keyed by
 * R.layout.fragment_apartment_pay_order_list. A concrete subclass supplies the list through the
 * protected constructor, and the field then stays fixed.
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
 * Exposes the views of fragment_apartment_pay_order_list.
 */
public abstract class FragmentApartmentPayOrderListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView payOrderRv;

  /**
   * Stores the list the subclass found; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected FragmentApartmentPayOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView payOrderRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payOrderRv = payOrderRv;
  }

  /**
   * Uses the default DataBindingComponent. If attachToRoot is false, root only provides layout
   * parameters, and the caller adds the view.
   */
  @NonNull
  public static FragmentApartmentPayOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApartmentPayOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentApartmentPayOrderListBinding>inflateInternal(inflater, R.layout.fragment_apartment_pay_order_list, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the returned root is placed in a container by the caller.
   */
  @NonNull
  public static FragmentApartmentPayOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApartmentPayOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentApartmentPayOrderListBinding>inflateInternal(inflater, R.layout.fragment_apartment_pay_order_list, null, false, component);
  }

  /**
   * Expects the root of an inflated fragment_apartment_pay_order_list, since the result is cast to
   * this type.
   */
  public static FragmentApartmentPayOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApartmentPayOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentApartmentPayOrderListBinding)bind(component, view, R.layout.fragment_apartment_pay_order_list);
  }
}
