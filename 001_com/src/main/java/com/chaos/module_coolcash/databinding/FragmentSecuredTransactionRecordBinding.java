/*
 * Exposes the views of the fragment_secured_transaction_record layout as final fields. These are a
 * SmartRefreshLayout around a RecyclerView, a ConstraintLayout with its TextView, and a plain top
 * View. The inflate overloads create the tree from R.layout.fragment_secured_transaction_record.
 * The bind overloads wrap an existing tree. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-component versions
 * that call ViewDataBinding.
 */
package com.chaos.module_coolcash.databinding;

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

import com.chaos.module_coolcash.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentSecuredTransactionRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutCreateTransaction;

  @NonNull
  public final SmartRefreshLayout recordRefresh;

  @NonNull
  public final RecyclerView recordRv;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCreateTransaction;

  /**
   * View parameters come in alphabetical field order, and a subclass must pass its views in
   * exactly this order. Swapping two arguments of the same type would compile but point the fields
   * at the wrong views.
   */
  protected FragmentSecuredTransactionRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutCreateTransaction,
      SmartRefreshLayout recordRefresh, RecyclerView recordRv, View topView,
      TextView tvCreateTransaction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCreateTransaction = layoutCreateTransaction;
    this.recordRefresh = recordRefresh;
    this.recordRv = recordRv;
    this.topView = topView;
    this.tvCreateTransaction = tvCreateTransaction;
  }

  @NonNull
  public static FragmentSecuredTransactionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root provides layout parameters, and the tree is added to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSecuredTransactionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSecuredTransactionRecordBinding>inflateInternal(inflater, R.layout.fragment_secured_transaction_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSecuredTransactionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSecuredTransactionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSecuredTransactionRecordBinding>inflateInternal(inflater, R.layout.fragment_secured_transaction_record, null, false, component);
  }

  public static FragmentSecuredTransactionRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSecuredTransactionRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's three-argument bind with this layout's id. The cast holds
    // only when the resulting binding belongs to fragment_secured_transaction_record.
    return (FragmentSecuredTransactionRecordBinding)bind(component, view, R.layout.fragment_secured_transaction_record);
  }
}
