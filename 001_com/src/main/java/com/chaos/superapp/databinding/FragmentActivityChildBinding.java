/*
 * Gives typed access to the seven views of the fragment_activity_child layout, built either by
 * inflating that layout or by binding a tree already inflated from it. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.fragment_activity_child, and both bind
 * overloads reach ViewDataBinding.bind with the same id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so a component set through setDefaultComponent applies
 * everywhere. The constructor assigns the final view fields once, and a concrete subclass supplies
 * the views it located.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentActivityChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRootContent;

  @NonNull
  public final LinearLayoutCompat llSort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatTextView tvComposite;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvSales;

  /**
   * Takes the located views in field order. Because the fields are final, these references stay
   * the same for the binding's whole life.
   */
  protected FragmentActivityChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRootContent, LinearLayoutCompat llSort,
      RecyclerView recyclerView, SmartRefreshLayout smartRefresh, AppCompatTextView tvComposite,
      AppCompatTextView tvDistance, AppCompatTextView tvSales) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootContent = clRootContent;
    this.llSort = llSort;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvComposite = tvComposite;
    this.tvDistance = tvDistance;
    this.tvSales = tvSales;
  }

  @NonNull
  public static FragmentActivityChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this behaves like the four-argument form given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link DataBindingUtil#setDefaultComponent} or pass in a
   * {@link DataBindingComponent} directly.
   */
  @NonNull
  @Deprecated
  public static FragmentActivityChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated root view,
    // and the caller adds the tree to a parent itself.
    return ViewDataBinding.<FragmentActivityChildBinding>inflateInternal(inflater, R.layout.fragment_activity_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link DataBindingUtil#setDefaultComponent} or pass in a
   * {@link DataBindingComponent} directly.
   */
  @NonNull
  @Deprecated
  public static FragmentActivityChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<FragmentActivityChildBinding>inflateInternal(inflater, R.layout.fragment_activity_child, null, false, component);
  }

  public static FragmentActivityChildBinding bind(@NonNull View view) {
    // Binds with the default component. The view should be the root of a fragment_activity_child
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link DataBindingUtil#setDefaultComponent} or pass in a
   * {@link DataBindingComponent} directly.
   */
  @Deprecated
  public static FragmentActivityChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup for R.layout.fragment_activity_child producing this binding
    // type for the given view.
    return (FragmentActivityChildBinding)bind(component, view, R.layout.fragment_activity_child);
  }
}
