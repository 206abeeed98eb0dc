/*
 * Gives typed access to txtBack, the one id'd view of the cancellation-success screen, and offers
 * inflate and bind factories for R.layout.cancellation_success_fragment. The plain overloads
 * supply DataBindingUtil's default component and delegate to the deprecated ones, which call the
 * library helpers.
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
import com.chaos.module_supper.R;

/**
 * Binding for R.layout.cancellation_success_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class CancellationSuccessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtBack;

  /**
   * The implementing subclass passes the TextView from its slot 1; the field is set once here.
   */
  protected CancellationSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtBack = txtBack;
  }

  @NonNull
  public static CancellationSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancellationSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CancellationSuccessFragmentBinding>inflateInternal(inflater, R.layout.cancellation_success_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CancellationSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancellationSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CancellationSuccessFragmentBinding>inflateInternal(inflater, R.layout.cancellation_success_fragment, null, false, component);
  }

  public static CancellationSuccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancellationSuccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because the library bind returns the general ViewDataBinding; the view should be the
    // root of this layout.
    return (CancellationSuccessFragmentBinding)bind(component, view, R.layout.cancellation_success_fragment);
  }
}
