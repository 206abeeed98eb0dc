/*
 * Holds typed references to the four identified views of shop_store_search_layout, which
 * ShopStoreClassificationFragmentBinding includes as its layoutSearch field. The static inflate
 * and bind overloads pass R.layout.shop_store_search_layout to ViewDataBinding. That call returns
 * the concrete subclass, which fills the fields once through the protected constructor.
 */
package com.chaos.module_shop.databinding;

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

import com.chaos.module_shop.R;

public abstract class ShopStoreSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView searchImg;

  /**
   * A ConstraintLayout inside this layout; ShopSmallShopFragmentBinding has a field with the same
   * name whose type is a nested binding instead.
   */
  @NonNull
  public final ConstraintLayout searchLayoutSearch;

  @NonNull
  public final TextView tvKeyword;

  /**
   * Sets each field once; _localFieldCount goes to the base, which uses it to size its
   * observed-field table.
   */
  protected ShopStoreSearchLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView clear, ImageView searchImg,
      ConstraintLayout searchLayoutSearch, TextView tvKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.searchImg = searchImg;
    this.searchLayoutSearch = searchLayoutSearch;
    this.tvKeyword = tvKeyword;
  }

  @NonNull
  public static ShopStoreSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShopStoreSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the search layout and returns its binding cast to this type.
    return ViewDataBinding.<ShopStoreSearchLayoutBinding>inflateInternal(inflater, R.layout.shop_store_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShopStoreSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShopStoreSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave attaching the returned root view to the caller.
    return ViewDataBinding.<ShopStoreSearchLayoutBinding>inflateInternal(inflater, R.layout.shop_store_search_layout, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from shop_store_search_layout.
   */
  public static ShopStoreSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ShopStoreSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding created for view, and the cast expects that binding to be
    // this type.
    return (ShopStoreSearchLayoutBinding)bind(component, view, R.layout.shop_store_search_layout);
  }
}
