/*
 * Declares typed fields for the twelve views of R.layout.psw_input_new_fragment, including a
 * Guideline, on top of ViewDataBinding. The static inflate and bind methods all forward to the
 * data-binding library with that layout id. The library creates the concrete subclass, such as
 * PswInputNewFragmentBindingImpl, which supplies the mapped views through the protected
 * constructor. Each non-deprecated overload only adds DataBindingUtil.getDefaultComponent() and
 * delegates to its deprecated counterpart.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

import commons.android.app.fenmemex.uinorm_library.widget.NormalEditText;

public abstract class PswInputNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NormalEditText input;

  @NonNull
  public final View line1View;

  @NonNull
  public final View line2View;

  @NonNull
  public final View line3View;

  @NonNull
  public final NormalEditText psw1;

  @NonNull
  public final NormalEditText psw2;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tipsTv1;

  @NonNull
  public final TextView tipsTv2;

  @NonNull
  public final TextView tipsTv3;

  @NonNull
  public final TextView tipsTv5;

  /**
   * Parameters follow the field declaration order, with guideline first. The subclass must cast
   * its array slots to match this order, not the order in which ids were registered.
   */
  protected PswInputNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, NormalEditText input, View line1View, View line2View, View line3View,
      NormalEditText psw1, NormalEditText psw2, TextView submit, TextView tipsTv1, TextView tipsTv2,
      TextView tipsTv3, TextView tipsTv5) {
    // _localFieldCount sizes the base class's tracking of observable fields; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.input = input;
    this.line1View = line1View;
    this.line2View = line2View;
    this.line3View = line3View;
    this.psw1 = psw1;
    this.psw2 = psw2;
    this.submit = submit;
    this.tipsTv1 = tipsTv1;
    this.tipsTv2 = tipsTv2;
    this.tipsTv3 = tipsTv3;
    this.tipsTv5 = tipsTv5;
  }

  @NonNull
  public static PswInputNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, if any, so this layout shares the app-wide
    // binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PswInputNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.psw_input_new_fragment and returns its registered subclass,
    // optionally attached to root.
    return ViewDataBinding.<PswInputNewFragmentBinding>inflateInternal(inflater, R.layout.psw_input_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PswInputNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PswInputNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the root is returned detached, and its layout attributes
    // are not resolved against any container.
    return ViewDataBinding.<PswInputNewFragmentBinding>inflateInternal(inflater, R.layout.psw_input_new_fragment, null, false, component);
  }

  public static PswInputNewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PswInputNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only if the library maps R.layout.psw_input_new_fragment to a subclass of this type
    // for the given view.
    return (PswInputNewFragmentBinding)bind(component, view, R.layout.psw_input_new_fragment);
  }
}
