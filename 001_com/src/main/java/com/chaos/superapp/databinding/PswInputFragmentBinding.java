/*
 * Declares the typed view fields of R.layout.psw_input_fragment on top of the data-binding base
 * class, along with static inflate and bind entry points. Each entry point routes into
 * ViewDataBinding with that layout id. The class is abstract: the data-binding library creates the
 * concrete subclass, such as PswInputFragmentBindingImpl, which passes the mapped views to the
 * protected constructor. Each non-deprecated overload only adds
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart.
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

public abstract class PswInputFragmentBinding extends ViewDataBinding {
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
  public final TextView tipsTv;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks; the shown subclass passes 0.
   */
  protected PswInputFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalEditText input, View line1View, View line2View, View line3View, NormalEditText psw1,
      NormalEditText psw2, TextView submit, TextView tipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.line1View = line1View;
    this.line2View = line2View;
    this.line3View = line3View;
    this.psw1 = psw1;
    this.psw2 = psw2;
    this.submit = submit;
    this.tipsTv = tipsTv;
  }

  @NonNull
  public static PswInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, if any, so that the same binding adapters
    // apply as for other layouts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PswInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the subclass registered for
    // R.layout.psw_input_fragment, already cast to this type.
    return ViewDataBinding.<PswInputFragmentBinding>inflateInternal(inflater, R.layout.psw_input_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PswInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PswInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller receives a detached root and
    // must add it to a container.
    return ViewDataBinding.<PswInputFragmentBinding>inflateInternal(inflater, R.layout.psw_input_fragment, null, false, component);
  }

  public static PswInputFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PswInputFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the library maps R.layout.psw_input_fragment to a subclass of this
    // type for the given view.
    return (PswInputFragmentBinding)bind(component, view, R.layout.psw_input_fragment);
  }
}
