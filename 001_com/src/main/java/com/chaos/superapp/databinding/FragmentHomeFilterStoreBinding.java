/*
 * Abstract binding for the fragment_home_filter_store layout that exposes eight of its views as
 * public final fields. Its static factories either inflate that layout or wrap a view that is
 * already inflated, with the default or an explicit binding component.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeFilterStoreBinding extends ViewDataBinding {

  public final TextView all;

  public final ConstraintLayout clRoot;

  public final ConstraintLayout filterHeaderCl;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TextView select;

  public final BLTextView selectNum;

  public final TextView sort;

  /**
   * Assigns each view reference once. _localFieldCount tells the base class how many observable
   * fields it must track.
   */
  protected FragmentHomeFilterStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView all, ConstraintLayout clRoot, ConstraintLayout filterHeaderCl,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView select,
      BLTextView selectNum, TextView sort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.clRoot = clRoot;
    this.filterHeaderCl = filterHeaderCl;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.select = select;
    this.selectNum = selectNum;
    this.sort = sort;
  }

  /**
   * Uses the app-wide default component; attachToRoot decides whether the inflated layout is added
   * to root.
   */
  public static FragmentHomeFilterStoreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeFilterStoreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.fragment_home_filter_store and returns the binding created
    // for it; the type argument only fixes the return type.
    return ViewDataBinding.<FragmentHomeFilterStoreBinding>inflateInternal(inflater, R.layout.fragment_home_filter_store, root, attachToRoot, component);
  }

  public static FragmentHomeFilterStoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeFilterStoreBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot set to false, the layout is inflated standalone and the
    // caller must add the root view itself.
    return ViewDataBinding.<FragmentHomeFilterStoreBinding>inflateInternal(inflater, R.layout.fragment_home_filter_store, null, false, component);
  }

  public static FragmentHomeFilterStoreBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeFilterStoreBinding bind(View view, Object component) {
    // The view must come from this layout. The layout id is passed so that bind creates the
    // binding type that matches it.
    return (FragmentHomeFilterStoreBinding)bind(component, view, R.layout.fragment_home_filter_store);
  }
}
