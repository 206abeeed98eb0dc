/*
 * Declares the order-free block as a data-binding class. It exposes eighteen child views as final
 * fields, and the concrete subclass fills them. The static inflate and bind methods route through
 * ViewDataBinding and DataBindingUtil, which pick the concrete binding for this layout id and
 * construct it. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that take one. All views are fixed once at construction.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;

/**
 * Abstract because instances come from the data-binding machinery. The subclass supplies the view
 * lookup and the dirty-flag handling.
 */
public abstract class LayoutOrderFreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView changePriceReasonTv;

  @NonNull
  public final ConstraintLayout freeAmountLayout;

  @NonNull
  public final TextView freeDeliveryAmount;

  @NonNull
  public final TextView freeDeliveryAmountFirst;

  @NonNull
  public final ConstraintLayout freeDeliveryLayout;

  @NonNull
  public final TextView freeDeliveryTips;

  @NonNull
  public final TextView freeInternationalFreeFreight;

  @NonNull
  public final TextView freeItemTotalTips;

  @NonNull
  public final View freeLineCouponTop;

  @NonNull
  public final RecyclerView freeProductRecyclerView;

  @NonNull
  public final TextView freeSumTv;

  @NonNull
  public final TextView freeTotalAmount;

  @NonNull
  public final View freeView1;

  @NonNull
  public final View freeView2;

  @NonNull
  public final View freeView6;

  @NonNull
  public final ConstraintLayout layoutOrderDetail;

  @NonNull
  public final TextView tvFreeMail;

  @NonNull
  public final View view6;

  /**
   * Parameters arrive in alphabetical order by field name, not layout order. The subclass must
   * cast its lookup slots to match this sequence exactly.
   */
  protected LayoutOrderFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changePriceReasonTv, ConstraintLayout freeAmountLayout, TextView freeDeliveryAmount,
      TextView freeDeliveryAmountFirst, ConstraintLayout freeDeliveryLayout,
      TextView freeDeliveryTips, TextView freeInternationalFreeFreight, TextView freeItemTotalTips,
      View freeLineCouponTop, RecyclerView freeProductRecyclerView, TextView freeSumTv,
      TextView freeTotalAmount, View freeView1, View freeView2, View freeView6,
      ConstraintLayout layoutOrderDetail, TextView tvFreeMail, View view6) {
    // _localFieldCount is the number of observable fields the binding tracks. The subclass passes
    // 0 because this layout binds no data.
    super(_bindingComponent, _root, _localFieldCount);
    this.changePriceReasonTv = changePriceReasonTv;
    this.freeAmountLayout = freeAmountLayout;
    this.freeDeliveryAmount = freeDeliveryAmount;
    this.freeDeliveryAmountFirst = freeDeliveryAmountFirst;
    this.freeDeliveryLayout = freeDeliveryLayout;
    this.freeDeliveryTips = freeDeliveryTips;
    this.freeInternationalFreeFreight = freeInternationalFreeFreight;
    this.freeItemTotalTips = freeItemTotalTips;
    this.freeLineCouponTop = freeLineCouponTop;
    this.freeProductRecyclerView = freeProductRecyclerView;
    this.freeSumTv = freeSumTv;
    this.freeTotalAmount = freeTotalAmount;
    this.freeView1 = freeView1;
    this.freeView2 = freeView2;
    this.freeView6 = freeView6;
    this.layoutOrderDetail = layoutOrderDetail;
    this.tvFreeMail = tvFreeMail;
    this.view6 = view6;
  }

  /**
   * root is annotated non-null in this overload, unlike the parentless overload further down.
   */
  @NonNull
  public static LayoutOrderFreeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderFreeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_order_free into root, honoring attachToRoot, and
    // returns the binding typed to this class.
    return ViewDataBinding.<LayoutOrderFreeBinding>inflateInternal(inflater, R.layout.layout_order_free, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which may be null if none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give a detached tree, with no layout params from any parent.
    return ViewDataBinding.<LayoutOrderFreeBinding>inflateInternal(inflater, R.layout.layout_order_free, null, false, component);
  }

  public static LayoutOrderFreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderFreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind resolves the concrete binding for this layout id. The cast assumes it is
    // this class or a subclass.
    return (LayoutOrderFreeBinding)bind(component, view, R.layout.layout_order_free);
  }
}
