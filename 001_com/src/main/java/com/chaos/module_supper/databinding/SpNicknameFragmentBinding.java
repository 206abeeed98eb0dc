/*
 * Declares the input and submit views of the nickname layout as final fields and provides static
 * factories for the binding. The inflate overloads build a fresh tree from
 * R.layout.sp_nickname_fragment, and the bind overloads wrap a view that is already inflated. All
 * of them end in ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
import commons.android.app.chaosource.uinorm_library.widget.NormalEditText;

/**
 * Binding for R.layout.sp_nickname_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class SpNicknameFragmentBinding extends ViewDataBinding {
  /**
   * Comes from a UI library, not from the platform, so its text handling is that widget's own.
   */
  @NonNull
  public final NormalEditText input;

  @NonNull
  public final TextView submit;

  /**
   * Views are taken in the order input, then submit. A subclass has to pass them in that order.
   */
  protected SpNicknameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, NormalEditText input, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.submit = submit;
  }

  @NonNull
  public static SpNicknameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpNicknameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added under root. With false, root only lends
    // layout parameters.
    return ViewDataBinding.<SpNicknameFragmentBinding>inflateInternal(inflater, R.layout.sp_nickname_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpNicknameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpNicknameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attaching, so the tree starts detached.
    return ViewDataBinding.<SpNicknameFragmentBinding>inflateInternal(inflater, R.layout.sp_nickname_fragment, null, false, component);
  }

  public static SpNicknameFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpNicknameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of sp_nickname_fragment, so the result can be cast to this type.
    return (SpNicknameFragmentBinding)bind(component, view, R.layout.sp_nickname_fragment);
  }
}
