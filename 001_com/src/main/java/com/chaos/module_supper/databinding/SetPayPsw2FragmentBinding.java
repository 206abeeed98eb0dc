/*
 * Declares the data-binding base for the set_pay_psw_2_fragment layout, holding its hint TextView
 * and WNPasswordInput as final public fields. Every inflate and bind overload ends in a
 * ViewDataBinding helper called with this layout's id. DataBindingUtil's default component is
 * substituted where the caller gives none. Because the class is abstract, finding the views is
 * left to a concrete subclass.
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

public abstract class SetPayPsw2FragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintInput;

  @NonNull
  public final WNPasswordInput snowWidget;

  /**
   * Receives the views already looked up; assigning them here fixes them for the binding's
   * lifetime.
   */
  protected SetPayPsw2FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintInput, WNPasswordInput snowWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintInput = hintInput;
    this.snowWidget = snowWidget;
  }

  @NonNull
  public static SetPayPsw2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPayPsw2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the layout inflater, so a null root means nothing is
    // attached.
    return ViewDataBinding.<SetPayPsw2FragmentBinding>inflateInternal(inflater, R.layout.set_pay_psw_2_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SetPayPsw2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetPayPsw2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, the same as a null root above.
    return ViewDataBinding.<SetPayPsw2FragmentBinding>inflateInternal(inflater, R.layout.set_pay_psw_2_fragment, null, false, component);
  }

  public static SetPayPsw2FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetPayPsw2FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Does no inflation; it builds the binding for a view of this layout that is already inflated,
    // and the cast relies on that layout id.
    return (SetPayPsw2FragmentBinding)bind(component, view, R.layout.set_pay_psw_2_fragment);
  }
}
