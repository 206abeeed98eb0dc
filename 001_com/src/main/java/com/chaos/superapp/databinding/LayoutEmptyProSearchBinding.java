/*
 * Binding type for layout_empty_pro_search that exposes no views or variables; only the root is
 * held, inside ViewDataBinding. Callers create it with an inflate method or wrap an existing root
 * with bind. The component-free overloads feed DataBindingUtil.getDefaultComponent() into the
 * deprecated versions, which do the call into ViewDataBinding. LayoutEmptyProSearchBindingImpl
 * supplies the rebind methods.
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
 * Binding of layout_empty_pro_search: one field per view the screen code reaches through its binding.
 */
public abstract class LayoutEmptyProSearchBinding extends ViewDataBinding {
  /**
   * The field count is forwarded unchanged; 0 is passed by the subclass, so no field is observed.
   */
  protected LayoutEmptyProSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutEmptyProSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyProSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is fixed to R.layout.layout_empty_pro_search; with attachToRoot false, root only
    // lends its layout params.
    return ViewDataBinding.<LayoutEmptyProSearchBinding>inflateInternal(inflater, R.layout.layout_empty_pro_search, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyProSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyProSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller adds the returned root to a container, and its layout params apply
    // only then.
    return ViewDataBinding.<LayoutEmptyProSearchBinding>inflateInternal(inflater, R.layout.layout_empty_pro_search, null, false, component);
  }

  public static LayoutEmptyProSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyProSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_empty_pro_search tree. The result is cast to this type.
    return (LayoutEmptyProSearchBinding)bind(component, view, R.layout.layout_empty_pro_search);
  }
}
