/*
 * Abstract data binding base for the pay-way fragment layout. It declares one field per view with
 * an id, including a nested CashPayWayUnderFragmentBinding for an included layout, and a protected
 * constructor that the concrete subclass fills in. The static inflate and bind methods delegate to
 * ViewDataBinding and DataBindingUtil, which create the binding registered for
 * R.layout.pay_way_common_fragment. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.chaos.module_common_business.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_common_business.R;
import com.fenmemex.im.ui.weight.MarqueTextView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public abstract class PayWayCommonFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView cashOn;

  @NonNull
  public final TextView cashOnDelivery;

  @NonNull
  public final TextView cashOnDeliveryTip;

  @NonNull
  public final ImageView checkedIv;

  @NonNull
  public final BLConstraintLayout clCashOnDeliveryTip;

  @NonNull
  public final ConstraintLayout clScanView;

  @NonNull
  public final ConstraintLayout clUnderView;

  @NonNull
  public final ImageView igvCashOnDelivery;

  /**
   * This is a binding object, not a View; the included layout's views are reached through its own
   * fields.
   */
  @NonNull
  public final CashPayWayUnderFragmentBinding includePayWay;

  @NonNull
  public final ImageView line;

  @NonNull
  public final MarqueTextView notificationTxt;

  @NonNull
  public final ConstraintLayout payOfflineCl;

  @NonNull
  public final View payOfflineClCover;

  @NonNull
  public final TextView payOnline;

  @NonNull
  public final ConstraintLayout payOnlineCl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtAmt;

  @NonNull
  public final TextView txtAmtAut;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final View vClick;

  @NonNull
  public final BLTextView wmCashOnDeliveryTip;

  /**
   * View arguments are positional and listed alphabetically by field name, so a subclass that
   * swaps two views of the same type still compiles but binds the wrong view.
   */
  protected PayWayCommonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cashOn, TextView cashOnDelivery, TextView cashOnDeliveryTip, ImageView checkedIv,
      BLConstraintLayout clCashOnDeliveryTip, ConstraintLayout clScanView,
      ConstraintLayout clUnderView, ImageView igvCashOnDelivery,
      CashPayWayUnderFragmentBinding includePayWay, ImageView line, MarqueTextView notificationTxt,
      ConstraintLayout payOfflineCl, View payOfflineClCover, TextView payOnline,
      ConstraintLayout payOnlineCl, RecyclerView recyclerView, TextView txtAmt, TextView txtAmtAut,
      TextView txtConfirm, View vClick, BLTextView wmCashOnDeliveryTip) {
    // _localFieldCount tells the superclass how many observable fields the subclass tracks; it
    // must be called before the fields are assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.cashOn = cashOn;
    this.cashOnDelivery = cashOnDelivery;
    this.cashOnDeliveryTip = cashOnDeliveryTip;
    this.checkedIv = checkedIv;
    this.clCashOnDeliveryTip = clCashOnDeliveryTip;
    this.clScanView = clScanView;
    this.clUnderView = clUnderView;
    this.igvCashOnDelivery = igvCashOnDelivery;
    this.includePayWay = includePayWay;
    this.line = line;
    this.notificationTxt = notificationTxt;
    this.payOfflineCl = payOfflineCl;
    this.payOfflineClCover = payOfflineClCover;
    this.payOnline = payOnline;
    this.payOnlineCl = payOnlineCl;
    this.recyclerView = recyclerView;
    this.txtAmt = txtAmt;
    this.txtAmtAut = txtAmtAut;
    this.txtConfirm = txtConfirm;
    this.vClick = vClick;
    this.wmCashOnDeliveryTip = wmCashOnDeliveryTip;
  }

  @NonNull
  public static PayWayCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayWayCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to the concrete binding; the layout id decides which binding
    // class is created.
    return ViewDataBinding.<PayWayCommonFragmentBinding>inflateInternal(inflater, R.layout.pay_way_common_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PayWayCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayWayCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params have nothing to resolve against until the
    // caller adds the view somewhere.
    return ViewDataBinding.<PayWayCommonFragmentBinding>inflateInternal(inflater, R.layout.pay_way_common_fragment, null, false, component);
  }

  public static PayWayCommonFragmentBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayWayCommonFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls the inherited static bind(component, view, layoutId), and the cast relies on the
    // binding created for pay_way_common_fragment being this class's subclass.
    return (PayWayCommonFragmentBinding)bind(component, view, R.layout.pay_way_common_fragment);
  }
}
