/*
 * Declares the view fields of the item_order_transit_notice_layout layout as a data-binding type
 * and supplies the static ways to create it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Every bind overload ends in
 * ViewDataBinding.bind. Where no component is given, DataBindingUtil's default component is filled
 * in. The instance that comes back is a concrete subclass, cast to this abstract type. Its three
 * final view fields are set once through the protected constructor by that subclass.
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

public abstract class ItemOrderTransitNoticeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTransitNotice;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvOrderNotice;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the subclass passes 0.
   */
  protected ItemOrderTransitNoticeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTransitNotice, ImageView close,
      TextView tvOrderNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTransitNotice = clTransitNotice;
    this.close = close;
    this.tvOrderNotice = tvOrderNotice;
  }

  @NonNull
  public static ItemOrderTransitNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, attachToRoot is handled inside inflateInternal, so the view
    // is added to root there when the flag is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderTransitNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderTransitNoticeLayoutBinding>inflateInternal(inflater, R.layout.item_order_transit_notice_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderTransitNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderTransitNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemOrderTransitNoticeLayoutBinding>inflateInternal(inflater, R.layout.item_order_transit_notice_layout, null, false, component);
  }

  @NonNull
  public static ItemOrderTransitNoticeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderTransitNoticeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from this layout, since bind resolves the
    // binding by the layout id.
    return (ItemOrderTransitNoticeLayoutBinding)bind(component, view, R.layout.item_order_transit_notice_layout);
  }
}
