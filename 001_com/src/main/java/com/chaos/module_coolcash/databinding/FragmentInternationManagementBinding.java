/*
 * Gives typed access to the single list view, rvOption, of the fragment_internation_management
 * layout, and offers static factories that inflate that layout or wrap a view already inflated
 * from it. Every inflate route ends in ViewDataBinding.inflateInternal with the fixed layout id,
 * and every bind route ends in the base bind.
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
 * Exposes the views of fragment_internation_management.
 */
public abstract class FragmentInternationManagementBinding extends ViewDataBinding {
  @NonNull
  public final com.lxj.xpopup.widget.VerticalRecyclerView rvOption;

  /**
   * Only a subclass that has found rvOption can build one. The base class receives the root and
   * its observable-field count.
   */
  protected FragmentInternationManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.lxj.xpopup.widget.VerticalRecyclerView rvOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOption = rvOption;
  }

  @NonNull
  public static FragmentInternationManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInternationManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root. Either way, the binding returned is
    // the one for the layout's own root.
    return ViewDataBinding.<FragmentInternationManagementBinding>inflateInternal(inflater, R.layout.fragment_internation_management, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInternationManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInternationManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInternationManagementBinding>inflateInternal(inflater, R.layout.fragment_internation_management, null, false, component);
  }

  public static FragmentInternationManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInternationManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base lookup for view to this type.
    return (FragmentInternationManagementBinding)bind(component, view, R.layout.fragment_internation_management);
  }
}
