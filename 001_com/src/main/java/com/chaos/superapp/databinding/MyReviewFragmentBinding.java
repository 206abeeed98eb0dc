/*
 * Declares typed view handles for R.layout.my_review_fragment, plus the static entry points that
 * produce an instance through the data binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent. The returned object is
 * a concrete subclass such as MyReviewFragmentBindingImpl.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MyReviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View shadow;

  /**
   * Receives the three views already located by a subclass. _localFieldCount tells ViewDataBinding
   * how many observed fields to track, and MyReviewFragmentBindingImpl passes 0.
   */
  protected MyReviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shadow = shadow;
  }

  @NonNull
  public static MyReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library chooses the binding class from the layout id, and the result is cast to this
    // type. attachToRoot is forwarded, so with true the inflated view is added to root.
    return ViewDataBinding.<MyReviewFragmentBinding>inflateInternal(inflater, R.layout.my_review_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyReviewFragmentBinding>inflateInternal(inflater, R.layout.my_review_fragment, null, false, component);
  }

  public static MyReviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyReviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only if the library resolves that view
    // to this layout's binding class.
    return (MyReviewFragmentBinding)bind(component, view, R.layout.my_review_fragment);
  }
}
