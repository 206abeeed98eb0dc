/*
 * Base binding for the product-with-title layout, exposing its two text views to callers. Every
 * inflate and bind overload reaches the ViewDataBinding helpers with this layout's resource ID.
 * Overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads that take one. The concrete subclass supplies the views through the
 * protected constructor.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public abstract class LayoutProductWithTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView bestSaleTips;

  @NonNull
  public final TextView title;

  protected LayoutProductWithTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bestSaleTips, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bestSaleTips = bestSaleTips;
    this.title = title;
  }

  @NonNull
  public static LayoutProductWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, so attaching follows the caller's flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type of the generic helper for this layout.
    return ViewDataBinding.<LayoutProductWithTitleBinding>inflateInternal(inflater, R.layout.layout_product_with_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProductWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view has no parent.
    return ViewDataBinding.<LayoutProductWithTitleBinding>inflateInternal(inflater, R.layout.layout_product_with_title, null, false, component);
  }

  public static LayoutProductWithTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductWithTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind producing this layout's binding type for the given layout
    // ID.
    return (LayoutProductWithTitleBinding)bind(component, view, R.layout.layout_product_with_title);
  }
}
