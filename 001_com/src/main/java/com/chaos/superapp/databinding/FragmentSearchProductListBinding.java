/*
 * Gives typed access to the views of the fragment_search_product_list layout. The static inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads end in the base bind,
 * each with this layout id. The concrete subclass then fills the three final view fields from the
 * inflated tree. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so each public path gives the same result as its
 * deprecated twin called with the default component.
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

import com.chaos.superapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchProductListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout_4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass passes each view already cast from the array that mapBindings filled.
   * _localFieldCount is the number of observable fields the binding listens to, and the subclass
   * passes 0 for it.
   */
  protected FragmentSearchProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout_4, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_4 = layout_4;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentSearchProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchProductListBinding>inflateInternal(inflater, R.layout.fragment_search_product_list, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root's layout_ attributes are not
   * resolved against any parent until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentSearchProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchProductListBinding>inflateInternal(inflater, R.layout.fragment_search_product_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout. The layout id passed below, not the
   * view, decides which binding class is built.
   */
  public static FragmentSearchProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchProductListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchProductListBinding)bind(component, view, R.layout.fragment_search_product_list);
  }
}
