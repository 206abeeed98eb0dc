/*
 * Gives typed access to the three named views of layout_title_bar_delivery and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.layout_title_bar_delivery. The
 * three view fields are set once in the constructor and never reassigned.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

/**
 * Binding of layout_title_bar_delivery: one field per view the screen code reaches through its binding.
 */
public abstract class LayoutTitleBarDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvRightTitle;

  /**
   * Receives the views already located and cast by the concrete subclass; _localFieldCount is
   * passed straight to the base class.
   */
  protected LayoutTitleBarDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.TextView tvTitle,
      android.widget.TextView tvRightTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvRightTitle = tvRightTitle;
  }

  @NonNull
  public static LayoutTitleBarDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component registered in
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleBarDeliveryBinding>inflateInternal(inflater, R.layout.layout_title_bar_delivery, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBarDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent, so the caller
    // must attach it.
    return ViewDataBinding.<LayoutTitleBarDeliveryBinding>inflateInternal(inflater, R.layout.layout_title_bar_delivery, null, false, component);
  }

  public static LayoutTitleBarDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBarDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around the given view instead of inflating a new one; the layout id tells
    // the library which binding to create.
    return (LayoutTitleBarDeliveryBinding)bind(component, view, R.layout.layout_title_bar_delivery);
  }
}
