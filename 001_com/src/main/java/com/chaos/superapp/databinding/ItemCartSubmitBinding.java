/*
 * Gives the item_cart_submit layout a typed holder for nine public final views, among them an
 * AppCompatTextView and a ProductRestrictView; the protected constructor sets each of them once.
 * All static inflate overloads route to ViewDataBinding.inflateInternal, and all bind overloads to
 * ViewDataBinding.bind, with R.layout.item_cart_submit. Overloads without a component pass the
 * default component. ItemCartSubmitBindingImpl supplies the concrete view lookup.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.chaos.superapp.zcommon.view.ProductRestrictView;

/**
 * Abstract with a protected constructor, so only a subclass can create it; its fields are non-null
 * and final.
 */
public abstract class ItemCartSubmitBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actualPayAmount;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView infactAmount;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ProductRestrictView productRestrictView;

  @NonNull
  public final TextView prop;

  @NonNull
  public final TextView selectCount;

  /**
   * Each argument is stored in the field of the same name, so callers must keep this parameter
   * order; several arguments share the TextView type and would be misassigned silently if swapped.
   */
  protected ItemCartSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actualPayAmount, TextView amount, ImageView img, TextView infactAmount,
      TextView name, LinearLayout nameLayout, ProductRestrictView productRestrictView,
      TextView prop, TextView selectCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualPayAmount = actualPayAmount;
    this.amount = amount;
    this.img = img;
    this.infactAmount = infactAmount;
    this.name = name;
    this.nameLayout = nameLayout;
    this.productRestrictView = productRestrictView;
    this.prop = prop;
    this.selectCount = selectCount;
  }

  /**
   * When attachToRoot is true, root becomes the parent of the inflated view; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemCartSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCartSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCartSubmitBinding>inflateInternal(inflater, R.layout.item_cart_submit, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ItemCartSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCartSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCartSubmitBinding>inflateInternal(inflater, R.layout.item_cart_submit, null, false, component);
  }

  /**
   * For a view already inflated from item_cart_submit; the cast in the overload below assumes that
   * layout.
   */
  @NonNull
  public static ItemCartSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCartSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCartSubmitBinding)bind(component, view, R.layout.item_cart_submit);
  }
}
