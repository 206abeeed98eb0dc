/*
 * Declares the data-binding type for item_feedback_product_shop, exposing seven child views as
 * final fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's ID, and the data-binding library supplies the concrete
 * subclass, such as ItemFeedbackProductShopBindingImpl, that fills the fields. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), while those taking one are marked
 * deprecated.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.noober.background.view.BLCheckBox;

public abstract class ItemFeedbackProductShopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addProduct;

  @NonNull
  public final BLCheckBox check;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView specName;

  @NonNull
  public final AppCompatImageView subProduct;

  /**
   * Protected, so instances come only from a subclass; _localFieldCount tells the base class how
   * many observable fields that subclass tracks.
   */
  protected ItemFeedbackProductShopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView addProduct, BLCheckBox check,
      AppCompatTextView count, AppCompatImageView img, AppCompatTextView productName,
      AppCompatTextView specName, AppCompatImageView subProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProduct = addProduct;
    this.check = check;
    this.count = count;
    this.img = img;
    this.productName = productName;
    this.specName = specName;
    this.subProduct = subProduct;
  }

  @NonNull
  public static ItemFeedbackProductShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackProductShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedbackProductShopBinding>inflateInternal(inflater, R.layout.item_feedback_product_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedbackProductShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and the default component, so the root is returned
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackProductShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedbackProductShopBinding>inflateInternal(inflater, R.layout.item_feedback_product_shop, null, false, component);
  }

  public static ItemFeedbackProductShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackProductShopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects whatever ViewDataBinding.bind produces for this layout ID, so the view must
    // have been inflated from item_feedback_product_shop.
    return (ItemFeedbackProductShopBinding)bind(component, view, R.layout.item_feedback_product_shop);
  }
}
