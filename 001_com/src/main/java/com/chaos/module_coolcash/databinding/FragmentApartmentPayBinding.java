/*
 * Gives typed access to seven views of the fragment_apartment_pay layout: a refresh container, a
 * list, a selection area, a notice row with its text, and two text controls. Each static inflate
 * or bind method ends in a ViewDataBinding helper keyed by R.layout.fragment_apartment_pay, either
 * creating the view tree or wrapping one that exists. A concrete subclass finds the views once and
 * passes them through the protected constructor, and the public fields never change after that.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Exposes the views of fragment_apartment_pay.
 */
public abstract class FragmentApartmentPayBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout apartmentBillRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView apartmentBillRv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSelect;

  @NonNull
  public final android.widget.LinearLayout noticeLayout;

  @NonNull
  public final android.widget.TextView noticeTv;

  @NonNull
  public final android.widget.TextView tvBtnSelect;

  @NonNull
  public final android.widget.TextView tvPayNow;

  /**
   * The view arguments must come in the same order as the fields, because each is stored by
   * position; _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0.
   */
  protected FragmentApartmentPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smartrefresh.layout.SmartRefreshLayout apartmentBillRefresh,
      androidx.recyclerview.widget.RecyclerView apartmentBillRv,
      androidx.constraintlayout.widget.ConstraintLayout layoutSelect,
      android.widget.LinearLayout noticeLayout,
      android.widget.TextView noticeTv,
      android.widget.TextView tvBtnSelect,
      android.widget.TextView tvPayNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apartmentBillRefresh = apartmentBillRefresh;
    this.apartmentBillRv = apartmentBillRv;
    this.layoutSelect = layoutSelect;
    this.noticeLayout = noticeLayout;
    this.noticeTv = noticeTv;
    this.tvBtnSelect = tvBtnSelect;
    this.tvPayNow = tvPayNow;
  }

  /**
   * Uses the process-wide default DataBindingComponent. When attachToRoot is true the inflated
   * view is added to root; otherwise root only supplies layout parameters and the caller adds the
   * view itself.
   */
  @NonNull
  public static FragmentApartmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApartmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding class ViewDataBinding builds, and the result is typed to
    // this abstract class.
    return ViewDataBinding.<FragmentApartmentPayBinding>inflateInternal(inflater, R.layout.fragment_apartment_pay, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach. The returned root therefore gets no container layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentApartmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApartmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentApartmentPayBinding>inflateInternal(inflater, R.layout.fragment_apartment_pay, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_apartment_pay, since the result is
   * cast to this type.
   */
  public static FragmentApartmentPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApartmentPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentApartmentPayBinding)bind(component, view, R.layout.fragment_apartment_pay);
  }
}
