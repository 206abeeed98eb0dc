/*
 * Gives typed access to the identified views of shop_store_classification_fragment: image, text,
 * container and list views, plus an included store search bar held as the nested
 * ShopStoreSearchLayoutBinding. The static inflate and bind overloads all funnel into
 * ViewDataBinding.inflateInternal or bind with R.layout.shop_store_classification_fragment. The
 * concrete subclass that comes back sets every final field once through the protected constructor.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;

public abstract class ShopStoreClassificationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  /**
   * Set from the container that hosts the included search layout (slot 1 in the subclass), which
   * has no entry in the id table.
   */
  @NonNull
  public final ConstraintLayout barCl;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivGo;

  /**
   * Receives the view with id layout through the constructor argument layout4.
   */
  @NonNull
  public final LinearLayout layout_4;

  @NonNull
  public final LinearLayout layoutName;

  /**
   * Nested binding of the included shop_store_search_layout; the search views are reached through
   * it, not through fields here.
   */
  @NonNull
  public final ShopStoreSearchLayoutBinding layoutSearch;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final ImageView like;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final TextView saletime;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView tagPhone;

  @NonNull
  public final ImageView tagSaletime;

  @NonNull
  public final TextView tvGlobalTag;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View viewLine;

  /**
   * Stores each view reference once. _localFieldCount goes to the ViewDataBinding base, which uses
   * it to size its table of observed fields, and the subclass passes 1.
   */
  protected ShopStoreClassificationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImg, ConstraintLayout barCl,
      ConstraintLayout headerLayout, ImageView ivGo, LinearLayout layout4, LinearLayout layoutName,
      ShopStoreSearchLayoutBinding layoutSearch, RecyclerView leftRecyclerView, ImageView like,
      ImageView logo, TextView name, TextView phone, RecyclerView rightRecyclerView,
      TextView saletime, ImageView share, ImageView tagPhone, ImageView tagSaletime,
      TextView tvGlobalTag, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.barCl = barCl;
    this.headerLayout = headerLayout;
    this.ivGo = ivGo;
    this.layout_4 = layout4;
    this.layoutName = layoutName;
    this.layoutSearch = layoutSearch;
    this.leftRecyclerView = leftRecyclerView;
    this.like = like;
    this.logo = logo;
    this.name = name;
    this.phone = phone;
    this.rightRecyclerView = rightRecyclerView;
    this.saletime = saletime;
    this.share = share;
    this.tagPhone = tagPhone;
    this.tagSaletime = tagSaletime;
    this.tvGlobalTag = tvGlobalTag;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ShopStoreClassificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot decides whether the inflated root is
    // added to root or only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShopStoreClassificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.shop_store_classification_fragment and returns the binding that layout
    // maps to, cast to this type.
    return ViewDataBinding.<ShopStoreClassificationFragmentBinding>inflateInternal(inflater, R.layout.shop_store_classification_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShopStoreClassificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShopStoreClassificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<ShopStoreClassificationFragmentBinding>inflateInternal(inflater, R.layout.shop_store_classification_fragment, null, false, component);
  }

  /**
   * For a tree already inflated elsewhere; view should be the root of this layout.
   */
  public static ShopStoreClassificationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ShopStoreClassificationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is created for view, and the cast expects that binding
    // to be this type.
    return (ShopStoreClassificationFragmentBinding)bind(component, view, R.layout.shop_store_classification_fragment);
  }
}
