/*
 * Declares the typed view fields of layout_single_recycleview_with_title for the data binding
 * library, along with the static entry points that create them. The inflate overloads pass the
 * layout ID to ViewDataBinding.inflateInternal, and bind passes it to the library's bind. The
 * library therefore builds the concrete subclass for that layout and returns it cast to this
 * abstract type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;

public abstract class LayoutSingleRecycleviewWithTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView bestSaleTips;

  @NonNull
  public final RecyclerView singleRecycle;

  @NonNull
  public final TextView title;

  /**
   * Protected, so only subclasses construct it. _localFieldCount is handed to ViewDataBinding to
   * size its table of observed fields.
   */
  protected LayoutSingleRecycleviewWithTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bestSaleTips, RecyclerView singleRecycle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bestSaleTips = bestSaleTips;
    this.singleRecycle = singleRecycle;
    this.title = title;
  }

  @NonNull
  public static LayoutSingleRecycleviewWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument fill in DataBindingUtil.getDefaultComponent(),
    // which is null unless the app has set a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutSingleRecycleviewWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSingleRecycleviewWithTitleBinding>inflateInternal(inflater, R.layout.layout_single_recycleview_with_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSingleRecycleviewWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutSingleRecycleviewWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the root gets no layout
    // params from a parent.
    return ViewDataBinding.<LayoutSingleRecycleviewWithTitleBinding>inflateInternal(inflater, R.layout.layout_single_recycleview_with_title, null, false, component);
  }

  @NonNull
  public static LayoutSingleRecycleviewWithTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutSingleRecycleviewWithTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's ID so the library can construct the subclass registered for it; the
    // result is cast back to this abstract type.
    return (LayoutSingleRecycleviewWithTitleBinding)bind(component, view, R.layout.layout_single_recycleview_with_title);
  }
}
