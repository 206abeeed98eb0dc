/*
 * Exposes the seven views of the cancellation_warning_fragment layout as final fields on a
 * data-binding object, and offers static factories that build it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.cancellation_warning_fragment. Every bind overload
 * ends in ViewDataBinding.bind with that same layout id. The shorter overloads only fetch
 * DataBindingUtil.getDefaultComponent() and forward to the longer ones. The subclass
 * CancellationWarningFragmentBindingImpl fills the fields through the protected constructor.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_supper.R;

public abstract class CancellationWarningFragmentBinding extends ViewDataBinding {

  @NonNull
  public final View shadow;

  @NonNull
  public final ConstraintLayout topLy;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtContentTitle;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtSubtitle;

  /**
   * Takes views that a subclass has already found. The subclass must pass them in this parameter
   * order, or each view is stored under the wrong field name.
   */
  protected CancellationWarningFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View shadow, ConstraintLayout topLy, TextView txtContent,
      TextView txtContentTitle, TextView txtNext, TextView txtNote, TextView txtSubtitle) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.shadow = shadow;
    this.topLy = topLy;
    this.txtContent = txtContent;
    this.txtContentTitle = txtContentTitle;
    this.txtNext = txtNext;
    this.txtNote = txtNote;
    this.txtSubtitle = txtSubtitle;
  }

  @NonNull
  public static CancellationWarningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component from DataBindingUtil and defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cancellation_warning_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CancellationWarningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params for the inflated root view, and attachToRoot
    // decides whether the view is also added to root. The returned binding's fields already point
    // at the layout's views.
    return ViewDataBinding.<CancellationWarningFragmentBinding>inflateInternal(inflater, R.layout.cancellation_warning_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CancellationWarningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cancellation_warning_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CancellationWarningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<CancellationWarningFragmentBinding>inflateInternal(inflater, R.layout.cancellation_warning_fragment, null, false, component);
  }

  public static CancellationWarningFragmentBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without a component do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CancellationWarningFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library call returns a plain ViewDataBinding, and the cast gives callers the typed
    // fields. The view should be the root of a cancellation_warning_fragment inflation.
    return (CancellationWarningFragmentBinding)bind(component, view, R.layout.cancellation_warning_fragment);
  }
}
