/*
 * Gives callers a typed handle on the shop_layout_empty layout, exposing its single id-bound
 * TextView. The textView4 field is fixed in the constructor, which ShopLayoutEmptyBindingImpl
 * calls with the view mapped for R.id.textView4. Inflate overloads end in inflateInternal with
 * this layout id, and bind overloads end in ViewDataBinding.bind. The component defaults to
 * DataBindingUtil.getDefaultComponent() when omitted.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * Binding for R.layout.shop_layout_empty: one field per view id the screen reads.
 */
public abstract class ShopLayoutEmptyBinding extends ViewDataBinding {
  /**
   * Final and set once, so callers can cache it as the text view of this inflated tree.
   */
  @NonNull
  public final android.widget.TextView textView4;

  protected ShopLayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textView4) {
    // The parent constructor must return before the field is assigned, so textView4 is unset while
    // it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView4 = textView4;
  }

  @NonNull
  public static ShopLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater: root gives layout parameters, and attachToRoot adds the tree to root
    // when true.
    return ViewDataBinding.<ShopLayoutEmptyBinding>inflateInternal(inflater, R.layout.shop_layout_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ShopLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned tree itself.
    return ViewDataBinding.<ShopLayoutEmptyBinding>inflateInternal(inflater, R.layout.shop_layout_empty, null, false, component);
  }

  public static ShopLayoutEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopLayoutEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root inflated from shop_layout_empty.
    return (ShopLayoutEmptyBinding)bind(component, view, R.layout.shop_layout_empty);
  }
}
