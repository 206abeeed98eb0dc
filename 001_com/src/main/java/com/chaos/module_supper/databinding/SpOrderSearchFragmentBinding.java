/*
 * Exposes the seven id-bearing views of sp_order_search_fragment as final fields and offers static
 * ways to obtain a binding, either by inflating the layout or by binding a tree already built from
 * it. Each overload without a component argument forwards DataBindingUtil.getDefaultComponent to
 * the overload that takes one, and those end in ViewDataBinding.inflateInternal or bind.
 * SpOrderSearchFragmentBindingImpl supplies the views to the protected constructor.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chaos.module_supper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.sp_order_search_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class SpOrderSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIgv;

  @NonNull
  public final ImageView clearIgv;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A SmartRefreshLayout, kept separate from recyclerview so callers can drive refresh state and
   * list content independently.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final EditText searchEdt;

  /**
   * The view arguments come in alphabetical order of the field names, from backIgv to searchEdt.
   * _localFieldCount tells the base class how many observable slots to allocate, and
   * SpOrderSearchFragmentBindingImpl passes 0.
   */
  protected SpOrderSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIgv, ImageView clearIgv, FrameLayout flContainer, RecyclerView recyclerview, SmartRefreshLayout refreshLayout, ConstraintLayout searchCl, EditText searchEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIgv = backIgv;
    this.clearIgv = clearIgv;
    this.flContainer = flContainer;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.searchCl = searchCl;
    this.searchEdt = searchEdt;
  }

  @NonNull
  public static SpOrderSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, possibly
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpOrderSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params for the layout's top view. attachToRoot additionally
    // adds the tree to root.
    return ViewDataBinding.<SpOrderSearchFragmentBinding>inflateInternal(inflater, R.layout.sp_order_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpOrderSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the caller must attach the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpOrderSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned tree is detached and its
    // top-level layout_ attributes are not yet applied.
    return ViewDataBinding.<SpOrderSearchFragmentBinding>inflateInternal(inflater, R.layout.sp_order_search_fragment, null, false, component);
  }

  public static SpOrderSearchFragmentBinding bind(@NonNull View view) {
    // Use this when the view was already inflated from sp_order_search_fragment, for example by a
    // fragment's own inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpOrderSearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for R.layout.sp_order_search_fragment is this type.
    return (SpOrderSearchFragmentBinding)bind(component, view, R.layout.sp_order_search_fragment);
  }
}
