/*
 * Holds the search field and result list of the entertainment-search layout and offers the
 * standard inflate and bind entry points for it. Every entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_search_entertainment. The data-binding mapper then builds the concrete
 * subclass, whose constructor passes the two views here to be stored.
 */
package com.chaos.module_bill_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chaos.module_bill_payment.R;

/**
 * Binding for R.layout.fragment_search_entertainment; the public fields are the views of that layout that carry an id.
 */
public abstract class FragmentSearchEntertainmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * The subclass passes its looked-up views in field order: etSearch first, rvSearch second.
   */
  protected FragmentSearchEntertainmentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, RecyclerView rvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvSearch = rvSearch;
  }

  @NonNull
  public static FragmentSearchEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentSearchEntertainmentBinding>inflateInternal(inflater, R.layout.fragment_search_entertainment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchEntertainmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout params.
    return ViewDataBinding.<FragmentSearchEntertainmentBinding>inflateInternal(inflater, R.layout.fragment_search_entertainment, null, false, component);
  }

  public static FragmentSearchEntertainmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchEntertainmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the mapper checks its layout tag before building
    // the binding.
    return (FragmentSearchEntertainmentBinding)bind(component, view, R.layout.fragment_search_entertainment);
  }
}
