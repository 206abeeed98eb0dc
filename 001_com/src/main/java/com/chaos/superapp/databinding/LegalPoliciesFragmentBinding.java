/*
 * Exposes legal_policies_fragment through a binding that names no views, so callers reach only the
 * root through the base class. Its static factories either inflate the layout or wrap an existing
 * view from it, each passing R.layout.legal_policies_fragment to ViewDataBinding. The overloads
 * without a component fill in DataBindingUtil's default component.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

/**
 * Binding of legal_policies_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class LegalPoliciesFragmentBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout exposes none; the field count goes straight to the
   * base class.
   */
  protected LegalPoliciesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LegalPoliciesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LegalPoliciesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LegalPoliciesFragmentBinding>inflateInternal(inflater, R.layout.legal_policies_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LegalPoliciesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LegalPoliciesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<LegalPoliciesFragmentBinding>inflateInternal(inflater, R.layout.legal_policies_fragment, null, false, component);
  }

  public static LegalPoliciesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LegalPoliciesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (LegalPoliciesFragmentBinding)bind(component, view, R.layout.legal_policies_fragment);
  }
}
