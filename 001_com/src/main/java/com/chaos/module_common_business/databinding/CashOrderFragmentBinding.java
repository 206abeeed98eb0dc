/*
 * Declares the view references for the cash_order_fragment layout as a data-binding base class,
 * whose concrete subclass CashOrderFragmentBindingImpl resolves the views. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.cash_order_fragment, which return the binding registered for that layout id as this
 * type. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * forms. The protected constructor only stores the views the subclass resolved, so the fields are
 * set once and stay fixed for the binding's life.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_common_business.R;
import com.fenmemex.im.ui.weight.MarqueTextView;

public abstract class CashOrderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIgv;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clAwlRoot;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clUnderView;

  @NonNull
  public final AppCompatImageView ivAwlClose;

  @NonNull
  public final ImageView line;

  @NonNull
  public final MarqueTextView notificationTxt;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submitTxt;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final AppCompatTextView tvAwlPayAmount;

  @NonNull
  public final AppCompatTextView tvAwlPayAmountKhr;

  @NonNull
  public final TextView txtAmtAut;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the
   * implementation passes 0. Every view argument is stored as given, with no null check here.
   */
  protected CashOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIgv, Barrier barrier, ConstraintLayout clAwlRoot, ConstraintLayout clRoot,
      ConstraintLayout clUnderView, AppCompatImageView ivAwlClose, ImageView line,
      MarqueTextView notificationTxt, TextView priceTxt, RecyclerView recyclerView,
      TextView submitTxt, View titleLine, TextView titleTxt, AppCompatTextView tvAwlPayAmount,
      AppCompatTextView tvAwlPayAmountKhr, TextView txtAmtAut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIgv = backIgv;
    this.barrier = barrier;
    this.clAwlRoot = clAwlRoot;
    this.clRoot = clRoot;
    this.clUnderView = clUnderView;
    this.ivAwlClose = ivAwlClose;
    this.line = line;
    this.notificationTxt = notificationTxt;
    this.priceTxt = priceTxt;
    this.recyclerView = recyclerView;
    this.submitTxt = submitTxt;
    this.titleLine = titleLine;
    this.titleTxt = titleTxt;
    this.tvAwlPayAmount = tvAwlPayAmount;
    this.tvAwlPayAmountKhr = tvAwlPayAmountKhr;
    this.txtAmtAut = txtAmtAut;
  }

  /**
   * Uses the global default component, which stays null unless one was set through
   * DataBindingUtil.
   */
  @NonNull
  public static CashOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CashOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for its layout id.
    // The result is only correct if that id resolves to a CashOrderFragmentBinding subclass.
    return ViewDataBinding.<CashOrderFragmentBinding>inflateInternal(inflater, R.layout.cash_order_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static CashOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CashOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<CashOrderFragmentBinding>inflateInternal(inflater, R.layout.cash_order_fragment, null, false, component);
  }

  /**
   * The view must come from cash_order_fragment, because the binding class is chosen by that
   * layout id rather than by the view.
   */
  public static CashOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CashOrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for R.layout.cash_order_fragment yielding a subclass of this
    // type.
    return (CashOrderFragmentBinding)bind(component, view, R.layout.cash_order_fragment);
  }
}
