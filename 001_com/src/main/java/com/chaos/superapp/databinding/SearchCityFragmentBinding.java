/*
 * Gives typed access to six views of search_city_fragment, two RecyclerViews, three TextViews and
 * an ImageView, along with the static inflate and bind factories. Every inflate overload resolves
 * to ViewDataBinding.inflateInternal with R.layout.search_city_fragment, and bind wraps a root
 * inflated elsewhere. The subclass supplies the views once through the protected constructor.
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
 * Binding of search_city_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class SearchCityFragmentBinding extends ViewDataBinding {
  /**
   * Slot 1 of the subclass's bindings array, id select_list; hotList, the other RecyclerView,
   * comes from slot 3.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView selectList;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView hotList;

  @NonNull
  public final android.widget.TextView tvHot;

  @NonNull
  public final android.widget.TextView currentCity;

  @NonNull
  public final android.widget.ImageView backImg;

  /**
   * The six view parameters match bindings[1] to bindings[6] in order, so a type change here needs
   * the same change in the subclass's casts.
   */
  protected SearchCityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView selectList,
      android.widget.TextView title,
      androidx.recyclerview.widget.RecyclerView hotList,
      android.widget.TextView tvHot,
      android.widget.TextView currentCity,
      android.widget.ImageView backImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectList = selectList;
    this.title = title;
    this.hotList = hotList;
    this.tvHot = tvHot;
    this.currentCity = currentCity;
    this.backImg = backImg;
  }

  @NonNull
  public static SearchCityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated top view; attachToRoot decides whether that
    // view is also added under root.
    return ViewDataBinding.<SearchCityFragmentBinding>inflateInternal(inflater, R.layout.search_city_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchCityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchCityFragmentBinding>inflateInternal(inflater, R.layout.search_city_fragment, null, false, component);
  }

  public static SearchCityFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCityFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the top view of a search_city_fragment layout; the result of the base bind is
    // cast to this type.
    return (SearchCityFragmentBinding)bind(component, view, R.layout.search_city_fragment);
  }
}
