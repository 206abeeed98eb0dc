/*
 * Holds typed references to the refund application screen's views. The constructor receives them
 * already found and keeps them as final fields that callers read directly, such as etPhone or
 * tvSubmit. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.apply_refund_fragment, and bind wraps a view that is already inflated. The overloads
 * without a component argument supply DataBindingUtil's default one.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * Binding for R.layout.apply_refund_fragment: one field per view id the screen reads.
 */
public abstract class ApplyRefundFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvRefundAmount;

  @NonNull
  public final android.widget.TextView tvStorePhone;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.TextView tvApplyType;

  @NonNull
  public final android.widget.TextView tvRefundType;

  /**
   * A RecyclerView, so the screen supplies its adapter and layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView picRecycle;

  @NonNull
  public final android.widget.TextView tvSubmit;

  @NonNull
  public final android.widget.EditText etSupplementContent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutApplyReason;

  @NonNull
  public final android.widget.TextView tvApplyReason;

  @NonNull
  public final android.widget.TextView tvStoreService;

  @NonNull
  public final android.widget.TextView tvPlatformService;

  /**
   * Views arrive in field order, and the subclass passes them from its bindings array in that same
   * order, so reordering either list alone links the wrong views.
   */
  protected ApplyRefundFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvRefundAmount,
      android.widget.TextView tvStorePhone,
      android.widget.EditText etPhone,
      android.widget.TextView tvApplyType,
      android.widget.TextView tvRefundType,
      androidx.recyclerview.widget.RecyclerView picRecycle,
      android.widget.TextView tvSubmit,
      android.widget.EditText etSupplementContent,
      androidx.constraintlayout.widget.ConstraintLayout layoutApplyReason,
      android.widget.TextView tvApplyReason,
      android.widget.TextView tvStoreService,
      android.widget.TextView tvPlatformService) {
    // _localFieldCount tells the base how many observable fields to track; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRefundAmount = tvRefundAmount;
    this.tvStorePhone = tvStorePhone;
    this.etPhone = etPhone;
    this.tvApplyType = tvApplyType;
    this.tvRefundType = tvRefundType;
    this.picRecycle = picRecycle;
    this.tvSubmit = tvSubmit;
    this.etSupplementContent = etSupplementContent;
    this.layoutApplyReason = layoutApplyReason;
    this.tvApplyReason = tvApplyReason;
    this.tvStoreService = tvStoreService;
    this.tvPlatformService = tvPlatformService;
  }

  @NonNull
  public static ApplyRefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplyRefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This form takes the component explicitly; root supplies layout params and is attached to
    // only when attachToRoot is true.
    return ViewDataBinding.<ApplyRefundFragmentBinding>inflateInternal(inflater, R.layout.apply_refund_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ApplyRefundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplyRefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ApplyRefundFragmentBinding>inflateInternal(inflater, R.layout.apply_refund_fragment, null, false, component);
  }

  public static ApplyRefundFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplyRefundFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view as this layout and casts the result to this type.
    return (ApplyRefundFragmentBinding)bind(component, view, R.layout.apply_refund_fragment);
  }
}
