/*
 * Gives typed access to the views of the fragment_selection_center layout: a search bar held as
 * its own nested binding, plus two RecyclerViews. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a view that is
 * already inflated. The concrete subclass hands the views to the protected constructor, so each
 * field is set once and stays fixed.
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
 * Binding for R.layout.fragment_selection_center: one field per view id the screen reads.
 */
public abstract class FragmentSelectionCenterBinding extends ViewDataBinding {
  /**
   * Nested binding built over the view at the search layout's id, so its own views are reached
   * through this object rather than through a plain view.
   */
  @NonNull
  public final com.chaos.module_shop.databinding.ShopSearchLayoutBinding searchLayoutSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView leftRecyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rightRecyclerView;

  /**
   * Only the subclass calls this, after it has mapped the view tree; _localFieldCount is how many
   * observable fields it watches.
   */
  protected FragmentSelectionCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.chaos.module_shop.databinding.ShopSearchLayoutBinding searchLayoutSearch,
      androidx.recyclerview.widget.RecyclerView leftRecyclerView,
      androidx.recyclerview.widget.RecyclerView rightRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayoutSearch = searchLayoutSearch;
    this.leftRecyclerView = leftRecyclerView;
    this.rightRecyclerView = rightRecyclerView;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentSelectionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectionCenterBinding>inflateInternal(inflater, R.layout.fragment_selection_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectionCenterBinding>inflateInternal(inflater, R.layout.fragment_selection_center, null, false, component);
  }

  /**
   * The view must come from fragment_selection_center, since the lookup is keyed by that layout id
   * and the result is cast to this type.
   */
  public static FragmentSelectionCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectionCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectionCenterBinding)bind(component, view, R.layout.fragment_selection_center);
  }
}
