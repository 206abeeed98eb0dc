/*
 * Declares the data-binding type for the item_review_fragment layout: a RecyclerView, a
 * SmartRefreshLayout and a shadow View, exposed as final fields. Every static factory sends the
 * layout id and a binding component to ViewDataBinding's inflateInternal or bind. The overloads
 * without a component use DataBindingUtil.getDefaultComponent, and ViewDataBinding picks the
 * concrete subclass that fills the fields.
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

/**
 * Abstract so instances come only from the ViewDataBinding factories; the subclass passes the
 * found views up through the protected constructor.
 */
@SuppressWarnings("unchecked")
public abstract class ItemReviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View shadow;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass below
   * passes 0.
   */
  protected ItemReviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shadow = shadow;
  }

  @NonNull
  public static ItemReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which stays null unless the app sets one through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding for its root, cast to this type.
    return ViewDataBinding.<ItemReviewFragmentBinding>inflateInternal(inflater, R.layout.item_review_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the root's layout_* attributes are not resolved
    // against any container.
    return ViewDataBinding.<ItemReviewFragmentBinding>inflateInternal(inflater, R.layout.item_review_fragment, null, false, component);
  }

  @NonNull
  public static ItemReviewFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view, which must come from item_review_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against the layout id and returns the matching binding,
    // cast here.
    return (ItemReviewFragmentBinding)bind(component, view, R.layout.item_review_fragment);
  }
}
