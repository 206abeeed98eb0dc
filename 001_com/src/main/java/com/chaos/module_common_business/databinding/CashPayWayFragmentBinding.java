/*
 * Declares the view references for the cash_pay_way_fragment layout as a data-binding base class
 * that CashPayWayFragmentBindingImpl fills in. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.cash_pay_way_fragment. When the caller
 * gives no component, DataBindingUtil.getDefaultComponent() is passed instead. The protected
 * constructor stores the resolved views once, and the fields never change afterwards.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_common_business.R;
import com.fenmemex.im.ui.weight.MarqueTextView;

public abstract class CashPayWayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIgv;

  @NonNull
  public final MarqueTextView notificationTxt;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final RecyclerView wayRecycle;

  /**
   * _localFieldCount sets how many observable fields ViewDataBinding tracks; the implementation
   * passes 0.
   */
  protected CashPayWayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIgv, MarqueTextView notificationTxt, View titleLine, TextView titleTxt,
      RecyclerView wayRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIgv = backIgv;
    this.notificationTxt = notificationTxt;
    this.titleLine = titleLine;
    this.titleTxt = titleTxt;
    this.wayRecycle = wayRecycle;
  }

  /**
   * Inflates into root and attaches only if attachToRoot is true, using the default component.
   */
  @NonNull
  public static CashPayWayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CashPayWayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashPayWayFragmentBinding>inflateInternal(inflater, R.layout.cash_pay_way_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() to a container.
   */
  @NonNull
  public static CashPayWayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CashPayWayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CashPayWayFragmentBinding>inflateInternal(inflater, R.layout.cash_pay_way_fragment, null, false, component);
  }

  /**
   * The view must have been inflated from cash_pay_way_fragment, because the binding class is
   * chosen by that layout id.
   */
  public static CashPayWayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CashPayWayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that layout id maps to a subclass of this type.
    return (CashPayWayFragmentBinding)bind(component, view, R.layout.cash_pay_way_fragment);
  }
}
