/*
 * Represents fragment_receiver_search with no view fields, only the root held by ViewDataBinding.
 * Its static methods create the layout with the inflate overloads or attach to an existing tree
 * with bind. Each short overload supplies DataBindingUtil's default component and delegates to a
 * deprecated overload that calls ViewDataBinding.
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
 * Exposes the views of fragment_receiver_search.
 */
public abstract class FragmentReceiverSearchBinding extends ViewDataBinding {

  /**
   * Takes no views beyond the root, which the superclass keeps.
   */
  protected FragmentReceiverSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentReceiverSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lends layout parameters and receives the tree only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiverSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_receiver_search and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<FragmentReceiverSearchBinding>inflateInternal(inflater, R.layout.fragment_receiver_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiverSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the tree detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiverSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false go together because there is no parent to attach to.
    return ViewDataBinding.<FragmentReceiverSearchBinding>inflateInternal(inflater, R.layout.fragment_receiver_search, null, false, component);
  }

  public static FragmentReceiverSearchBinding bind(@NonNull View view) {
    // Expects the root of an existing fragment_receiver_search tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiverSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding to build, and the cast narrows the result to this type.
    return (FragmentReceiverSearchBinding)bind(component, view, R.layout.fragment_receiver_search);
  }
}
