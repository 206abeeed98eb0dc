/*
 * Gives typed, non-null access to the two views of item_bank, an ImageView and a TextView. Every
 * static factory resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_bank. Those without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
 * Exposes the views of item_bank.
 */
public abstract class ItemBankBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView listItemIcon;

  @NonNull
  public final android.widget.TextView listItemTitle;

  /**
   * The views arrive already cast by ItemBankBindingImpl and are stored once; _localFieldCount
   * passes straight to ViewDataBinding.
   */
  protected ItemBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView listItemIcon,
      android.widget.TextView listItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemIcon = listItemIcon;
    this.listItemTitle = listItemTitle;
  }

  /**
   * attachToRoot true adds the item to root. False keeps it detached, and root then only lends
   * layout params.
   */
  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBankBinding>inflateInternal(inflater, R.layout.item_bank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBankBinding>inflateInternal(inflater, R.layout.item_bank, null, false, component);
  }

  /**
   * For a view inflated from item_bank; the ViewDataBinding.bind result is cast to
   * ItemBankBinding.
   */
  public static ItemBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBankBinding)bind(component, view, R.layout.item_bank);
  }
}
