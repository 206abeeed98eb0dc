/*
 * Exposes the views of order_busy_status_view as public final fields on the data binding base
 * class: four ConstraintLayouts, four ImageViews and five TextViews. Every static entry point uses
 * that one layout id. The inflate and bind overloads without a component fill in DataBindingUtil's
 * default component and delegate to deprecated overloads that take one. Those overloads reach
 * ViewDataBinding's inflateInternal or bind. Callers receive an instance of a concrete subclass,
 * because this class is abstract.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;

/**
 * Has no variables, so a caller uses it only to reach the typed views.
 */
public abstract class OrderBusyStatusViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCenterBusy;

  @NonNull
  public final ConstraintLayout clCenterBusyMatch;

  @NonNull
  public final ConstraintLayout clStartBusy;

  @NonNull
  public final ConstraintLayout clStartBusyRed;

  @NonNull
  public final ImageView ivBusyCenter;

  @NonNull
  public final ImageView ivBusyCenterMatch;

  @NonNull
  public final ImageView ivBusyStart;

  @NonNull
  public final ImageView ivBusyStartRed;

  @NonNull
  public final TextView tvBusyCenter;

  @NonNull
  public final TextView tvBusyCenterMatch;

  @NonNull
  public final TextView tvBusyCenterMatchLow;

  @NonNull
  public final TextView tvBusyStart;

  @NonNull
  public final TextView tvBusyStartRed;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding and stores the views as
   * given; each one must already have the declared type, because a subclass casts them before
   * calling.
   */
  protected OrderBusyStatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCenterBusy, ConstraintLayout clCenterBusyMatch,
      ConstraintLayout clStartBusy, ConstraintLayout clStartBusyRed, ImageView ivBusyCenter,
      ImageView ivBusyCenterMatch, ImageView ivBusyStart, ImageView ivBusyStartRed,
      TextView tvBusyCenter, TextView tvBusyCenterMatch, TextView tvBusyCenterMatchLow,
      TextView tvBusyStart, TextView tvBusyStartRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCenterBusy = clCenterBusy;
    this.clCenterBusyMatch = clCenterBusyMatch;
    this.clStartBusy = clStartBusy;
    this.clStartBusyRed = clStartBusyRed;
    this.ivBusyCenter = ivBusyCenter;
    this.ivBusyCenterMatch = ivBusyCenterMatch;
    this.ivBusyStart = ivBusyStart;
    this.ivBusyStartRed = ivBusyStartRed;
    this.tvBusyCenter = tvBusyCenter;
    this.tvBusyCenterMatch = tvBusyCenterMatch;
    this.tvBusyCenterMatchLow = tvBusyCenterMatchLow;
    this.tvBusyStart = tvBusyStart;
    this.tvBusyStartRed = tvBusyStartRed;
  }

  @NonNull
  public static OrderBusyStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which makes this call equal to the four-argument
    // overload given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderBusyStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id means every inflate overload produces the same view tree; root and
    // attachToRoot are passed through unchanged.
    return ViewDataBinding.<OrderBusyStatusViewBinding>inflateInternal(inflater, R.layout.order_busy_status_view, root, attachToRoot, component);
  }

  @NonNull
  public static OrderBusyStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload called with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderBusyStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the tree is created detached and without layout
    // params from any container.
    return ViewDataBinding.<OrderBusyStatusViewBinding>inflateInternal(inflater, R.layout.order_busy_status_view, null, false, component);
  }

  public static OrderBusyStatusViewBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderBusyStatusViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves a binding for this layout id and returns the general type,
    // which the cast narrows to this class.
    return (OrderBusyStatusViewBinding)bind(component, view, R.layout.order_busy_status_view);
  }
}
