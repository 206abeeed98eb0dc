/*
 * Declares the typed view holders for the store discount layout: two nested bindings for the
 * collapsed and expanded discount widgets, an image, a banner and a scroll view. A subclass fills
 * the final fields through the protected constructor. Callers get an instance either by inflating
 * the layout resource, with or without a parent, or by binding a view already inflated from it.
 * Overloads without a component argument pass the library's default component.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.noober.background.view.BLScrollView;
import com.youth.banner.Banner;

public abstract class LayoutStoreDetailsDiscountBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included layout rather than a single view.
   */
  @NonNull
  public final WidgetStoreDetailsDiscountBinding clDiscount;

  @NonNull
  public final WidgetStoreDetailsDiscountExpandedBinding clDiscountExpanded;

  @NonNull
  public final ImageView img;

  @NonNull
  public final Banner storeAdv;

  @NonNull
  public final BLScrollView svMain;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; it goes unchanged to
   * ViewDataBinding.
   */
  protected LayoutStoreDetailsDiscountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WidgetStoreDetailsDiscountBinding clDiscount,
      WidgetStoreDetailsDiscountExpandedBinding clDiscountExpanded, ImageView img,
      Banner storeAdv, BLScrollView svMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDiscount = clDiscount;
    this.clDiscountExpanded = clDiscountExpanded;
    this.img = img;
    this.storeAdv = storeAdv;
    this.svMain = svMain;
  }

  @NonNull
  public static LayoutStoreDetailsDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStoreDetailsDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_store_details_discount and adds it to root only
    // when attachToRoot is true; root may be null.
    return ViewDataBinding.<LayoutStoreDetailsDiscountBinding>inflateInternal(inflater, R.layout.layout_store_details_discount, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStoreDetailsDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStoreDetailsDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates without a parent, so the returned root view is not attached
    // to any container.
    return ViewDataBinding.<LayoutStoreDetailsDiscountBinding>inflateInternal(inflater, R.layout.layout_store_details_discount, null, false, component);
  }

  public static LayoutStoreDetailsDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStoreDetailsDiscountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the component pick the binding for this resource; the result is then cast
    // to this type.
    return (LayoutStoreDetailsDiscountBinding)bind(component, view, R.layout.layout_store_details_discount);
  }
}
