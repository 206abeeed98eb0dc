/*
 * Declares the data-binding class for order_search_fragment_history, holding a clear icon, a
 * history RecyclerView and a label as final fields set once at construction. Every static factory
 * funnels into ViewDataBinding's inflateInternal or bind with this layout id, and the library
 * picks the concrete instance for that id. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_supper.R;

public abstract class OrderSearchFragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView igvClear;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView textView16;

  /**
   * Protected so that only a subclass can create it, passing views it has already located in the
   * inflated tree; _localFieldCount tells the base class how many observed fields to track.
   */
  protected OrderSearchFragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igvClear, RecyclerView rvHistory, TextView textView16) {
    super(_bindingComponent, _root, _localFieldCount);
    this.igvClear = igvClear;
    this.rvHistory = rvHistory;
    this.textView16 = textView16;
  }

  @NonNull
  public static OrderSearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both entry points build
    // the binding the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderSearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot go straight to the library's inflation, unlike the view-binding
    // classes here, which add the view to the parent by hand.
    return ViewDataBinding.<OrderSearchFragmentHistoryBinding>inflateInternal(inflater, R.layout.order_search_fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static OrderSearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderSearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and no attach, so the returned root view is left without a parent.
    return ViewDataBinding.<OrderSearchFragmentHistoryBinding>inflateInternal(inflater, R.layout.order_search_fragment_history, null, false, component);
  }

  public static OrderSearchFragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSearchFragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this view and layout id; the result is cast to this
    // type.
    return (OrderSearchFragmentHistoryBinding)bind(component, view, R.layout.order_search_fragment_history);
  }
}
