/*
 * Declares the typed view references for the shop-cart product row and the factories that inflate
 * or attach that layout through the data-binding library. Every inflate overload funnels into
 * inflateInternal with the item_shop_cart_product layout. Both bind overloads go through
 * ViewDataBinding.bind with that same layout id. The constructor only stores the views it
 * receives, so a subclass decides which view goes into which parameter.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public abstract class ItemShopCartProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImg;

  @NonNull
  public final TextView amount;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView infactAmount;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ConstraintLayout numberCl;

  @NonNull
  public final TextView productTips;

  @NonNull
  public final TextView prop;

  @NonNull
  public final LinearLayout propLayout;

  @NonNull
  public final TextView selectCount;

  @NonNull
  public final ImageView subImg;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
   * from it.
   */
  protected ItemShopCartProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImg, TextView amount, CheckBox check, TextView count, TextView delete,
      ImageView img, TextView infactAmount, TextView name, LinearLayout nameLayout,
      ConstraintLayout numberCl, TextView productTips, TextView prop, LinearLayout propLayout,
      TextView selectCount, ImageView subImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.amount = amount;
    this.check = check;
    this.count = count;
    this.delete = delete;
    this.img = img;
    this.infactAmount = infactAmount;
    this.name = name;
    this.nameLayout = nameLayout;
    this.numberCl = numberCl;
    this.productTips = productTips;
    this.prop = prop;
    this.propLayout = propLayout;
    this.selectCount = selectCount;
    this.subImg = subImg;
  }

  @NonNull
  public static ItemShopCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is still used to build the new view's layout params, but
    // the view is not added to it.
    return ViewDataBinding.<ItemShopCartProductBinding>inflateInternal(inflater, R.layout.item_shop_cart_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the four-argument form, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_* attributes on the layout's root element have no container
    // to resolve against. The caller must supply layout params when adding the view.
    return ViewDataBinding.<ItemShopCartProductBinding>inflateInternal(inflater, R.layout.item_shop_cart_product, null, false, component);
  }

  public static ItemShopCartProductBinding bind(@NonNull View view) {
    // Supplies the default component so the deprecated overload does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopCartProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (ItemShopCartProductBinding)bind(component, view, R.layout.item_shop_cart_product);
  }
}
