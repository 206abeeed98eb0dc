/*
 * Exposes the four views of the fragment_search_product layout as final public fields: a store
 * filter, the root LinearLayout, a list and a refresh layout. Static factories inflate the layout
 * or bind an existing root and return the concrete binding created through ViewDataBinding for
 * this layout id.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_common_business.view.WMStoreFilterView;
import com.chaos.superapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The field named layout_4 is filled from the root slot by the subclass, so it refers to the
 * layout's outermost LinearLayout.
 */
public abstract class FragmentSearchProductBinding extends ViewDataBinding {
  @NonNull
  public final WMStoreFilterView filterRoot;

  @NonNull
  public final LinearLayout layout_4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass fills every parameter from fixed slots, so a new parameter needs a matching
   * change there.
   */
  protected FragmentSearchProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WMStoreFilterView filterRoot, LinearLayout layout_4,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRoot = filterRoot;
    this.layout_4 = layout_4;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, the view takes the parent's layout parameters
    // but is not added to the parent.
    return ViewDataBinding.<FragmentSearchProductBinding>inflateInternal(inflater, R.layout.fragment_search_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchProductBinding>inflateInternal(inflater, R.layout.fragment_search_product, null, false, component);
  }

  /**
   * Requires the root view of this layout; the binding is looked up by
   * R.layout.fragment_search_product.
   */
  public static FragmentSearchProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the lookup is tied to this layout id.
    return (FragmentSearchProductBinding)bind(component, view, R.layout.fragment_search_product);
  }
}
