/*
 * Declares the data-binding type for the store home fragment layout, which has a FrameLayout
 * container and a BottomNavigationView. Its static inflate and bind methods delegate to
 * ViewDataBinding with layout_shop_store_home_fragment and a binding component. The concrete
 * object is built by the data-binding runtime from that layout; the Impl class below maps the
 * views and runs the rebind cycle.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Abstract, so callers get an instance only through inflate or bind, which return a runtime-chosen
 * subclass.
 */
public abstract class LayoutShopStoreHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * The subclass passes views already pulled from the layout, together with a local field count
   * for observable data. The base class keeps _root as the binding's root.
   */
  protected LayoutShopStoreHomeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomNavigationView bottomNavigationView, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.flContainer = flContainer;
  }

  @NonNull
  public static LayoutShopStoreHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers that set no component get the standard
    // binding behaviour.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShopStoreHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The variant that receives an explicit component. inflateInternal inflates the layout id and
    // builds the matching binding type.
    return ViewDataBinding.<LayoutShopStoreHomeFragmentBinding>inflateInternal(inflater, R.layout.layout_shop_store_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShopStoreHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShopStoreHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is created detached.
    return ViewDataBinding.<LayoutShopStoreHomeFragmentBinding>inflateInternal(inflater, R.layout.layout_shop_store_home_fragment, null, false, component);
  }

  /**
   * Expects a view inflated from layout_shop_store_home_fragment, whose tags let the data-binding
   * runtime match it to this binding.
   */
  public static LayoutShopStoreHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShopStoreHomeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the binding class for this layout id. The cast relies on that class
    // extending this one.
    return (LayoutShopStoreHomeFragmentBinding)bind(component, view, R.layout.layout_shop_store_home_fragment);
  }
}
