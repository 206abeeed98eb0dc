/*
 * Gives typed access to a RecyclerView and a SmartRefreshLayout in the order_refund_common_detail
 * layout, and routes every inflate and bind overload into the data binding library. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated overload that takes one. That overload passes the layout id to inflateInternal or to
 * ViewDataBinding.bind. The subclass that follows fills both fields through the protected
 * constructor.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_common_business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class OrderRefundCommonDetailBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView listCv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the two views a subclass has already found; _localFieldCount is handed to
   * ViewDataBinding unchanged, and the subclass shown passes 0 because it observes no fields.
   */
  protected OrderRefundCommonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listCv, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listCv = listCv;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static OrderRefundCommonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is not recommended for use.
   * @deprecated Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static OrderRefundCommonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, and with false root only
    // supplies layout parameters, following LayoutInflater's rules.
    return ViewDataBinding.<OrderRefundCommonDetailBinding>inflateInternal(inflater, R.layout.order_refund_common_detail, root, attachToRoot, component);
  }

  @NonNull
  public static OrderRefundCommonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is not recommended for use.
   * @deprecated Use
   * {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static OrderRefundCommonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached to
    // anything.
    return ViewDataBinding.<OrderRefundCommonDetailBinding>inflateInternal(inflater, R.layout.order_refund_common_detail, null, false, component);
  }

  @NonNull
  public static OrderRefundCommonDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is not recommended for use.
   * @deprecated Use
   * {@link #bind(View)} instead.
   */
  @Deprecated
  public static OrderRefundCommonDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an order_refund_common_detail
    // layout for the cast to hold.
    return (OrderRefundCommonDetailBinding)bind(component, view, R.layout.order_refund_common_detail);
  }
}
