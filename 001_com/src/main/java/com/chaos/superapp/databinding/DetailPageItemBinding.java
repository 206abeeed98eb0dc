/*
 * Declares the data-binding type for the detail_page_item layout, exposing an image and five text
 * views as final fields set once by the protected constructor. Every static factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.detail_page_item, and the data binding
 * library supplies the concrete instance, which DetailPageItemBindingImpl extends. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(), so the deprecated
 * overloads are needed only to pass a specific component.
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

public abstract class DetailPageItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView dsp;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView infactAmount;

  @NonNull
  public final TextView name;

  protected DetailPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, TextView btn, TextView dsp, ImageView img, TextView infactAmount,
      TextView name) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // DetailPageItemBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.btn = btn;
    this.dsp = dsp;
    this.img = img;
    this.infactAmount = infactAmount;
    this.name = name;
  }

  @NonNull
  public static DetailPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates and binds in one step, attaching to root itself when attachToRoot is
    // true, and returns the new binding.
    return ViewDataBinding.<DetailPageItemBinding>inflateInternal(inflater, R.layout.detail_page_item, root, attachToRoot, component);
  }

  @NonNull
  public static DetailPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailPageItemBinding>inflateInternal(inflater, R.layout.detail_page_item, null, false, component);
  }

  public static DetailPageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailPageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from detail_page_item, so the library builds this
    // layout's binding.
    return (DetailPageItemBinding)bind(component, view, R.layout.detail_page_item);
  }
}
