package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_all_category, holding six named views as final fields.
 */
public abstract class FragmentAllCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  /**
   * Views arrive in this parameter order from the Impl and are stored without null checks.
   */
  protected FragmentAllCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ConstraintLayout clToolbar, RecyclerView dataRecyclerView,
      RecyclerView menuRecyclerView, SmartRefreshLayout refreshLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.clToolbar = clToolbar;
    this.dataRecyclerView = dataRecyclerView;
    this.menuRecyclerView = menuRecyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  /**
   * Uses the default component; attachToRoot applies only with a non-null root.
   */
  @NonNull
  public static FragmentAllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static FragmentAllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, fixing the layout to fragment_all_category.
    return ViewDataBinding.<FragmentAllCategoryBinding>inflateInternal(inflater, R.layout.fragment_all_category, root, attachToRoot, component);
  }

  /**
   * No parent is given, so container layout params are not applied.
   */
  @NonNull
  public static FragmentAllCategoryBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentAllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllCategoryBinding>inflateInternal(inflater, R.layout.fragment_all_category, null, false, component);
  }

  /**
   * The view must be inflated from fragment_all_category, or the cast in the overload fails.
   */
  public static FragmentAllCategoryBinding bind(@NonNull View view) {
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
  public static FragmentAllCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAllCategoryBinding)bind(component, view, R.layout.fragment_all_category);
  }
}
