/*
 * Binding for the fragment_bank_list layout that exposes a RecyclerView and an appcompat
 * SearchView as final fields. Static inflate calls create the tree and binding together through
 * ViewDataBinding.inflateInternal, and bind attaches to an existing tree. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their fuller counterparts.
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
 * Exposes the views of fragment_bank_list.
 */
public abstract class FragmentBankListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bankListRecyclerview;

  @NonNull
  public final androidx.appcompat.widget.SearchView bankListSearchView;

  /**
   * Stores the two views handed in by the subclass. The field count goes to ViewDataBinding for
   * its observer table.
   */
  protected FragmentBankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView bankListRecyclerview,
      androidx.appcompat.widget.SearchView bankListSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankListRecyclerview = bankListRecyclerview;
    this.bankListSearchView = bankListSearchView;
  }

  @NonNull
  public static FragmentBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted here; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation are keyed on R.layout.fragment_bank_list.
    return ViewDataBinding.<FragmentBankListBinding>inflateInternal(inflater, R.layout.fragment_bank_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot give a tree that is not yet in any hierarchy.
    return ViewDataBinding.<FragmentBankListBinding>inflateInternal(inflater, R.layout.fragment_bank_list, null, false, component);
  }

  public static FragmentBankListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in has to be the root of this layout for the cast to succeed.
    return (FragmentBankListBinding)bind(component, view, R.layout.fragment_bank_list);
  }
}
