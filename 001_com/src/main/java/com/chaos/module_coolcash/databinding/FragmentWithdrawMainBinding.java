/*
 * Abstract data-binding holder for the fragment_withdraw_main layout, exposing its one menu
 * RecyclerView. The field is final and set in the constructor, so the subclass must resolve the
 * view first. The inflate overloads funnel into ViewDataBinding.inflateInternal with this layout
 * id, and the bind overloads into ViewDataBinding.bind. The overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentWithdrawMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuRv;

  /**
   * _localFieldCount sizes ViewDataBinding's observable-field tracking;
   * FragmentWithdrawMainBindingImpl passes 0.
   */
  protected FragmentWithdrawMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuRv = menuRv;
  }

  @NonNull
  public static FragmentWithdrawMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWithdrawMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the layout inflater unchanged; a non-null root supplies layout
    // params even when not attaching.
    return ViewDataBinding.<FragmentWithdrawMainBinding>inflateInternal(inflater, R.layout.fragment_withdraw_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWithdrawMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root to a container.
    return ViewDataBinding.<FragmentWithdrawMainBinding>inflateInternal(inflater, R.layout.fragment_withdraw_main, null, false, component);
  }

  public static FragmentWithdrawMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWithdrawMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on this layout id, so the cast holds only when view is the root of
    // fragment_withdraw_main.
    return (FragmentWithdrawMainBinding)bind(component, view, R.layout.fragment_withdraw_main);
  }
}
