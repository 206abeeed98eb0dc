/*
 * Gives typed access to R.layout.shop_search_layout: an EditText and two ImageViews. The inflate
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal with this layout id. bind wraps an
 * existing tree; ShopSearchFragmentBindingImpl uses the one-argument bind to wrap the view in its
 * slot 1 and exposes the result as searchLayoutSearch.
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
 * Binding for R.layout.shop_search_layout: one field per view id the screen reads.
 */
public abstract class ShopSearchLayoutBinding extends ViewDataBinding {
  /**
   * From R.id.et_keyword, slot 1 in the subclass's id map.
   */
  @NonNull
  public final android.widget.EditText etKeyword;

  /**
   * From R.id.iv_camera, slot 2.
   */
  @NonNull
  public final android.widget.ImageView ivCamera;

  /**
   * From R.id.clear, slot 3.
   */
  @NonNull
  public final android.widget.ImageView clear;

  /**
   * The view parameters follow slot order 1 to 3 in the subclass's id map.
   */
  protected ShopSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etKeyword,
      android.widget.ImageView ivCamera,
      android.widget.ImageView clear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.ivCamera = ivCamera;
    this.clear = clear;
  }

  @NonNull
  public static ShopSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ShopSearchLayoutBinding>inflateInternal(inflater, R.layout.shop_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShopSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout root gets no parent layout parameters.
    return ViewDataBinding.<ShopSearchLayoutBinding>inflateInternal(inflater, R.layout.shop_search_layout, null, false, component);
  }

  public static ShopSearchLayoutBinding bind(@NonNull View view) {
    // This overload is the one used to wrap the nested search bar inside the search fragment's
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a shop_search_layout tree; a view from another layout
    // fails the cast.
    return (ShopSearchLayoutBinding)bind(component, view, R.layout.shop_search_layout);
  }
}
