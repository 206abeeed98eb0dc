/*
 * Gives typed access to the fragment_shop_cart_batch layout, whose only view with an id is a
 * VerticalRecyclerView for products. The inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Overloads without a component use DataBindingUtil's default component.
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
 * Binding for R.layout.fragment_shop_cart_batch: one field per view id the screen reads.
 */
public abstract class FragmentShopCartBatchBinding extends ViewDataBinding {
  /**
   * List view taken from the product_recycle id; it is set once, in the constructor.
   */
  @NonNull
  public final com.lxj.xpopup.widget.VerticalRecyclerView productRecycle;

  /**
   * Only the subclass calls this, once mapBindings has located the list view.
   */
  protected FragmentShopCartBatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.lxj.xpopup.widget.VerticalRecyclerView productRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productRecycle = productRecycle;
  }

  @NonNull
  public static FragmentShopCartBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopCartBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopCartBatchBinding>inflateInternal(inflater, R.layout.fragment_shop_cart_batch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopCartBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller places the returned root
   * itself.
   */
  @NonNull
  @Deprecated
  public static FragmentShopCartBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopCartBatchBinding>inflateInternal(inflater, R.layout.fragment_shop_cart_batch, null, false, component);
  }

  public static FragmentShopCartBatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up by this layout id and casts it, so the view has to come from
   * fragment_shop_cart_batch.
   */
  @Deprecated
  public static FragmentShopCartBatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopCartBatchBinding)bind(component, view, R.layout.fragment_shop_cart_batch);
  }
}
