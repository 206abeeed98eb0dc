/*
 * Declares the binding type for the simple product layout: a top ConstraintLayout, two ImageViews,
 * a help image and a close TextView, each held as a public final field. Every inflate overload
 * ends in inflateInternal with the layout id. The bind overloads wrap a view that has already been
 * inflated. The overloads that take no component pass DataBindingUtil's default component. A
 * concrete subclass finds the views and hands them, already cast, to the protected constructor.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * Binding for R.layout.simple_product_fragment: one field per view id the screen reads.
 */
public abstract class SimpleProductFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topLayout;

  @NonNull
  public final android.widget.ImageView ivLevelOne;

  @NonNull
  public final android.widget.ImageView ivLevelTwo;

  @NonNull
  public final android.widget.ImageView helpBack;

  @NonNull
  public final android.widget.TextView tvClose;

  /**
   * The local field count is passed through to ViewDataBinding; the five views arrive already
   * found and cast.
   */
  protected SimpleProductFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout topLayout,
      android.widget.ImageView ivLevelOne,
      android.widget.ImageView ivLevelTwo,
      android.widget.ImageView helpBack,
      android.widget.TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.ivLevelOne = ivLevelOne;
    this.ivLevelTwo = ivLevelTwo;
    this.helpBack = helpBack;
    this.tvClose = tvClose;
  }

  @NonNull
  public static SimpleProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used here; when attachToRoot is false, root only supplies layout
    // params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleProductFragmentBinding>inflateInternal(inflater, R.layout.simple_product_fragment, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout's root gets no parent-based layout params and is returned detached.
   */
  @NonNull
  public static SimpleProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimpleProductFragmentBinding>inflateInternal(inflater, R.layout.simple_product_fragment, null, false, component);
  }

  /**
   * The view is expected to be the root inflated from the simple product layout.
   */
  public static SimpleProductFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleProductFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind call returns the general binding type, so the result is cast down to this
    // class.
    return (SimpleProductFragmentBinding)bind(component, view, R.layout.simple_product_fragment);
  }
}
