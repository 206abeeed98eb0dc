/*
 * Gives typed, final references to the five id-carrying views of the fragment_packet_record_list
 * layout: a SmartRefreshLayout, a RecyclerView and three TextViews. The static inflate overloads
 * reach ViewDataBinding.inflateInternal with that layout id and the bind overloads reach
 * ViewDataBinding.bind, returning FragmentPacketRecordListBindingImpl, which sets every field
 * through the protected constructor. Overloads with no component argument use
 * DataBindingUtil.getDefaultComponent(). The binding sets no adapter, refresh listener or text;
 * callers wire these views themselves.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_coolcash.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPacketRecordListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout recordRefresh;

  @NonNull
  public final RecyclerView rvPacketRecord;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSelectYear;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive already cast; their order is fixed and must match the casts in
   * FragmentPacketRecordListBindingImpl, not the slot numbers it assigns.
   */
  protected FragmentPacketRecordListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout recordRefresh, RecyclerView rvPacketRecord,
      TextView tvMoney, TextView tvSelectYear, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordRefresh = recordRefresh;
    this.rvPacketRecord = rvPacketRecord;
    this.tvMoney = tvMoney;
    this.tvSelectYear = tvSelectYear;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root still supplies layout parameters to the inflated top view; with
   * a null root they stay unset.
   */
  @NonNull
  public static FragmentPacketRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentPacketRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unchecked warnings are suppressed because the result type comes only from the type argument,
    // not from checking the layout id.
    return ViewDataBinding.<FragmentPacketRecordListBinding>inflateInternal(inflater, R.layout.fragment_packet_record_list, root, attachToRoot, component);
  }

  /**
   * Equivalent to a null root with attachToRoot false; adding the returned root to a parent is the
   * caller's job.
   */
  @NonNull
  public static FragmentPacketRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentPacketRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPacketRecordListBinding>inflateInternal(inflater, R.layout.fragment_packet_record_list, null, false, component);
  }

  /**
   * Binds to an already inflated view, which is expected to come from fragment_packet_record_list
   * because that layout id is what the base bind receives.
   */
  public static FragmentPacketRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentPacketRecordListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPacketRecordListBinding)bind(component, view, R.layout.fragment_packet_record_list);
  }
}
