/*
 * Gives typed access to the single RecyclerView in the fragment_limit_money layout, plus the
 * static entry points that produce the binding. Every inflate and bind overload reaches
 * ViewDataBinding with R.layout.fragment_limit_money, so the library builds the binding class that
 * matches this layout. The overloads without a component argument pass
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
 * Exposes the views of fragment_limit_money.
 */
public abstract class FragmentLimitMoneyBinding extends ViewDataBinding {
  /**
   * Set once, from the constructor argument, and never reassigned.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView limitListRecyclerview;

  /**
   * Passes the local field count on to ViewDataBinding without changing it.
   */
  protected FragmentLimitMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView limitListRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.limitListRecyclerview = limitListRecyclerview;
  }

  /**
   * Adds the inflated root to root only when attachToRoot is true; root still provides layout
   * params when it is false.
   */
  @NonNull
  public static FragmentLimitMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload delegates here, with the layout id fixed.
   */
  @NonNull
  @Deprecated
  public static FragmentLimitMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLimitMoneyBinding>inflateInternal(inflater, R.layout.fragment_limit_money, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the result and the root's XML layout
   * params are dropped.
   */
  @NonNull
  public static FragmentLimitMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and no attaching, like the one-argument overload.
   */
  @NonNull
  @Deprecated
  public static FragmentLimitMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLimitMoneyBinding>inflateInternal(inflater, R.layout.fragment_limit_money, null, false, component);
  }

  /**
   * Binds to a view tree that is already inflated.
   */
  public static FragmentLimitMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result for the fixed layout id to this type.
   */
  @Deprecated
  public static FragmentLimitMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLimitMoneyBinding)bind(component, view, R.layout.fragment_limit_money);
  }
}
