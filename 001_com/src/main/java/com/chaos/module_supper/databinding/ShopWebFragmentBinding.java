/*
 * Entry points for the web fragment layout. Each inflate overload ends in inflateInternal with
 * R.layout.shop_web_fragment, and each bind overload ends in the base class bind with the same
 * layout id. The default component is filled in when the caller gives none. The class holds no
 * view fields of its own.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.chaos.module_supper.R;

/**
 * Binding for R.layout.shop_web_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class ShopWebFragmentBinding extends ViewDataBinding {
  /**
   * Takes the local field count from the subclass, which passes 0.
   */
  protected ShopWebFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShopWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot true and a
    // non-null root, the new tree is added to root.
    return ViewDataBinding.<ShopWebFragmentBinding>inflateInternal(inflater, R.layout.shop_web_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShopWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ShopWebFragmentBinding>inflateInternal(inflater, R.layout.shop_web_fragment, null, false, component);
  }

  public static ShopWebFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopWebFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a shop_web_fragment tree. The cast narrows the ViewDataBinding
    // that the base bind returns.
    return (ShopWebFragmentBinding)bind(component, view, R.layout.shop_web_fragment);
  }
}
