/*
 * Holds final references to the four id-bearing views of the fragment_promoter_binding layout. It
 * also provides static factories that create the binding either by inflating that layout or by
 * attaching to a view already inflated from it. The overloads without a component fetch
 * DataBindingUtil's default component and forward to their deprecated twins, which pass
 * R.layout.fragment_promoter_binding to ViewDataBinding. Views are assigned once, in the protected
 * constructor, so a subclass must find them before calling it.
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
 * Exposes the views of fragment_promoter_binding.
 */
public abstract class FragmentPromoterBindingBinding extends ViewDataBinding {
  @NonNull
  public final com.chaos.module_coolcash.common.view.SKT1EditText accountEdittext;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutParent;

  @NonNull
  public final android.widget.TextView tvBinding;

  @NonNull
  public final android.widget.TextView tvNameValue;

  /**
   * Parameters after the field count go to the fields in the same order. tvBinding and tvNameValue
   * share a type, so swapping them still compiles but wires the wrong view.
   */
  protected FragmentPromoterBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.chaos.module_coolcash.common.view.SKT1EditText accountEdittext,
      androidx.constraintlayout.widget.ConstraintLayout layoutParent,
      android.widget.TextView tvBinding,
      android.widget.TextView tvNameValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEdittext = accountEdittext;
    this.layoutParent = layoutParent;
    this.tvBinding = tvBinding;
    this.tvNameValue = tvNameValue;
  }

  @NonNull
  public static FragmentPromoterBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromoterBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoterBindingBinding>inflateInternal(inflater, R.layout.fragment_promoter_binding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromoterBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromoterBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned detached and without parent
    // layout params, and the caller adds it.
    return ViewDataBinding.<FragmentPromoterBindingBinding>inflateInternal(inflater, R.layout.fragment_promoter_binding, null, false, component);
  }

  public static FragmentPromoterBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromoterBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view tree instead of inflating, and casts the library result to this
    // type for this layout id.
    return (FragmentPromoterBindingBinding)bind(component, view, R.layout.fragment_promoter_binding);
  }
}
