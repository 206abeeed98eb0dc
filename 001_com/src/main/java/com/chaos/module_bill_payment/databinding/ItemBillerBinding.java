/*
 * Gives typed access to the biller row's icon and title, plus inflate and bind entry points for
 * R.layout.item_biller. The entry points without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind. The data-binding mapper then builds the concrete
 * subclass, whose constructor hands the two views to this one.
 */
package com.chaos.module_bill_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.chaos.module_bill_payment.R;

/**
 * Binding for R.layout.item_biller; the public fields are the views of that layout that carry an id.
 */
public abstract class ItemBillerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  /**
   * The views arrive from the subclass in field order: icon first, then title.
   */
  protected ItemBillerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconIv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemBillerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, pass the parent with attachToRoot false, so the row gets the parent's layout
    // params without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBillerBinding>inflateInternal(inflater, R.layout.item_biller, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBillerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout params declared on the row's root are not applied.
    return ViewDataBinding.<ItemBillerBinding>inflateInternal(inflater, R.layout.item_biller, null, false, component);
  }

  public static ItemBillerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBillerBinding bind(@NonNull View view, @Nullable Object component) {
    // Rejected by the mapper if the view is not the root of item_biller, because its layout tag
    // must match.
    return (ItemBillerBinding)bind(component, view, R.layout.item_biller);
  }
}
