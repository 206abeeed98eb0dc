/*
 * Creates the psw_remember_fragment view tree and a binding that holds typed references to its
 * three id'd TextViews. The inflate overloads build the views and the binding together, while the
 * bind overloads wrap an existing tree. The non-deprecated forms add DataBindingUtil's default
 * component and forward to the deprecated ones. Those call ViewDataBinding with this layout id,
 * which builds the concrete subclass that fills the fields through the protected constructor.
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
 * Binding for R.layout.psw_remember_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class PswRememberFragmentBinding extends ViewDataBinding {
  /**
   * Each field is final and non-null, set once in the constructor.
   */
  @NonNull
  public final TextView forgetTv;

  @NonNull
  public final TextView hintRememberTv;

  @NonNull
  public final TextView rememberTv;

  /**
   * All three views are TextViews, so passing them in a different order compiles but assigns the
   * wrong view to each field.
   */
  protected PswRememberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView forgetTv, TextView hintRememberTv, TextView rememberTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetTv = forgetTv;
    this.hintRememberTv = hintRememberTv;
    this.rememberTv = rememberTv;
  }

  @NonNull
  public static PswRememberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses a non-null root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PswRememberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes inflateInternal return the concrete subclass.
    return ViewDataBinding.<PswRememberFragmentBinding>inflateInternal(inflater, R.layout.psw_remember_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PswRememberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PswRememberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the tree comes back detached and its top-level layout attributes get no
    // parent params.
    return ViewDataBinding.<PswRememberFragmentBinding>inflateInternal(inflater, R.layout.psw_remember_fragment, null, false, component);
  }

  public static PswRememberFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PswRememberFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from psw_remember_fragment.
    return (PswRememberFragmentBinding)bind(component, view, R.layout.psw_remember_fragment);
  }
}
