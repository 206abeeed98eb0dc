/*
 * Declares typed fields for six views of R.layout.psw_login_fragment, including a nested
 * ConstraintLayout and an ImageView, on ViewDataBinding. All static inflate and bind overloads
 * forward to the data-binding library with that layout id, and the library builds the concrete
 * subclass, such as PswLoginFragmentBindingImpl. That subclass fills the fields once through the
 * protected constructor. The non-deprecated overloads only supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

import commons.android.app.fenmemex.uinorm_library.widget.NormalEditText;

public abstract class PswLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView forgetPsw;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NormalEditText psw;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView titleTips;

  /**
   * Parameters follow the field declaration order; the concrete subclass casts its array slots to
   * match this order.
   */
  protected PswLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, TextView forgetPsw, ImageView icon, NormalEditText psw,
      TextView submit, TextView titleTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.forgetPsw = forgetPsw;
    this.icon = icon;
    this.psw = psw;
    this.submit = submit;
    this.titleTips = titleTips;
  }

  @NonNull
  public static PswLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, if any, so custom binding adapters
    // apply here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PswLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.psw_login_fragment and returns its registered subclass,
    // attaching it to root when attachToRoot is true.
    return ViewDataBinding.<PswLoginFragmentBinding>inflateInternal(inflater, R.layout.psw_login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PswLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PswLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root to a container.
    return ViewDataBinding.<PswLoginFragmentBinding>inflateInternal(inflater, R.layout.psw_login_fragment, null, false, component);
  }

  public static PswLoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PswLoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping R.layout.psw_login_fragment to a subclass of this
    // type.
    return (PswLoginFragmentBinding)bind(component, view, R.layout.psw_login_fragment);
  }
}
