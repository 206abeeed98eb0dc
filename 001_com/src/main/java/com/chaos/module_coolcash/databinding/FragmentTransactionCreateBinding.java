/*
 * Exposes the two TextViews of fragment_transaction_create, tvBuyer and tvSeller, as public final
 * fields set once by the protected constructor. The static inflate and bind methods create the
 * binding through ViewDataBinding with R.layout.fragment_transaction_create. The overloads lacking
 * a component fetch DataBindingUtil's default component and forward to the deprecated ones.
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
 * Exposes the views of fragment_transaction_create.
 */
public abstract class FragmentTransactionCreateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvBuyer;

  @NonNull
  public final android.widget.TextView tvSeller;

  /**
   * The parameter order tvBuyer then tvSeller must match the subclass's call; both are TextViews,
   * so a swap would not fail the cast and would silently exchange the fields.
   */
  protected FragmentTransactionCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvBuyer,
      android.widget.TextView tvSeller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBuyer = tvBuyer;
    this.tvSeller = tvSeller;
  }

  @NonNull
  public static FragmentTransactionCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component before forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when attachToRoot is true; otherwise root only supplies layout params.
    return ViewDataBinding.<FragmentTransactionCreateBinding>inflateInternal(inflater, R.layout.fragment_transaction_create, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root view is created standalone.
    return ViewDataBinding.<FragmentTransactionCreateBinding>inflateInternal(inflater, R.layout.fragment_transaction_create, null, false, component);
  }

  public static FragmentTransactionCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_transaction_create for the cast to succeed.
    return (FragmentTransactionCreateBinding)bind(component, view, R.layout.fragment_transaction_create);
  }
}
