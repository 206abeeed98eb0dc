/*
 * Exposes the only view id'd in fragment_more_bills, a RecyclerView, as a typed final field. Every
 * inflate and bind overload ends in ViewDataBinding, which returns the
 * FragmentMoreBillsBindingImpl subclass. That subclass locates the view and passes it to the
 * protected constructor. Overloads without a component use DataBindingUtil's default component.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_coolcash.R;

public abstract class FragmentMoreBillsBinding extends ViewDataBinding {
  /**
   * Only the reference is held here. The adapter and layout manager have to be set by the caller.
   */
  @NonNull
  public final RecyclerView rvRecord;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected FragmentMoreBillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecord = rvRecord;
  }

  @NonNull
  public static FragmentMoreBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the fragment container as root with attachToRoot false, so that root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead with data binding
   * component interface.
   */
  @Deprecated
  @NonNull
  public static FragmentMoreBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_more_bills and returns it typed as this class.
    return ViewDataBinding.<FragmentMoreBillsBinding>inflateInternal(inflater, R.layout.fragment_more_bills, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead with data binding component
   * interface.
   */
  @Deprecated
  @NonNull
  public static FragmentMoreBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is fixed to null and attach to false, so the inflated root gets no parent layout
    // params.
    return ViewDataBinding.<FragmentMoreBillsBinding>inflateInternal(inflater, R.layout.fragment_more_bills, null, false, component);
  }

  @NonNull
  public static FragmentMoreBillsBinding bind(@NonNull View view) {
    // The view must be the root of fragment_more_bills, already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead with data binding component
   * interface.
   */
  @Deprecated
  @NonNull
  public static FragmentMoreBillsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, which is why the cast holds.
    return (FragmentMoreBillsBinding)bind(component, view, R.layout.fragment_more_bills);
  }
}
