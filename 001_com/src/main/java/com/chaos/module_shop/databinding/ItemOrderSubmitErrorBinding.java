/*
 * Declares the typed view fields of the item_order_submit_error data-binding layout and the static
 * entry points that create an instance. The inflate and bind methods pass the layout id and a
 * binding component to ViewDataBinding, which builds the concrete subclass that fills these
 * fields. The overloads without a component use the default one held by DataBindingUtil.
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

public abstract class ItemOrderSubmitErrorBinding extends ViewDataBinding {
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
  public final ConstraintLayout layoutNotStock;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView productTips;

  @NonNull
  public final TextView prop;

  @NonNull
  public final TextView selectCount;

  @NonNull
  public final ImageView subImg;

  /**
   * Protected because it is called only by the concrete subclass, which passes views taken from
   * its bindings array; _localFieldCount tells ViewDataBinding how many observable fields to
   * track.
   */
  protected ItemOrderSubmitErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImg, TextView amount, CheckBox check, TextView count, TextView delete,
      ImageView img, TextView infactAmount, ConstraintLayout layoutNotStock, TextView name,
      LinearLayout nameLayout, TextView productTips, TextView prop, TextView selectCount,
      ImageView subImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.amount = amount;
    this.check = check;
    this.count = count;
    this.delete = delete;
    this.img = img;
    this.infactAmount = infactAmount;
    this.layoutNotStock = layoutNotStock;
    this.name = name;
    this.nameLayout = nameLayout;
    this.productTips = productTips;
    this.prop = prop;
    this.selectCount = selectCount;
    this.subImg = subImg;
  }

  @NonNull
  public static ItemOrderSubmitErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderSubmitErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and handles attaching itself, so the returned binding
    // still refers to the item's own root.
    return ViewDataBinding.<ItemOrderSubmitErrorBinding>inflateInternal(inflater, R.layout.item_order_submit_error, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderSubmitErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderSubmitErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderSubmitErrorBinding>inflateInternal(inflater, R.layout.item_order_submit_error, null, false, component);
  }

  /**
   * Binds a view tree that already exists, which must have been inflated from
   * item_order_submit_error, because the overload below binds against that layout id.
   */
  public static ItemOrderSubmitErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderSubmitErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for the given layout id; the cast assumes that
    // binding is of this type.
    return (ItemOrderSubmitErrorBinding)bind(component, view, R.layout.item_order_submit_error);
  }
}
