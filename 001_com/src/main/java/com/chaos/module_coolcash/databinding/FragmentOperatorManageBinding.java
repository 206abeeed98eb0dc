/*
 * Holds the single RecyclerView of fragment_operator_manage and provides inflate and bind
 * factories, each routed through ViewDataBinding with that layout id. The concrete subclass
 * supplies the view to the protected constructor, which stores it in the final operatorRv field.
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

public abstract class FragmentOperatorManageBinding extends ViewDataBinding {
  /**
   * The layout's top view has no field here and is reached through getRoot().
   */
  @NonNull
  public final RecyclerView operatorRv;

  protected FragmentOperatorManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView operatorRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.operatorRv = operatorRv;
  }

  /**
   * Uses the default component, and attachToRoot decides whether root receives the inflated tree
   * or only lends layout parameters.
   */
  @NonNull
  public static FragmentOperatorManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperatorManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOperatorManageBinding>inflateInternal(inflater, R.layout.fragment_operator_manage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentOperatorManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperatorManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOperatorManageBinding>inflateInternal(inflater, R.layout.fragment_operator_manage, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_operator_manage. The cast in the overload below
   * fails for a view from any other layout.
   */
  public static FragmentOperatorManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOperatorManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOperatorManageBinding)bind(component, view, R.layout.fragment_operator_manage);
  }
}
