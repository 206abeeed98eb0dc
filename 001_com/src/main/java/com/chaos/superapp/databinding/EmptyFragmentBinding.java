/*
 * Abstract data-binding base for the empty_fragment layout, which exposes no views of its own
 * beyond the root. Each static factory goes to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.empty_fragment. When the caller gives no component,
 * DataBindingUtil's default component is passed, so the shortcut overloads and the
 * component-taking overloads produce the same kind of object.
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

public abstract class EmptyFragmentBinding extends ViewDataBinding {
  /**
   * The local field count tells the base class how many observable fields this binding tracks.
   */
  protected EmptyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyFragmentBinding>inflateInternal(inflater, R.layout.empty_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return ViewDataBinding.<EmptyFragmentBinding>inflateInternal(inflater, R.layout.empty_fragment, null, false, component);
  }

  public static EmptyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyFragmentBinding)bind(component, view, R.layout.empty_fragment);
  }
}
