/*
 * Gives callers a typed handle on the shop_home_menu_fragment layout with direct access to its
 * RecyclerView. The field is set once in the constructor, which ShopHomeMenuFragmentBindingImpl
 * calls with the view it found for R.id.recyclerView. Every inflate overload ends in
 * inflateInternal with this layout id, and every bind overload ends in ViewDataBinding.bind. The
 * component comes from DataBindingUtil.getDefaultComponent() when the caller gives none.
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
 * Binding for R.layout.shop_home_menu_fragment: one field per view id the screen reads.
 */
public abstract class ShopHomeMenuFragmentBinding extends ViewDataBinding {
  /**
   * Final and assigned at construction, so it names the same list view for the whole life of the
   * binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected ShopHomeMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    // The parent constructor runs before the field is set, so recyclerView is unset until it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ShopHomeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument overload with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopHomeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the new tree its layout parameters, and attachToRoot decides whether the tree is
    // added to root, as LayoutInflater does.
    return ViewDataBinding.<ShopHomeMenuFragmentBinding>inflateInternal(inflater, R.layout.shop_home_menu_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShopHomeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopHomeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller gets a detached tree and must attach it itself.
    return ViewDataBinding.<ShopHomeMenuFragmentBinding>inflateInternal(inflater, R.layout.shop_home_menu_fragment, null, false, component);
  }

  public static ShopHomeMenuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopHomeMenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a shop_home_menu_fragment tree for this cast to hold.
    return (ShopHomeMenuFragmentBinding)bind(component, view, R.layout.shop_home_menu_fragment);
  }
}
