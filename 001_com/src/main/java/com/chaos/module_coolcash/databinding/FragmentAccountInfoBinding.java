/*
 * A data-binding class for the account-info fragment layout that exposes a RecyclerView, a bottom
 * ConstraintLayout and two TextViews as final fields. It is abstract, so instances come from
 * ViewDataBinding, either through inflateInternal or through bind with this layout's id. Each
 * overload without a component argument passes DataBindingUtil's default component to the overload
 * that takes one.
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

public abstract class FragmentAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accountInfoRv;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tvBtnGo;

  /**
   * The component, root and local field count go unchanged to ViewDataBinding; the four child
   * views are stored as given.
   */
  protected FragmentAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView accountInfoRv, ConstraintLayout layoutBottom, TextView tipsTv, TextView tvBtnGo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoRv = accountInfoRv;
    this.layoutBottom = layoutBottom;
    this.tipsTv = tipsTv;
    this.tvBtnGo = tvBtnGo;
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload, so both
    // paths share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns a binding of this type; the parent and
    // attach flag are passed through as given.
    return ViewDataBinding.<FragmentAccountInfoBinding>inflateInternal(inflater, R.layout.fragment_account_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, and the two-argument overload then inflates with no
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_account_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is built without layout params from a parent and
    // is not added anywhere.
    return ViewDataBinding.<FragmentAccountInfoBinding>inflateInternal(inflater, R.layout.fragment_account_info, null, false, component);
  }

  public static FragmentAccountInfoBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument bind, which does the layout
    // lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's protected bind with this layout's id and casts the result, so the
    // view passed in should have been inflated from fragment_account_info.
    return (FragmentAccountInfoBinding)bind(component, view, R.layout.fragment_account_info);
  }
}
