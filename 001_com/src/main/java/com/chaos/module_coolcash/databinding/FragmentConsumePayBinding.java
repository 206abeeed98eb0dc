/*
 * Binds the fragment_consume_pay layout, which exposes no views beyond the root, so the class adds
 * no fields and only forwards the constructor arguments to ViewDataBinding. The inflate overloads
 * all reach ViewDataBinding.inflateInternal with R.layout.fragment_consume_pay, and bind wraps a
 * view that is already inflated; overloads without a component use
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
 * Exposes the views of fragment_consume_pay.
 */
public abstract class FragmentConsumePayBinding extends ViewDataBinding {

  /**
   * There are no view parameters, so the root view returned by getRoot() is the only view this
   * binding gives access to.
   */
  protected FragmentConsumePayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters; with true the inflated
   * view is also added to it.
   */
  @NonNull
  public static FragmentConsumePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsumePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsumePayBinding>inflateInternal(inflater, R.layout.fragment_consume_pay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static FragmentConsumePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsumePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConsumePayBinding>inflateInternal(inflater, R.layout.fragment_consume_pay, null, false, component);
  }

  public static FragmentConsumePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsumePayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class through the data binding mapper, and the cast
    // assumes the view came from fragment_consume_pay.
    return (FragmentConsumePayBinding)bind(component, view, R.layout.fragment_consume_pay);
  }
}
