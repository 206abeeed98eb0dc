/*
 * Declares the data-binding type for item_order_notice_layout: three public view fields set by the
 * protected constructor, plus static inflate and bind factories that go through ViewDataBinding.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads that take one, and those do the actual inflating or binding.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public abstract class ItemOrderNoticeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOrderNotice;

  @NonNull
  public final ImageView notice;

  @NonNull
  public final TextView tvOrderNotice;

  /**
   * A subclass calls this with the views it found. _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected ItemOrderNoticeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOrderNotice, ImageView notice, TextView tvOrderNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOrderNotice = clOrderNotice;
    this.notice = notice;
    this.tvOrderNotice = tvOrderNotice;
  }

  @NonNull
  public static ItemOrderNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns the binding for its root. root and
    // attachToRoot are passed through unchanged.
    return ViewDataBinding.<ItemOrderNoticeLayoutBinding>inflateInternal(inflater, R.layout.item_order_notice_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderNoticeLayoutBinding>inflateInternal(inflater, R.layout.item_order_notice_layout, null, false, component);
  }

  public static ItemOrderNoticeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderNoticeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding registered for this layout ID against view, and the
    // result is cast to this type.
    return (ItemOrderNoticeLayoutBinding)bind(component, view, R.layout.item_order_notice_layout);
  }
}
