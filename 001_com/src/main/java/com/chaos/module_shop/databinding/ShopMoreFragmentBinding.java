/*
 * Gives typed access to the views of R.layout.shop_more_fragment, where the only mapped view is a
 * RecyclerView. Each inflate overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the matching deprecated overload, which calls
 * ViewDataBinding.inflateInternal with this layout id. bind follows the same pattern for a view
 * tree that is already inflated, then casts the result. ShopMoreFragmentBindingImpl supplies the
 * RecyclerView through the protected constructor.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * Binding for R.layout.shop_more_fragment: one field per view id the screen reads.
 */
public abstract class ShopMoreFragmentBinding extends ViewDataBinding {
  /**
   * Filled from the view with R.id.info_recycle, which is slot 1 in the subclass's id map, and
   * fixed for the binding's lifetime.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView infoRecycle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ShopMoreFragmentBindingImpl passes 0.
   */
  protected ShopMoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView infoRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoRecycle = infoRecycle;
  }

  @NonNull
  public static ShopMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root; otherwise root only supplies
    // layout parameters for the inflated root.
    return ViewDataBinding.<ShopMoreFragmentBinding>inflateInternal(inflater, R.layout.shop_more_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShopMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the layout root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ShopMoreFragmentBinding>inflateInternal(inflater, R.layout.shop_more_fragment, null, false, component);
  }

  public static ShopMoreFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopMoreFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a shop_more_fragment tree; a view from another layout
    // fails the cast.
    return (ShopMoreFragmentBinding)bind(component, view, R.layout.shop_more_fragment);
  }
}
