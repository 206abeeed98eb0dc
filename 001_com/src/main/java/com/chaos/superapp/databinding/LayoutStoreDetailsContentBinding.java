/*
 * Declares view fields and static factories for the data-bound store details content layout,
 * R.layout.layout_store_details_content. The inflate and bind overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those
 * counterparts hand the layout id to ViewDataBinding.inflateInternal or the inherited bind. A
 * subclass constructor supplies the four views: a TextView, a plain View, a StoreCommonTabLayout
 * and a MyStoreViewPager.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.chaos.superapp.home.view.store.MyStoreViewPager;
import com.chaos.superapp.home.view.store.StoreCommonTabLayout;

public abstract class LayoutStoreDetailsContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookNow;

  @NonNull
  public final View line;

  @NonNull
  public final StoreCommonTabLayout tabLayout;

  @NonNull
  public final MyStoreViewPager vpMain;

  /**
   * Stores the views as given, without null checks. The argument order must match the field order.
   */
  protected LayoutStoreDetailsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookNow, View line, StoreCommonTabLayout tabLayout,
      MyStoreViewPager vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookNow = bookNow;
    this.line = line;
    this.tabLayout = tabLayout;
    this.vpMain = vpMain;
  }

  @NonNull
  public static LayoutStoreDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStoreDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStoreDetailsContentBinding>inflateInternal(inflater, R.layout.layout_store_details_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStoreDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStoreDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always uses a null parent and never attaches the inflated layout.
    return ViewDataBinding.<LayoutStoreDetailsContentBinding>inflateInternal(inflater, R.layout.layout_store_details_content, null, false, component);
  }

  public static LayoutStoreDetailsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStoreDetailsContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the inherited bind is cast, so a view from another layout's binding raises
    // ClassCastException.
    return (LayoutStoreDetailsContentBinding)bind(component, view, R.layout.layout_store_details_content);
  }
}
