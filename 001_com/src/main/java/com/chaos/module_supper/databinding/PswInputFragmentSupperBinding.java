/*
 * Creates the psw_input_fragment_supper view tree and a binding that holds typed references to its
 * eight id'd views. The inflate overloads build the views and the binding together, while the bind
 * overloads wrap views that already exist. The non-deprecated forms supply DataBindingUtil's
 * default component and forward to the deprecated forms. Those forms call ViewDataBinding with
 * this layout id, which yields the concrete subclass whose constructor fills the fields.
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
 * Binding for R.layout.psw_input_fragment_supper; the public fields are the views of that layout that carry an id.
 */
public abstract class PswInputFragmentSupperBinding extends ViewDataBinding {
  /**
   * Each public field is final and set once in the constructor, so a reference stays valid for the
   * life of the binding.
   */
  @NonNull
  public final NormalEditText input;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line1View;

  @NonNull
  public final View line2View;

  @NonNull
  public final View line3View;

  /**
   * psw1 and psw2 share the NormalEditText type with input; callers tell them apart only by field.
   */
  @NonNull
  public final NormalEditText psw1;

  @NonNull
  public final NormalEditText psw2;

  /**
   * A TextView, not a Button.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tipsTv;

  /**
   * The subclass passes views in this exact parameter order; reordering parameters here without
   * changing the subclass silently swaps fields of the same type.
   */
  protected PswInputFragmentSupperBinding(Object _bindingComponent, View _root, int _localFieldCount, NormalEditText input, View line1View, View line2View, View line3View, NormalEditText psw1, NormalEditText psw2, TextView submit, TextView tipsTv) {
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
  public static PswInputFragmentSupperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses a non-null root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PswInputFragmentSupperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class from the layout id, so the returned object is the
    // concrete subclass.
    return ViewDataBinding.<PswInputFragmentSupperBinding>inflateInternal(inflater, R.layout.psw_input_fragment_supper, root, attachToRoot, component);
  }

  @NonNull
  public static PswInputFragmentSupperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PswInputFragmentSupperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the tree is returned detached and its top-level layout attributes get no
    // parent params.
    return ViewDataBinding.<PswInputFragmentSupperBinding>inflateInternal(inflater, R.layout.psw_input_fragment_supper, null, false, component);
  }

  public static PswInputFragmentSupperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PswInputFragmentSupperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from psw_input_fragment_supper; the base bind chooses
    // the binding class from that layout id.
    return (PswInputFragmentSupperBinding)bind(component, view, R.layout.psw_input_fragment_supper);
  }
}
