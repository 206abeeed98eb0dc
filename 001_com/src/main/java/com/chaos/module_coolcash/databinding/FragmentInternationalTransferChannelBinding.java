/*
 * Gives typed access to the single RecyclerView in the fragment_international_transfer_channel
 * layout, plus the static factories that produce the binding. Each inflate and bind overload
 * reaches ViewDataBinding with R.layout.fragment_international_transfer_channel, and the library
 * uses that id to build the matching implementation. The overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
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
 * Exposes the views of fragment_international_transfer_channel.
 */
public abstract class FragmentInternationalTransferChannelBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvChannel;

  /**
   * The local field count is forwarded as given; the implementation in this package passes 0.
   */
  protected FragmentInternationalTransferChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChannel = rvChannel;
  }

  /**
   * root provides layout params even when attachToRoot is false; the inflated root is added to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentInternationalTransferChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the overload the three-argument form delegates to, with the layout id fixed.
   */
  @NonNull
  @Deprecated
  public static FragmentInternationalTransferChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInternationalTransferChannelBinding>inflateInternal(inflater, R.layout.fragment_international_transfer_channel, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's XML layout params are dropped and the caller must attach the
   * returned root itself.
   */
  @NonNull
  public static FragmentInternationalTransferChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and no attaching, like the one-argument overload.
   */
  @NonNull
  @Deprecated
  public static FragmentInternationalTransferChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInternationalTransferChannelBinding>inflateInternal(inflater, R.layout.fragment_international_transfer_channel, null, false, component);
  }

  /**
   * Binds to a tree that is already inflated rather than inflating a new one.
   */
  public static FragmentInternationalTransferChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library returns a general binding for the fixed layout id, and it is cast to this type
   * here.
   */
  @Deprecated
  public static FragmentInternationalTransferChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInternationalTransferChannelBinding)bind(component, view, R.layout.fragment_international_transfer_channel);
  }
}
