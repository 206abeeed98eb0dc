/*
 * Exposes four views of the refund_detail_fragment layout as final fields and offers static ways
 * to obtain a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.refund_detail_fragment, and bind wraps an already inflated root. In both cases the
 * concrete subclass finds the views and hands them to the protected constructor.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

/**
 * Binding of refund_detail_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class RefundDetailFragmentBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 of the subclass's bindings array, the view with id refund_recycler_view.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView refundRecyclerView;

  @NonNull
  public final android.widget.TextView statusTv;

  @NonNull
  public final android.view.View gapLine;

  @NonNull
  public final android.widget.ImageView statusTagIv;

  /**
   * Parameter order must match the subclass's casts of its bindings array; that subclass passes 0
   * as _localFieldCount since it observes no fields.
   */
  protected RefundDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView refundRecyclerView,
      android.widget.TextView statusTv,
      android.view.View gapLine,
      android.widget.ImageView statusTagIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusTagIv = statusTagIv;
    this.refundRecyclerView = refundRecyclerView;
    this.statusTv = statusTv;
    this.gapLine = gapLine;
  }

  @NonNull
  public static RefundDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefundDetailFragmentBinding>inflateInternal(inflater, R.layout.refund_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RefundDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params on the layout's top view are not resolved against any
    // container.
    return ViewDataBinding.<RefundDetailFragmentBinding>inflateInternal(inflater, R.layout.refund_detail_fragment, null, false, component);
  }

  public static RefundDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RefundDetailFragmentBinding)bind(component, view, R.layout.refund_detail_fragment);
  }
}
