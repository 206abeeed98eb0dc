/*
 * Declares typed handles to the six views of fragment_packet_message and the static factories that
 * create its binding. The inflate overloads differ only in the parent, the attach flag and the
 * component they pass to inflateInternal, and bind adopts a tree that already exists. The concrete
 * subclass supplies the views once through the protected constructor; afterwards the fields are
 * final and stay the same for the life of the binding.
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
 * Exposes the views of fragment_packet_message.
 */
public abstract class FragmentPacketMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backIv;

  /**
   * A CheckBox, so its checked state belongs to the widget itself. This binding never reads or
   * sets it.
   */
  @NonNull
  public final android.widget.CheckBox check;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout packetMsgRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPacketMsg;

  @NonNull
  public final android.widget.TextView tvSelectStatus;

  @NonNull
  public final android.widget.TextView tvSelectYear;

  /**
   * Called only by a subclass that has already found these views in the inflated layout.
   * _localFieldCount is the number of observable fields the base should watch.
   */
  protected FragmentPacketMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backIv,
      android.widget.CheckBox check,
      com.scwang.smartrefresh.layout.SmartRefreshLayout packetMsgRefresh,
      androidx.recyclerview.widget.RecyclerView rvPacketMsg,
      android.widget.TextView tvSelectStatus,
      android.widget.TextView tvSelectYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.check = check;
    this.packetMsgRefresh = packetMsgRefresh;
    this.rvPacketMsg = rvPacketMsg;
    this.tvSelectStatus = tvSelectStatus;
    this.tvSelectYear = tvSelectYear;
  }

  @NonNull
  public static FragmentPacketMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPacketMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: true adds the view to root, false only borrows
    // root's layout parameters.
    return ViewDataBinding.<FragmentPacketMessageBinding>inflateInternal(inflater, R.layout.fragment_packet_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPacketMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned view is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPacketMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false flag: the view is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<FragmentPacketMessageBinding>inflateInternal(inflater, R.layout.fragment_packet_message, null, false, component);
  }

  public static FragmentPacketMessageBinding bind(@NonNull View view) {
    // Wraps an existing fragment_packet_message view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPacketMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which concrete binding is built, and the cast relies on the view being
    // that layout's root.
    return (FragmentPacketMessageBinding)bind(component, view, R.layout.fragment_packet_message);
  }
}
