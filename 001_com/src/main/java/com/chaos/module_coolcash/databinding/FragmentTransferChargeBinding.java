/*
 * Exposes the single RecyclerView of fragment_transfer_charge and provides static factories for
 * it. The inflate overloads reach ViewDataBinding.inflateInternal with this layout id, either
 * directly or through a delegating overload. The bind overloads return the binding for a view
 * already inflated from this layout. The subclass supplies the view through the protected
 * constructor.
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
 * Exposes the views of fragment_transfer_charge.
 */
public abstract class FragmentTransferChargeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCharge;

  protected FragmentTransferChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvCharge) {
    // The shown subclass passes 0 for _localFieldCount, so the base class tracks no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCharge = rvCharge;
  }

  @NonNull
  public static FragmentTransferChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot false, the parent only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the null-parent overload, which differ only in parent and
    // attach flag.
    return ViewDataBinding.<FragmentTransferChargeBinding>inflateInternal(inflater, R.layout.fragment_transfer_charge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransferChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated view detached, so the caller sets its layout params when
    // adding it.
    return ViewDataBinding.<FragmentTransferChargeBinding>inflateInternal(inflater, R.layout.fragment_transfer_charge, null, false, component);
  }

  public static FragmentTransferChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to the base bind makes the cast to FragmentTransferChargeBinding hold.
    return (FragmentTransferChargeBinding)bind(component, view, R.layout.fragment_transfer_charge);
  }
}
