/*
 * Gives typed, final references to five views of one layout, together with static factories that
 * produce a binding for it. The inflate overloads build a new view tree from the layout id and
 * return the concrete subclass instance the binding library creates for it. The bind overloads
 * wrap a tree that was inflated elsewhere. Each overload without a component argument fetches the
 * default component and forwards to its deprecated counterpart, so the layout id appears only in
 * those deprecated overloads.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * Binding for R.layout.shop_estimate_income_record: one field per view id the screen reads.
 */
public abstract class ShopEstimateIncomeRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAssets;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvExplain;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutTitle;

  /**
   * The subclass passes the views it found in the tree in exactly this parameter order, and each
   * one is stored once in a final field.
   */
  protected ShopEstimateIncomeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAssets,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvExplain,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh,
      androidx.constraintlayout.widget.ConstraintLayout layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAssets = tvAssets;
    this.recyclerView = recyclerView;
    this.tvExplain = tvExplain;
    this.smartRefresh = smartRefresh;
    this.layoutTitle = layoutTitle;
  }

  @NonNull
  public static ShopEstimateIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only lends layout parameters to the new root; with true,
    // the root is also added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopEstimateIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopEstimateIncomeRecordBinding>inflateInternal(inflater, R.layout.shop_estimate_income_record, root, attachToRoot, component);
  }

  @NonNull
  public static ShopEstimateIncomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopEstimateIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopEstimateIncomeRecordBinding>inflateInternal(inflater, R.layout.shop_estimate_income_record, null, false, component);
  }

  public static ShopEstimateIncomeRecordBinding bind(@NonNull View view) {
    // Wraps a tree that was already inflated, for example one a fragment created itself, instead
    // of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopEstimateIncomeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopEstimateIncomeRecordBinding)bind(component, view, R.layout.shop_estimate_income_record);
  }
}
