/*
 * Base binding for the shop-style cart product row. It exposes fifteen views, among them a
 * checkbox, image, name and property layouts, quantity controls, amount texts and a tips text, as
 * public final fields. Static factories inflate item_cart_product_shop or bind an existing view,
 * routing through the deprecated Object-component overloads with DataBindingUtil's default
 * component. A subclass provides every view once through the protected constructor.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public abstract class ItemCartProductShopBinding extends ViewDataBinding {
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
  public final TextView productTips;

  @NonNull
  public final TextView prop;

  @NonNull
  public final LinearLayout propLayout;

  @NonNull
  public final TextView selectCount;

  @NonNull
  public final ImageView subImg;

  @NonNull
  public final AppCompatTextView tvRateInfactAmount;

  /**
   * Parameter order is the contract the subclass relies on: it casts an array slot for each
   * parameter in this exact sequence.
   */
  protected ItemCartProductShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImg, TextView amount, CheckBox check, TextView count, TextView delete,
      ImageView img, TextView infactAmount, TextView name, LinearLayout nameLayout,
      TextView productTips, TextView prop, LinearLayout propLayout, TextView selectCount,
      ImageView subImg, AppCompatTextView tvRateInfactAmount) {
    // Java requires the super call before the fifteen final fields are assigned, and each is set
    // exactly once.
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
    this.productTips = productTips;
    this.prop = prop;
    this.propLayout = propLayout;
    this.selectCount = selectCount;
    this.subImg = subImg;
    this.tvRateInfactAmount = tvRateInfactAmount;
  }

  @NonNull
  public static ItemCartProductShopBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_cart_product_shop, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemCartProductShopBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the row gets the parent's layout parameters but stays
    // detached until the caller adds it.
    return ViewDataBinding.<ItemCartProductShopBinding>inflateInternal(inflater, R.layout.item_cart_product_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartProductShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless overload; the variant below passes null and false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_cart_product_shop, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemCartProductShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root element's layout_ attributes are not converted into layout
    // parameters.
    return ViewDataBinding.<ItemCartProductShopBinding>inflateInternal(inflater, R.layout.item_cart_product_shop, null, false, component);
  }

  public static ItemCartProductShopBinding bind(@NonNull View view) {
    // Applies to a view already inflated from item_cart_product_shop.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemCartProductShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for this layout id, and the cast succeeds only when that
    // binding is this class.
    return (ItemCartProductShopBinding)bind(component, view, R.layout.item_cart_product_shop);
  }
}
