/*
 * Gives typed access to the store_review_fragment layout through data binding: its root
 * ConstraintLayout, a RecyclerView and a SmartRefreshLayout. Callers get an instance either by
 * inflating the layout or by binding a view that is already inflated. The forms without a
 * component fill in DataBindingUtil's default one and delegate to the deprecated forms, which pass
 * the layout id to ViewDataBinding. A concrete subclass supplies the view references through the
 * protected constructor.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class StoreReviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The three references are final and are set only here, so each one stays fixed for the life of
   * the binding.
   */
  protected StoreReviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static StoreReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; with false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreReviewFragmentBinding>inflateInternal(inflater, R.layout.store_review_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StoreReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is attached to nothing and gets no container
    // layout parameters.
    return ViewDataBinding.<StoreReviewFragmentBinding>inflateInternal(inflater, R.layout.store_review_fragment, null, false, component);
  }

  public static StoreReviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreReviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the framework choose the binding class registered for
    // store_review_fragment; the cast holds only for a view inflated from that layout.
    return (StoreReviewFragmentBinding)bind(component, view, R.layout.store_review_fragment);
  }
}
