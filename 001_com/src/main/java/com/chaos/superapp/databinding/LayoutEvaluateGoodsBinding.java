/*
 * Binding type for layout_evaluate_goods that holds no view fields or variables, only the root in
 * ViewDataBinding. The inflate methods create the tree with its binding; the bind methods wrap a
 * tree that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones. LayoutEvaluateGoodsBindingImpl
 * extends this type with the dirty-flag handling.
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
 * Binding of layout_evaluate_goods: one field per view the screen code reaches through its binding.
 */
public abstract class LayoutEvaluateGoodsBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0, so it keeps no
   * observer slots.
   */
  protected LayoutEvaluateGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutEvaluateGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEvaluateGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed. When attachToRoot is false, root only supplies layout params and the
    // new tree stays detached.
    return ViewDataBinding.<LayoutEvaluateGoodsBinding>inflateInternal(inflater, R.layout.layout_evaluate_goods, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEvaluateGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEvaluateGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and no parent layout params yet.
    return ViewDataBinding.<LayoutEvaluateGoodsBinding>inflateInternal(inflater, R.layout.layout_evaluate_goods, null, false, component);
  }

  public static LayoutEvaluateGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEvaluateGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the top of a layout_evaluate_goods tree. The binding found for it is cast to
    // this type.
    return (LayoutEvaluateGoodsBinding)bind(component, view, R.layout.layout_evaluate_goods);
  }
}
