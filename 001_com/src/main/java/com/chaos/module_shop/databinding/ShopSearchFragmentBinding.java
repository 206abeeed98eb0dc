/*
 * Gives typed access to R.layout.shop_search_fragment: a nested search-bar binding plus four plain
 * views. The inflate overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads, which call ViewDataBinding.inflateInternal with this layout id. bind
 * wraps an already inflated tree and casts the result. ShopSearchFragmentBindingImpl fills the
 * five fields from slots 1 to 5 of its id map.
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
 * Binding for R.layout.shop_search_fragment: one field per view id the screen reads.
 */
public abstract class ShopSearchFragmentBinding extends ViewDataBinding {
  /**
   * A nested ShopSearchLayoutBinding rather than a raw view, so callers reach etKeyword, ivCamera
   * and clear through this field. It comes from the view with R.id.searchLayoutSearch.
   */
  @NonNull
  public final com.chaos.module_shop.databinding.ShopSearchLayoutBinding searchLayoutSearch;

  /**
   * Filled from R.id.root_layout, slot 2. It is an inner ConstraintLayout; the tree's top view is
   * the FrameLayout held by the subclass.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.ImageView backImg;

  /**
   * Typed as a plain View because only View methods are needed for R.id.shadow.
   */
  @NonNull
  public final android.view.View shadow;

  @NonNull
  public final android.widget.ImageView ivSearchShare;

  /**
   * The argument order must match the slot order in the subclass: the search layout, root_layout,
   * back_img, shadow and iv_search_share are slots 1 to 5.
   */
  protected ShopSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.chaos.module_shop.databinding.ShopSearchLayoutBinding searchLayoutSearch,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.ImageView backImg,
      android.view.View shadow,
      android.widget.ImageView ivSearchShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayoutSearch = searchLayoutSearch;
    this.rootLayout = rootLayout;
    this.backImg = backImg;
    this.shadow = shadow;
    this.ivSearchShare = ivSearchShare;
  }

  @NonNull
  public static ShopSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ShopSearchFragmentBinding>inflateInternal(inflater, R.layout.shop_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShopSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout root gets no parent layout parameters.
    return ViewDataBinding.<ShopSearchFragmentBinding>inflateInternal(inflater, R.layout.shop_search_fragment, null, false, component);
  }

  public static ShopSearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopSearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a shop_search_fragment tree.
    return (ShopSearchFragmentBinding)bind(component, view, R.layout.shop_search_fragment);
  }
}
