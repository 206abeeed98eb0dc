/*
 * Binding base for sp_mine_fragment that exposes no view fields, only the root through the
 * inherited getRoot. Every inflate and bind overload reaches ViewDataBinding with the same layout
 * id and returns the concrete subclass.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_supper.R;

public abstract class SpMineFragmentBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, which matches the subclass's empty id map.
   */
  protected SpMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SpMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpMineFragmentBinding>inflateInternal(inflater, R.layout.sp_mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root keeps no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpMineFragmentBinding>inflateInternal(inflater, R.layout.sp_mine_fragment, null, false, component);
  }

  public static SpMineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpMineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping sp_mine_fragment to this binding class.
    return (SpMineFragmentBinding)bind(component, view, R.layout.sp_mine_fragment);
  }
}
