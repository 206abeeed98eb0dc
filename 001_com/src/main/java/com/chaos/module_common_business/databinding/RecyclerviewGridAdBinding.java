/*
 * Gives typed access to the single RecyclerView of recyclerview_grid_ad through one public final
 * field, set once by the protected constructor that a subclass calls after finding the view.
 * Callers get an instance only from the static inflate and bind overloads. Those without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which
 * call ViewDataBinding with R.layout.recyclerview_grid_ad.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;

/**
 * Data binding base for recyclerview_grid_ad.
 */
public abstract class RecyclerviewGridAdBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewGrid;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; recyclerViewGrid is
   * the view the subclass found under the recycler_view_grid id.
   */
  protected RecyclerviewGridAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerViewGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewGrid = recyclerViewGrid;
  }

  /**
   * attachToRoot decides whether the inflated view joins root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static RecyclerviewGridAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewGridAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewGridAdBinding>inflateInternal(inflater, R.layout.recyclerview_grid_ad, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() to a container.
   */
  @NonNull
  public static RecyclerviewGridAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewGridAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewGridAdBinding>inflateInternal(inflater, R.layout.recyclerview_grid_ad, null, false, component);
  }

  /**
   * For a view tree that was already inflated from recyclerview_grid_ad; it creates no new views.
   */
  @NonNull
  public static RecyclerviewGridAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewGridAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding returned for this layout id is a
    // RecyclerviewGridAdBinding.
    return (RecyclerviewGridAdBinding)bind(component, view, R.layout.recyclerview_grid_ad);
  }
}
