/*
 * Gives typed access to the two RecyclerViews of the fragment_transfer_limit layout and provides
 * static ways to create that access. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_transfer_limit, and every bind overload
 * ends in ViewDataBinding.bind. The caller gets an instance of a concrete subclass whose
 * constructor fills the final view fields once.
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
 * Exposes the views of fragment_transfer_limit.
 */
public abstract class FragmentTransferLimitBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPayer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReceiver;

  /**
   * Subclasses call this with the views they found in the inflated tree. _localFieldCount tells
   * ViewDataBinding how many observable fields the layout tracks.
   */
  protected FragmentTransferLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvPayer,
      androidx.recyclerview.widget.RecyclerView rvReceiver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPayer = rvPayer;
    this.rvReceiver = rvReceiver;
  }

  @NonNull
  public static FragmentTransferLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() on, so the result depends on whatever default
    // component the app registered, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransferLimitBinding>inflateInternal(inflater, R.layout.fragment_transfer_limit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransferLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTransferLimitBinding>inflateInternal(inflater, R.layout.fragment_transfer_limit, null, false, component);
  }

  public static FragmentTransferLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the layout id R.layout.fragment_transfer_limit. The cast
    // assumes that view is the root of that layout.
    return (FragmentTransferLimitBinding)bind(component, view, R.layout.fragment_transfer_limit);
  }
}
