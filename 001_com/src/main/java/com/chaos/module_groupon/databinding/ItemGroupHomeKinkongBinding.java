/*
 * Abstract data-binding type for the home kinkong layout, exposing its ConstraintLayout and
 * TransformersLayout as public fields. Each static inflate and bind method passes the layout id to
 * ViewDataBinding. That call builds the concrete subclass, ItemGroupHomeKinkongBindingImpl in this
 * document, which finds the views and passes them to the constructor here. Overloads without a
 * component argument pass DataBindingUtil's default component, and the deprecated overloads take
 * one explicitly.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;
import com.zaaach.transformerslayout.TransformersLayout;

/**
 * 首页 金刚区布局
 */
public abstract class ItemGroupHomeKinkongBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout functionLayoutKinkong;

  @NonNull
  public final TransformersLayout transformersLayout;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * fields the binding watches.
   */
  protected ItemGroupHomeKinkongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout functionLayoutKinkong, TransformersLayout transformersLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionLayoutKinkong = functionLayoutKinkong;
    this.transformersLayout = transformersLayout;
  }

  @NonNull
  public static ItemGroupHomeKinkongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, the result is added to root only when root is non-null and
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupHomeKinkongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupHomeKinkongBinding>inflateInternal(inflater, R.layout.item_group_home_kinkong, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupHomeKinkongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupHomeKinkongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root element get no parent to apply
    // them.
    return ViewDataBinding.<ItemGroupHomeKinkongBinding>inflateInternal(inflater, R.layout.item_group_home_kinkong, null, false, component);
  }

  public static ItemGroupHomeKinkongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupHomeKinkongBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding chosen by layout id, so the cast narrows it to
    // this type.
    return (ItemGroupHomeKinkongBinding)bind(component, view, R.layout.item_group_home_kinkong);
  }
}
