/*
 * Gives typed access to eight TextViews in the order_refund_money_goto layout through the data
 * binding library. Every overload that takes no component argument looks up DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one. Those overloads pass
 * R.layout.order_refund_money_goto to inflateInternal when inflating, or to ViewDataBinding.bind
 * when wrapping an existing view. A concrete subclass must find the eight views and pass them
 * through the protected constructor, since this class declares no lookup of its own.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;

public abstract class OrderRefundMoneyGotoBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvCollectChannel;

  @NonNull
  public final TextView tvCollectChannelVa;

  @NonNull
  public final TextView tvCollectName;

  @NonNull
  public final TextView tvCollectNameVa;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvCollectNumVa;

  @NonNull
  public final TextView tvCollectPerson;

  @NonNull
  public final TextView tvHint;

  /**
   * Stores the views a subclass has found, in the order of the parameters. _localFieldCount goes
   * to ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected OrderRefundMoneyGotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCollectChannel, TextView tvCollectChannelVa,
      TextView tvCollectName, TextView tvCollectNameVa, TextView tvCollectNum,
      TextView tvCollectNumVa, TextView tvCollectPerson, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCollectChannel = tvCollectChannel;
    this.tvCollectChannelVa = tvCollectChannelVa;
    this.tvCollectName = tvCollectName;
    this.tvCollectNameVa = tvCollectNameVa;
    this.tvCollectNum = tvCollectNum;
    this.tvCollectNumVa = tvCollectNumVa;
    this.tvCollectPerson = tvCollectPerson;
    this.tvHint = tvHint;
  }

  @NonNull
  public static OrderRefundMoneyGotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that never set one get the same result as passing
    // null to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is not recommended for use.
   * @deprecated Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static OrderRefundMoneyGotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<OrderRefundMoneyGotoBinding>inflateInternal(inflater, R.layout.order_refund_money_goto, root, attachToRoot, component);
  }

  @NonNull
  public static OrderRefundMoneyGotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is not recommended for use.
   * @deprecated Use
   * {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static OrderRefundMoneyGotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached to
    // any container.
    return ViewDataBinding.<OrderRefundMoneyGotoBinding>inflateInternal(inflater, R.layout.order_refund_money_goto, null, false, component);
  }

  @NonNull
  public static OrderRefundMoneyGotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is not recommended for use.
   * @deprecated Use
   * {@link #bind(View)} instead.
   */
  @Deprecated
  public static OrderRefundMoneyGotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library's bind is cast to this type, so view must be the root of an
    // order_refund_money_goto layout for the cast to succeed.
    return (OrderRefundMoneyGotoBinding)bind(component, view, R.layout.order_refund_money_goto);
  }
}
