/*
 * Declares typed view handles for R.layout.nickname_fragment: an input field, a shadow view and a
 * submit text view. Static inflate and bind overloads create instances through the data binding
 * library. Overloads without a component argument supply DataBindingUtil.getDefaultComponent, and
 * all of them end in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

import commons.android.app.fenmemex.uinorm_library.widget.NormalEditText;

public abstract class NicknameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NormalEditText input;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView submit;

  /**
   * Takes the views a subclass has already located; NicknameFragmentBindingImpl passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected NicknameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalEditText input, View shadow, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.shadow = shadow;
    this.submit = submit;
  }

  @NonNull
  public static NicknameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NicknameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class, and the result is cast to this type; with
    // attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<NicknameFragmentBinding>inflateInternal(inflater, R.layout.nickname_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NicknameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NicknameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NicknameFragmentBinding>inflateInternal(inflater, R.layout.nickname_fragment, null, false, component);
  }

  public static NicknameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NicknameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an already inflated view; the cast holds only when the library resolves that view
    // to this layout's binding class.
    return (NicknameFragmentBinding)bind(component, view, R.layout.nickname_fragment);
  }
}
