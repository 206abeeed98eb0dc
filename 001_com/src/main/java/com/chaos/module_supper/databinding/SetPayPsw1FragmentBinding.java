/*
 * Declares the data-binding base for the set_pay_psw_1_fragment layout, exposing its hint TextView
 * and WNPasswordInput as final fields. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads resolve to
 * ViewDataBinding.bind. Where the caller gives no component, DataBindingUtil's default component
 * fills in. The class is abstract, so a concrete subclass must look up the views and supply them.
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

public abstract class SetPayPsw1FragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintInput;

  @NonNull
  public final WNPasswordInput snowWidget;

  /**
   * Both views arrive already resolved; _localFieldCount is the number of observable fields the
   * binding tracks.
   */
  protected SetPayPsw1FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintInput, WNPasswordInput snowWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintInput = hintInput;
    this.snowWidget = snowWidget;
  }

  @NonNull
  public static SetPayPsw1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPayPsw1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot to the layout inflater; with a null root, nothing is attached.
    return ViewDataBinding.<SetPayPsw1FragmentBinding>inflateInternal(inflater, R.layout.set_pay_psw_1_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SetPayPsw1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPayPsw1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached.
    return ViewDataBinding.<SetPayPsw1FragmentBinding>inflateInternal(inflater, R.layout.set_pay_psw_1_fragment, null, false, component);
  }

  public static SetPayPsw1FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetPayPsw1FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is of this type.
    return (SetPayPsw1FragmentBinding)bind(component, view, R.layout.set_pay_psw_1_fragment);
  }
}
