/*
 * Creates the psw_manager_fragment view tree and a binding that holds typed references to its six
 * id'd views. The inflate overloads build the views and the binding together, while the bind
 * overloads wrap an existing tree. Each non-deprecated form supplies DataBindingUtil's default
 * component and forwards to the deprecated form taking an explicit one. That form calls
 * ViewDataBinding with the layout id, so the concrete subclass is built and fills the fields
 * through the protected constructor.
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
 * Binding for R.layout.psw_manager_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class PswManagerFragmentBinding extends ViewDataBinding {
  /**
   * Final, non-null and set once in the constructor, like every field here.
   */
  @NonNull
  public final View changeLoginPswLine;

  /**
   * Three TextViews and three plain Views; fields of the same type are told apart only by name.
   */
  @NonNull
  public final TextView changeLoginPswTv;

  @NonNull
  public final TextView changePayPswTv;

  @NonNull
  public final View setLoginLineV;

  @NonNull
  public final TextView setLoginPswTv;

  @NonNull
  public final View setPayLineV;

  /**
   * The subclass supplies views in this parameter order; changing the order here without changing
   * the subclass silently swaps same-typed fields.
   */
  protected PswManagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, View changeLoginPswLine, TextView changeLoginPswTv, TextView changePayPswTv, View setLoginLineV, TextView setLoginPswTv, View setPayLineV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeLoginPswLine = changeLoginPswLine;
    this.changeLoginPswTv = changeLoginPswTv;
    this.changePayPswTv = changePayPswTv;
    this.setLoginLineV = setLoginLineV;
    this.setLoginPswTv = setLoginPswTv;
    this.setPayLineV = setPayLineV;
  }

  @NonNull
  public static PswManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses a non-null root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PswManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id steers inflateInternal to the concrete binding class.
    return ViewDataBinding.<PswManagerFragmentBinding>inflateInternal(inflater, R.layout.psw_manager_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PswManagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PswManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent returns a detached tree whose top-level layout attributes get no parent
    // params.
    return ViewDataBinding.<PswManagerFragmentBinding>inflateInternal(inflater, R.layout.psw_manager_fragment, null, false, component);
  }

  public static PswManagerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PswManagerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from psw_manager_fragment.
    return (PswManagerFragmentBinding)bind(component, view, R.layout.psw_manager_fragment);
  }
}
