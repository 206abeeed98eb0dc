/*
 * Declares the data binding type for the packing fee detail layout, holding its RecyclerView and a
 * shadow view as final fields. Every inflate and bind overload hands the layout id to the library,
 * with either the caller's component or the default one from DataBindingUtil. The library then
 * creates the concrete subclass that fills the fields. No variable setters are declared here, so
 * the binding gives typed access to the two views.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;

public abstract class PackeFeeDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View shadow;

  protected PackeFeeDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View shadow) {
    // The local field count is passed on unchanged; the subclass passes zero, as it observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.shadow = shadow;
  }

  @NonNull
  public static PackeFeeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PackeFeeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot reaches the inflater, so with true and a non-null root the view is attached
    // during inflation.
    return ViewDataBinding.<PackeFeeDetailFragmentBinding>inflateInternal(inflater, R.layout.packe_fee_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PackeFeeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PackeFeeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PackeFeeDetailFragmentBinding>inflateInternal(inflater, R.layout.packe_fee_detail_fragment, null, false, component);
  }

  @NonNull
  public static PackeFeeDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PackeFeeDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static library bind picks the implementation registered for this layout id, and the cast
    // narrows it to this type.
    return (PackeFeeDetailFragmentBinding)bind(component, view, R.layout.packe_fee_detail_fragment);
  }
}
