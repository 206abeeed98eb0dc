/*
 * Holds typed references to the four id-tagged views of the order-result fragment layout, assigned
 * once in the protected constructor. The static inflate and bind methods pass the layout resource
 * id to the data binding library, which builds the concrete subclass. Overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

public abstract class LayoutGroupOrderResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView backHomeTv;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView viewOrder;

  /**
   * A subclass's super call must pass the views in this name-sorted order; shadow is a plain View
   * and the other three are TextViews.
   */
  protected LayoutGroupOrderResultFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backHomeTv, TextView resultTv, View shadow,
      TextView viewOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backHomeTv = backHomeTv;
    this.resultTv = resultTv;
    this.shadow = shadow;
    this.viewOrder = viewOrder;
  }

  @NonNull
  public static LayoutGroupOrderResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGroupOrderResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGroupOrderResultFragmentBinding>inflateInternal(inflater, R.layout.layout_group_order_result_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGroupOrderResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGroupOrderResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree starts detached.
    return ViewDataBinding.<LayoutGroupOrderResultFragmentBinding>inflateInternal(inflater, R.layout.layout_group_order_result_fragment, null, false, component);
  }

  public static LayoutGroupOrderResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGroupOrderResultFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's ViewDataBinding result to this type; the view must come from this
    // layout.
    return (LayoutGroupOrderResultFragmentBinding)bind(component, view, R.layout.layout_group_order_result_fragment);
  }
}
