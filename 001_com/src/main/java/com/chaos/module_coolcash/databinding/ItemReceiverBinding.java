/*
 * Gives typed, non-null access to three TextViews of item_receiver. Every static factory finishes
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_receiver. The
 * overloads that take no component supply DataBindingUtil.getDefaultComponent().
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
 * Exposes the views of item_receiver.
 */
public abstract class ItemReceiverBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvEdit;

  @NonNull
  public final android.widget.TextView tvMobile;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Stores the three views passed by ItemReceiverBindingImpl in the order tvEdit, tvMobile,
   * tvName, matching bindings[1] to bindings[3].
   */
  protected ItemReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvEdit,
      android.widget.TextView tvMobile,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEdit = tvEdit;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  /**
   * attachToRoot true adds the inflated item to root. False leaves it detached, and a non-null
   * root then supplies only layout params.
   */
  @NonNull
  public static ItemReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReceiverBinding>inflateInternal(inflater, R.layout.item_receiver, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReceiverBinding>inflateInternal(inflater, R.layout.item_receiver, null, false, component);
  }

  /**
   * For a view inflated from item_receiver; the ViewDataBinding.bind result is cast to
   * ItemReceiverBinding.
   */
  public static ItemReceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiverBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReceiverBinding)bind(component, view, R.layout.item_receiver);
  }
}
