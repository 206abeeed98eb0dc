/*
 * Declares the data-binding holder for the layout_fav_stores layout and exposes five of its views
 * as final fields: a check-all toggle, a delete bar, a list inside a SmartRefreshLayout, the
 * refresh container itself and a delete label. Every inflate and bind overload ends in a single
 * ViewDataBinding call keyed by R.layout.layout_fav_stores. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts. The
 * subclass constructor resolves the views and passes them to the protected constructor in its
 * declared parameter order.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class LayoutFavStoresBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView checkAll;

  @NonNull
  public final ConstraintLayout layoutDel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDelete;

  /**
   * Stores the views exactly as the subclass passes them; _bindingComponent, _root and
   * _localFieldCount are forwarded unchanged to ViewDataBinding.
   */
  protected LayoutFavStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView checkAll, ConstraintLayout layoutDel, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAll = checkAll;
    this.layoutDel = layoutDel;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static LayoutFavStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Convenience form: it only adds the default component, so both overloads inflate the same
    // layout the same way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFavStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing parent gives the inflater layout params for it, and attachToParent decides whether
    // the root is also added to that parent.
    return ViewDataBinding.<LayoutFavStoresBinding>inflateInternal(inflater, R.layout.layout_fav_stores, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutFavStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFavStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is inflated detached and without any parent's layout
    // params.
    return ViewDataBinding.<LayoutFavStoresBinding>inflateInternal(inflater, R.layout.layout_fav_stores, null, false, component);
  }

  public static LayoutFavStoresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFavStoresBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is keyed by this layout id, and its result is cast to this type.
    return (LayoutFavStoresBinding)bind(component, view, R.layout.layout_fav_stores);
  }
}
