/*
 * Exposes three views of fragment_receiver_list: a RecyclerView, a SearchView and a TextView.
 * Static methods create or attach the layout: the inflate overloads build a new tree, and bind
 * wraps one that already exists. Each overload without a component argument fills in
 * DataBindingUtil's default component and delegates to its deprecated twin, which calls
 * ViewDataBinding.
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
 * Exposes the views of fragment_receiver_list.
 */
public abstract class FragmentReceiverListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView receiverListRecyclerview;

  @NonNull
  public final androidx.appcompat.widget.SearchView receiverListSearchView;

  @NonNull
  public final android.widget.TextView tvAdd;

  /**
   * The subclass supplies the views in parameter order, and each is assigned once to a final
   * field.
   */
  protected FragmentReceiverListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView receiverListRecyclerview,
      androidx.appcompat.widget.SearchView receiverListSearchView,
      android.widget.TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receiverListRecyclerview = receiverListRecyclerview;
    this.receiverListSearchView = receiverListSearchView;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static FragmentReceiverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only shapes the layout parameters of the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_receiver_list and returns the binding made for
    // it.
    return ViewDataBinding.<FragmentReceiverListBinding>inflateInternal(inflater, R.layout.fragment_receiver_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiverListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent pairs with false, since there is nothing to attach to.
    return ViewDataBinding.<FragmentReceiverListBinding>inflateInternal(inflater, R.layout.fragment_receiver_list, null, false, component);
  }

  public static FragmentReceiverListBinding bind(@NonNull View view) {
    // The view should be the root of a fragment_receiver_list tree that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiverListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds the matching binding, then casts it to this type.
    return (FragmentReceiverListBinding)bind(component, view, R.layout.fragment_receiver_list);
  }
}
