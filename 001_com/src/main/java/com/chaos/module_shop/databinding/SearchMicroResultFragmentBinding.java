/*
 * Abstract data-binding class for search_micro_result_fragment. It gives typed access to an app
 * bar, an included filter layout, classification and best-seller sections with their
 * RecyclerViews, a SmartRefreshLayout, a main RecyclerView and a tap view. Code obtains it only
 * through the static inflate and bind methods. Each non-deprecated overload adds DataBindingUtil's
 * default component and forwards to a deprecated overload, which passes the layout id to
 * ViewDataBinding. The protected constructor just stores what a concrete subclass has located, so
 * the subclass decides how each field is found.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SearchMicroResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout bar;

  /**
   * Unlike the other fields, this is a nested binding rather than a View; the included layout's
   * own views are reached through its fields.
   */
  @NonNull
  public final LayoutFilterBinding filterLayout;

  @NonNull
  public final ImageView imgStoreClassificationMore;

  @NonNull
  public final LinearLayout layoutBestSellers;

  @NonNull
  public final ConstraintLayout layoutClassification;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewBestSellers;

  @NonNull
  public final RecyclerView recyclerViewClassification;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relStoreClassificationArrow;

  @NonNull
  public final LinearLayout searchLayoutClassify;

  @NonNull
  public final View tapView;

  /**
   * Stores the arguments as given, so the nested filter binding must already be bound when it
   * arrives here.
   */
  protected SearchMicroResultFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout bar, LayoutFilterBinding filterLayout,
      ImageView imgStoreClassificationMore, LinearLayout layoutBestSellers,
      ConstraintLayout layoutClassification, RecyclerView recyclerView,
      RecyclerView recyclerViewBestSellers, RecyclerView recyclerViewClassification,
      SmartRefreshLayout refreshLayout, RelativeLayout relStoreClassificationArrow,
      LinearLayout searchLayoutClassify, View tapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.filterLayout = filterLayout;
    this.imgStoreClassificationMore = imgStoreClassificationMore;
    this.layoutBestSellers = layoutBestSellers;
    this.layoutClassification = layoutClassification;
    this.recyclerView = recyclerView;
    this.recyclerViewBestSellers = recyclerViewBestSellers;
    this.recyclerViewClassification = recyclerViewClassification;
    this.refreshLayout = refreshLayout;
    this.relStoreClassificationArrow = relStoreClassificationArrow;
    this.searchLayoutClassify = searchLayoutClassify;
    this.tapView = tapView;
  }

  @NonNull
  public static SearchMicroResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so a component set globally through DataBindingUtil
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchMicroResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and attaches it to root when attachToRoot is true; the explicit type
    // argument gives the typed return without a cast.
    return ViewDataBinding.<SearchMicroResultFragmentBinding>inflateInternal(inflater, R.layout.search_micro_result_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchMicroResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form produces a detached hierarchy with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchMicroResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent layout params are applied to the root.
    return ViewDataBinding.<SearchMicroResultFragmentBinding>inflateInternal(inflater, R.layout.search_micro_result_fragment, null, false, component);
  }

  public static SearchMicroResultFragmentBinding bind(@NonNull View view) {
    // Binds to an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchMicroResultFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by the given layout id, so the cast holds only for
    // views inflated from search_micro_result_fragment.
    return (SearchMicroResultFragmentBinding)bind(component, view, R.layout.search_micro_result_fragment);
  }
}
