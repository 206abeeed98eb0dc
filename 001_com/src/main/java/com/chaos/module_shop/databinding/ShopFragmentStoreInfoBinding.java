/*
 * Exposes the nine views of the shop_fragment_store_info layout as typed final fields and offers
 * the same inflate and bind factories as the other bindings. Overloads without a component
 * substitute DataBindingUtil.getDefaultComponent(), and the others pass
 * R.layout.shop_fragment_store_info to ViewDataBinding. The constructor just stores the located
 * views, so a subclass supplies them in the declared order.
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

public abstract class ShopFragmentStoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView shopBrand;

  @NonNull
  public final TextView shopBrandTips;

  @NonNull
  public final TextView shopInfoTips;

  @NonNull
  public final TextView shopeInfo;

  /**
   * Views arrive already found in the inflated tree; _localFieldCount is 0 from the subclass,
   * since this layout has nothing observable.
   */
  protected ShopFragmentStoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ConstraintLayout headerLayout, View line, ImageView logo, TextView phone,
      TextView shopBrand, TextView shopBrandTips, TextView shopInfoTips, TextView shopeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.headerLayout = headerLayout;
    this.line = line;
    this.logo = logo;
    this.phone = phone;
    this.shopBrand = shopBrand;
    this.shopBrandTips = shopBrandTips;
    this.shopInfoTips = shopInfoTips;
    this.shopeInfo = shopeInfo;
  }

  /**
   * With attachToRoot true, the new tree is added to root, but the returned binding still refers
   * to the layout's own views.
   */
  @NonNull
  public static ShopFragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.shop_fragment_store_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ShopFragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopFragmentStoreInfoBinding>inflateInternal(inflater, R.layout.shop_fragment_store_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
   * container itself.
   */
  @NonNull
  public static ShopFragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.shop_fragment_store_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ShopFragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopFragmentStoreInfoBinding>inflateInternal(inflater, R.layout.shop_fragment_store_info, null, false, component);
  }

  /**
   * The view must be the root of a shop_fragment_store_info layout; otherwise the lookup by layout
   * id does not yield this type.
   */
  public static ShopFragmentStoreInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ShopFragmentStoreInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding registered for this layout id being a
    // ShopFragmentStoreInfoBinding.
    return (ShopFragmentStoreInfoBinding)bind(component, view, R.layout.shop_fragment_store_info);
  }
}
