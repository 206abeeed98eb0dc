/*
 * Gives screen code typed access to the two views of the search_hot_city_fragment layout: an
 * AppCompat text view and a recycler view. Inflate and bind pass that layout id to
 * ViewDataBinding, which returns the concrete subclass. The subclass finds both views and hands
 * them to the protected constructor, which sets the final fields once.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

/**
 * Binding of search_hot_city_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class SearchHotCityFragmentBinding extends ViewDataBinding {
  /**
   * Text view with id tv_current_location, cast from slot 1 by the subclass.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCurrentLocation;

  /**
   * Recycler view with id recycler_view, cast from slot 2 by the subclass.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The argument order must match the subclass's casts: slot 1 first, then slot 2.
   */
  protected SearchHotCityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView tvCurrentLocation,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCurrentLocation = tvCurrentLocation;
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters
   * and the view stays detached.
   */
  @NonNull
  public static SearchHotCityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHotCityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchHotCityFragmentBinding>inflateInternal(inflater, R.layout.search_hot_city_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static SearchHotCityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHotCityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchHotCityFragmentBinding>inflateInternal(inflater, R.layout.search_hot_city_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated search_hot_city_fragment layout, because the overload
   * below casts the result to this type.
   */
  public static SearchHotCityFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHotCityFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchHotCityFragmentBinding)bind(component, view, R.layout.search_hot_city_fragment);
  }
}
