/*
 * Gives typed access to the search EditText of fragment_receiver_info_select and builds or
 * attaches that layout through static methods. The inflate overloads create a new tree and bind
 * wraps an existing one. Each short overload supplies DataBindingUtil's default component and
 * delegates to a deprecated overload that calls ViewDataBinding.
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
 * Exposes the views of fragment_receiver_info_select.
 */
public abstract class FragmentReceiverInfoSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  /**
   * The subclass finds the EditText during mapping and passes it in; it is stored once.
   */
  protected FragmentReceiverInfoSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
  }

  @NonNull
  public static FragmentReceiverInfoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root provides layout parameters; the tree is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiverInfoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_receiver_info_select through ViewDataBinding and returns the
    // binding typed by the explicit type argument.
    return ViewDataBinding.<FragmentReceiverInfoSelectBinding>inflateInternal(inflater, R.layout.fragment_receiver_info_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiverInfoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the result is a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiverInfoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent pairs with false, since nothing can be attached to.
    return ViewDataBinding.<FragmentReceiverInfoSelectBinding>inflateInternal(inflater, R.layout.fragment_receiver_info_select, null, false, component);
  }

  public static FragmentReceiverInfoSelectBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated fragment_receiver_info_select tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiverInfoSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build, and the cast narrows the result to this type.
    return (FragmentReceiverInfoSelectBinding)bind(component, view, R.layout.fragment_receiver_info_select);
  }
}
