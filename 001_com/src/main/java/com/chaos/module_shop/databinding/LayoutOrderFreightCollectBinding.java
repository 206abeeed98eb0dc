/*
 * Exposes two id'd views of the freight collect layout, a ConstraintLayout container and a
 * RecyclerView, as final fields. The protected constructor sets them once from views a subclass
 * has located. Callers get an instance through inflate, which loads layout_order_freight_collect
 * attached or detached, or through bind, which wraps an existing view of that layout. Overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * variants.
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
 * Binding for R.layout.layout_order_freight_collect: one field per view id the screen reads.
 */
public abstract class LayoutOrderFreightCollectBinding extends ViewDataBinding {
  /**
   * Container view around the logistics company list. It is annotated non-null, like the list
   * itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutLogisticsCompany;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLogisticsCompany;

  /**
   * Both views arrive in this parameter order and are stored before any caller can read the
   * fields.
   */
  protected LayoutOrderFreightCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout layoutLogisticsCompany,
      androidx.recyclerview.widget.RecyclerView rvLogisticsCompany) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLogisticsCompany = layoutLogisticsCompany;
    this.rvLogisticsCompany = rvLogisticsCompany;
  }

  /**
   * With attachToRoot true the root joins the given parent; with false the parent is used only for
   * layout params.
   */
  @NonNull
  public static LayoutOrderFreightCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderFreightCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderFreightCollectBinding>inflateInternal(inflater, R.layout.layout_order_freight_collect, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is never attached.
   */
  @NonNull
  public static LayoutOrderFreightCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderFreightCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderFreightCollectBinding>inflateInternal(inflater, R.layout.layout_order_freight_collect, null, false, component);
  }

  /**
   * Wraps an already inflated view of layout_order_freight_collect with the default component.
   */
  public static LayoutOrderFreightCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderFreightCollectBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOrderFreightCollectBinding)bind(component, view, R.layout.layout_order_freight_collect);
  }
}
