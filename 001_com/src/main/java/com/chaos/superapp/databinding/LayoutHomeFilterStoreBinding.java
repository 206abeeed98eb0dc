/*
 * Declares the data-binding holder for layout_home_filter_store, whose only exposed view is the
 * MyStoreViewPager vpMain. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal, or the base bind, with R.layout.layout_home_filter_store.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.chaos.superapp.home.view.store.MyStoreViewPager;

public abstract class LayoutHomeFilterStoreBinding extends ViewDataBinding {
  @NonNull
  public final MyStoreViewPager vpMain;

  /**
   * Keeps the pager reference that the subclass resolves; the other arguments go straight to
   * ViewDataBinding.
   */
  protected LayoutHomeFilterStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyStoreViewPager vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpMain = vpMain;
  }

  @NonNull
  public static LayoutHomeFilterStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only adds the default component; the result is the same as calling the four-argument form
    // with it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFilterStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent supplies layout params, and attachToParent decides whether the inflated root is
    // added to it.
    return ViewDataBinding.<LayoutHomeFilterStoreBinding>inflateInternal(inflater, R.layout.layout_home_filter_store, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutHomeFilterStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFilterStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<LayoutHomeFilterStoreBinding>inflateInternal(inflater, R.layout.layout_home_filter_store, null, false, component);
  }

  public static LayoutHomeFilterStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFilterStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is keyed by this layout id, and its result is cast to this type.
    return (LayoutHomeFilterStoreBinding)bind(component, view, R.layout.layout_home_filter_store);
  }
}
