/*
 * Base type for the cart order layout: it exposes eight views as public final fields and offers
 * static factories that either inflate item_cart_order or bind to an existing view tree. The
 * non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones. Those
 * call the library's inflateInternal or bind with this layout's id. The concrete subclass supplies
 * the views through the protected constructor.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;
import com.noober.background.view.BLCheckBox;

public abstract class ItemCartOrderBinding extends ViewDataBinding {
  @NonNull
  public final BLCheckBox check;

  @NonNull
  public final ConstraintLayout clStoreTitle;

  @NonNull
  public final AppCompatTextView goodExpand;

  @NonNull
  public final AppCompatImageView ivLateToPay;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final CheckedTextView store;

  @NonNull
  public final ConstraintLayout storeLayout;

  @NonNull
  public final AppCompatTextView tvLateToPay;

  protected ItemCartOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLCheckBox check, ConstraintLayout clStoreTitle, AppCompatTextView goodExpand,
      AppCompatImageView ivLateToPay, RecyclerView productRecyclerView, CheckedTextView store,
      ConstraintLayout storeLayout, AppCompatTextView tvLateToPay) {
    // The super call must come first in Java; after it, each view is assigned once to a final
    // field and cannot be swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.clStoreTitle = clStoreTitle;
    this.goodExpand = goodExpand;
    this.ivLateToPay = ivLateToPay;
    this.productRecyclerView = productRecyclerView;
    this.store = store;
    this.storeLayout = storeLayout;
    this.tvLateToPay = tvLateToPay;
  }

  @NonNull
  public static ItemCartOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component was set as the library default, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_cart_order, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemCartOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_cart_order through LayoutInflater. When root is given but attachToRoot is
    // false, the parent only supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<ItemCartOrderBinding>inflateInternal(inflater, R.layout.item_cart_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: it reaches the Object-component overload below, which passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_cart_order, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemCartOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout_ attributes are not turned into layout
    // parameters, so a caller that adds the view later must supply its own.
    return ViewDataBinding.<ItemCartOrderBinding>inflateInternal(inflater, R.layout.item_cart_order, null, false, component);
  }

  public static ItemCartOrderBinding bind(@NonNull View view) {
    // Meant for a view already inflated from item_cart_order, rather than one created here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemCartOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding type to build; the cast holds only when that
    // id resolves to this class.
    return (ItemCartOrderBinding)bind(component, view, R.layout.item_cart_order);
  }
}
