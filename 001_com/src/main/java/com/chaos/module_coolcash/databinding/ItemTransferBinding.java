/*
 * Binding type for item_transfer that declares no view fields, so callers get its views through
 * the root view held by ViewDataBinding. The static factories resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_transfer. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Exposes the views of item_transfer.
 */
public abstract class ItemTransferBinding extends ViewDataBinding {

  /**
   * Only forwards to ViewDataBinding; ItemTransferBindingImpl passes 0 for _localFieldCount.
   */
  protected ItemTransferBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated item to root. False keeps it detached, and root then only
   * provides layout params.
   */
  @NonNull
  public static ItemTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTransferBinding>inflateInternal(inflater, R.layout.item_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTransferBinding>inflateInternal(inflater, R.layout.item_transfer, null, false, component);
  }

  /**
   * For a view inflated from item_transfer; the ViewDataBinding.bind result is cast to
   * ItemTransferBinding.
   */
  public static ItemTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransferBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTransferBinding)bind(component, view, R.layout.item_transfer);
  }
}
