package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.noober.background.view.BLCheckBox;

/**
 * Binding for R.layout.fragment_cart with five named views as final fields.
 */
public abstract class FragmentCartBinding extends ViewDataBinding {
  @NonNull
  public final BLCheckBox checkAll;

  @NonNull
  public final ConstraintLayout layoutDel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvInvalidGood;

  /**
   * The Impl must pass views in this order; nulls are stored unchecked.
   */
  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLCheckBox checkAll, ConstraintLayout layoutDel, RecyclerView recyclerView, TextView tvDelete,
      TextView tvInvalidGood) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAll = checkAll;
    this.layoutDel = layoutDel;
    this.recyclerView = recyclerView;
    this.tvDelete = tvDelete;
    this.tvInvalidGood = tvInvalidGood;
  }

  /**
   * Uses the default component; attachToRoot applies only with a non-null root.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this, fixing the layout to fragment_cart.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }

  /**
   * No parent, so container layout params are not applied.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, null, false, component);
  }

  /**
   * The view must come from fragment_cart or the cast below fails.
   */
  public static FragmentCartBinding bind(@NonNull View view) {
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
  public static FragmentCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
  }
}
