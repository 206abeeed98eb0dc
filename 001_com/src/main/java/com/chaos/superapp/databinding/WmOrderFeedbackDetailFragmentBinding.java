/*
 * Declares the data-binding class for the order feedback detail layout, which exposes one
 * RecyclerView. The inflate and bind overloads without a component fill in DataBindingUtil's
 * default component and delegate to their component-taking forms. Those forms call
 * ViewDataBinding's inflateInternal or bind with this layout's resource id. The framework then
 * creates the concrete implementation for the layout.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.superapp.R;

public abstract class WmOrderFeedbackDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView wmOrderFeedbackDetailRecyclerView;

  /**
   * Receives the RecyclerView already located by the concrete subclass and forwards the binding
   * component, root and local field count to ViewDataBinding.
   */
  protected WmOrderFeedbackDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView wmOrderFeedbackDetailRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wmOrderFeedbackDetailRecyclerView = wmOrderFeedbackDetailRecyclerView;
  }

  /**
   * Uses the default component so callers need not supply one.
   */
  @NonNull
  public static WmOrderFeedbackDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this layout through ViewDataBinding and returns the typed binding. attachToRoot is
   * passed through to inflateInternal together with root.
   */
  @NonNull
  @Deprecated
  public static WmOrderFeedbackDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WmOrderFeedbackDetailFragmentBinding>inflateInternal(inflater, R.layout.wm_order_feedback_detail_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static WmOrderFeedbackDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WmOrderFeedbackDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WmOrderFeedbackDetailFragmentBinding>inflateInternal(inflater, R.layout.wm_order_feedback_detail_fragment, null, false, component);
  }

  /**
   * Binds an existing view of this layout using the default component.
   */
  public static WmOrderFeedbackDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
   */
  @Deprecated
  public static WmOrderFeedbackDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WmOrderFeedbackDetailFragmentBinding)bind(component, view, R.layout.wm_order_feedback_detail_fragment);
  }
}
