/*
 * Declares the abstract binding type for item_uncompleted_order. It holds three public final
 * TextView references: a title, a content text and btnUncompletedGo. The concrete subclass
 * supplies these through the protected constructor. The static inflate and bind factories all end
 * in ViewDataBinding.inflateInternal or bind with R.layout.item_uncompleted_order. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.chaos.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.taxi.R;

/**
 * Data-binding base for item_uncompleted_order.xml: one final field per view with an id, no variables.
 */
public abstract class ItemUncompletedOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnUncompletedGo;

  @NonNull
  public final android.widget.TextView tvUncompletedContent;

  @NonNull
  public final android.widget.TextView tvUncompletedTitle;

  /**
   * Stores the views the subclass looked up. _localFieldCount counts the observable fields the
   * base class tracks.
   */
  protected ItemUncompletedOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnUncompletedGo, android.widget.TextView tvUncompletedContent, android.widget.TextView tvUncompletedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUncompletedGo = btnUncompletedGo;
    this.tvUncompletedContent = tvUncompletedContent;
    this.tvUncompletedTitle = tvUncompletedTitle;
  }

  /**
   * Inflates into the parent using the default component; attachToRoot decides whether the root is
   * added to the parent.
   */
  @NonNull
  public static ItemUncompletedOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUncompletedOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUncompletedOrderBinding>inflateInternal(inflater, R.layout.item_uncompleted_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root detached and without parent layout params.
   */
  @NonNull
  public static ItemUncompletedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUncompletedOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUncompletedOrderBinding>inflateInternal(inflater, R.layout.item_uncompleted_order, null, false, component);
  }

  /**
   * Wraps an existing view of this layout with the default component.
   */
  public static ItemUncompletedOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUncompletedOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding.
    return (ItemUncompletedOrderBinding)bind(component, view, R.layout.item_uncompleted_order);
  }
}
