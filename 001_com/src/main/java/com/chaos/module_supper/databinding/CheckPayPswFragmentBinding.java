/*
 * Wraps the views of check_pay_psw_fragment in a data-binding object built only through static
 * factories. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.check_pay_psw_fragment, and every bind overload reaches ViewDataBinding.bind with that
 * id. Overloads without a component first fetch DataBindingUtil.getDefaultComponent(). The
 * subclass CheckPayPswFragmentBindingImpl locates the two views and hands them to the protected
 * constructor.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.view.WNPasswordInput;
import com.chaos.module_supper.R;

/**
 * Binding for check_pay_psw_fragment: a hint label and a WNPasswordInput widget.
 */
public abstract class CheckPayPswFragmentBinding extends ViewDataBinding {

  @NonNull
  public final TextView hintInput;

  @NonNull
  public final WNPasswordInput snowWidget;

  /**
   * A subclass must pass the label first and the password widget second; swapped arguments do not
   * compile, because the types differ.
   */
  protected CheckPayPswFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintInput, WNPasswordInput snowWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintInput = hintInput;
    this.snowWidget = snowWidget;
  }

  @NonNull
  public static CheckPayPswFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.check_pay_psw_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CheckPayPswFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params for the inflated view, and attachToRoot decides
    // whether the view is also added to root.
    return ViewDataBinding.<CheckPayPswFragmentBinding>inflateInternal(inflater, R.layout.check_pay_psw_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CheckPayPswFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.check_pay_psw_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CheckPayPswFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither parented nor attached, so the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<CheckPayPswFragmentBinding>inflateInternal(inflater, R.layout.check_pay_psw_fragment, null, false, component);
  }

  public static CheckPayPswFragmentBinding bind(@NonNull View view) {
    // Uses the default component, as the other short overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CheckPayPswFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result to this type. The view should be the root of a
    // check_pay_psw_fragment inflation.
    return (CheckPayPswFragmentBinding)bind(component, view, R.layout.check_pay_psw_fragment);
  }
}
