/*
 * Base binding for the cart product row. It holds eleven views, including the checkbox, name,
 * price texts, quantity controls and delete text, as public final fields. Static factories inflate
 * item_cart_product or bind an existing view, with the plain overloads falling back to
 * DataBindingUtil's default component. The subclass fills the fields once through the protected
 * constructor.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLTextView;

public abstract class ItemCartProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImg;

  @NonNull
  public final TextView amount;

  @NonNull
  public final BLCheckBox checkProduct;

  @NonNull
  public final TextView count;

  @NonNull
  public final BLTextView delete;

  @NonNull
  public final TextView infactAmount;

  @NonNull
  public final ImageView ivGoodBg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView prop;

  @NonNull
  public final ImageView subImg;

  @NonNull
  public final BLTextView tvInvalidLabel;

  protected ItemCartProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImg, TextView amount, BLCheckBox checkProduct, TextView count, BLTextView delete,
      TextView infactAmount, ImageView ivGoodBg, TextView name, TextView prop, ImageView subImg,
      BLTextView tvInvalidLabel) {
    // Passes the component, root and observed-field count up first. The eleven views that follow
    // are fixed for the binding's life because every field is final.
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.amount = amount;
    this.checkProduct = checkProduct;
    this.count = count;
    this.delete = delete;
    this.infactAmount = infactAmount;
    this.ivGoodBg = ivGoodBg;
    this.name = name;
    this.prop = prop;
    this.subImg = subImg;
    this.tvInvalidLabel = tvInvalidLabel;
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil beforehand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_cart_product, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only measured against its
    // layout parameters.
    return ViewDataBinding.<ItemCartProductBinding>inflateInternal(inflater, R.layout.item_cart_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent at hand; the overload below supplies null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_cart_product, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the row's root layout_ attributes are not applied until it is added to a
    // container.
    return ViewDataBinding.<ItemCartProductBinding>inflateInternal(inflater, R.layout.item_cart_product, null, false, component);
  }

  public static ItemCartProductBinding bind(@NonNull View view) {
    // Use for a view that already came from item_cart_product.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemCartProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding class; any other layout's view
    // would not yield an ItemCartProductBinding.
    return (ItemCartProductBinding)bind(component, view, R.layout.item_cart_product);
  }
}
