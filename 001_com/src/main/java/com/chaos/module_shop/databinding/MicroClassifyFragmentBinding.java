/*
 * Declares the views of the micro classify layout, plus static inflate and bind factories. The
 * views include a header with logo, name and tag views, two recycler views, an error panel, and
 * two nested bindings for an empty state and a store search bar. The non-deprecated factories pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal, or the library's bind, with R.layout.micro_classify_fragment. A
 * subclass supplies every field from its mapped view array.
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

public abstract class MicroClassifyFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backImg;

  /**
   * This is held as its own binding object rather than a plain view, so callers reach the included
   * layout's views through that binding's fields.
   */
  @NonNull
  public final LayoutMicorEmptyBinding emptyLayout;

  @NonNull
  public final ImageView goodStoreTag;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout layout_4;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final ConstraintLayout storeInfoError;

  /**
   * storeLayoutSearch is a nested data binding. The subclass forwards invalidation, pending
   * checks, lifecycle owner and execution to it, so it is rebound together with this one.
   */
  @NonNull
  public final ShopStoreSearchLayoutBinding storeLayoutSearch;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvGlobalTag;

  @NonNull
  public final TextView tvStoreId;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewLine;

  /**
   * Parameters arrive in the same order as the fields above. Several share a type (ImageView,
   * TextView, ConstraintLayout), so a subclass that swaps two of them still compiles but fills the
   * wrong field.
   */
  protected MicroClassifyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImg, LayoutMicorEmptyBinding emptyLayout,
      ImageView goodStoreTag, ConstraintLayout headerLayout, ImageView imgEmpty, ImageView ivLike,
      LinearLayout layout_4, LinearLayout layoutName, RecyclerView leftRecyclerView, ImageView logo,
      TextView name, RecyclerView rightRecyclerView, ConstraintLayout storeInfoError,
      ShopStoreSearchLayoutBinding storeLayoutSearch, ConstraintLayout titleLayout,
      TextView tvGlobalTag, TextView tvStoreId, View view1, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.emptyLayout = emptyLayout;
    this.goodStoreTag = goodStoreTag;
    this.headerLayout = headerLayout;
    this.imgEmpty = imgEmpty;
    this.ivLike = ivLike;
    this.layout_4 = layout_4;
    this.layoutName = layoutName;
    this.leftRecyclerView = leftRecyclerView;
    this.logo = logo;
    this.name = name;
    this.rightRecyclerView = rightRecyclerView;
    this.storeInfoError = storeInfoError;
    this.storeLayoutSearch = storeLayoutSearch;
    this.titleLayout = titleLayout;
    this.tvGlobalTag = tvGlobalTag;
    this.tvStoreId = tvStoreId;
    this.view1 = view1;
    this.viewLine = viewLine;
  }

  @NonNull
  public static MicroClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MicroClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. Either way the returned binding
    // reaches the views through its fields.
    return ViewDataBinding.inflateInternal(inflater, R.layout.micro_classify_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MicroClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MicroClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the tree detached and without parent layout params; the caller must add
    // the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.micro_classify_fragment, null, false, component);
  }

  public static MicroClassifyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MicroClassifyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from micro_classify_fragment for the cast to hold; the layout id selects
    // the binding the library builds.
    return (MicroClassifyFragmentBinding)bind(component, view, R.layout.micro_classify_fragment);
  }
}
