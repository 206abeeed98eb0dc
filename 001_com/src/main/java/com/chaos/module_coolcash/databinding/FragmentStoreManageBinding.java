/*
 * Gives typed access to the storeRv RecyclerView of fragment_store_manage and supplies the static
 * inflate and bind entry points. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * the protected bind with R.layout.fragment_store_manage, and the library builds the concrete
 * subclass.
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
 * Exposes the views of fragment_store_manage.
 */
public abstract class FragmentStoreManageBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; the reference lasts as long as the binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView storeRv;

  protected FragmentStoreManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView storeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeRv = storeRv;
  }

  @NonNull
  public static FragmentStoreManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step and returns the new binding; the view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentStoreManageBinding>inflateInternal(inflater, R.layout.fragment_store_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout, inflated with no parent.
    return ViewDataBinding.<FragmentStoreManageBinding>inflateInternal(inflater, R.layout.fragment_store_manage, null, false, component);
  }

  public static FragmentStoreManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreManageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_store_manage for this cast to hold.
    return (FragmentStoreManageBinding)bind(component, view, R.layout.fragment_store_manage);
  }
}
