/*
 * Declares typed handles to the four views of fragment_payment_code_open, two of them CheckBoxes,
 * and the static factories that return its binding. The inflate overloads differ only in parent,
 * attach flag and component before they reach inflateInternal, and bind wraps a tree that already
 * exists. A concrete subclass assigns the final fields once through the protected constructor.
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
 * Exposes the views of fragment_payment_code_open.
 */
public abstract class FragmentPaymentCodeOpenBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backIv;

  /**
   * noCtv and yesCtv are independent CheckBox widgets. This binding does not link their checked
   * states.
   */
  @NonNull
  public final android.widget.CheckBox noCtv;

  @NonNull
  public final android.widget.TextView openTv;

  @NonNull
  public final android.widget.CheckBox yesCtv;

  /**
   * Only a subclass that has located the views calls this, passing the number of observable fields
   * to track.
   */
  protected FragmentPaymentCodeOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backIv,
      android.widget.CheckBox noCtv,
      android.widget.TextView openTv,
      android.widget.CheckBox yesCtv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.noCtv = noCtv;
    this.openTv = openTv;
    this.yesCtv = yesCtv;
  }

  @NonNull
  public static FragmentPaymentCodeOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentCodeOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // true adds the view to root. false uses root only for layout parameters.
    return ViewDataBinding.<FragmentPaymentCodeOpenBinding>inflateInternal(inflater, R.layout.fragment_payment_code_open, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentCodeOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentCodeOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false flag mean no attachment and no container layout parameters.
    return ViewDataBinding.<FragmentPaymentCodeOpenBinding>inflateInternal(inflater, R.layout.fragment_payment_code_open, null, false, component);
  }

  public static FragmentPaymentCodeOpenBinding bind(@NonNull View view) {
    // Adopts an already inflated fragment_payment_code_open tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentCodeOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of fragment_payment_code_open.
    return (FragmentPaymentCodeOpenBinding)bind(component, view, R.layout.fragment_payment_code_open);
  }
}
