/*
 * Holds typed references to the views of the order detail layout, so callers use fields instead of
 * findViewById. The views are a back image, a detail list, an options list with a background view,
 * a SmartRefreshLayout and an ImmerseGroup top bar. Every inflate and bind overload ends in the
 * data binding base class with R.layout.shop_order_detail_fragment, and the overloads that are not
 * deprecated supply DataBindingUtil's default component. A concrete subclass passes the views to
 * the protected constructor, which stores each one once in a final field.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.lib_common.widget.ImmerseGroup;
import com.chaos.module_shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ShopOrderDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView detailRecycle;

  @NonNull
  public final View optionBgTv;

  @NonNull
  public final RecyclerView optionRecycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImmerseGroup topLayout;

  /**
   * Views are stored in the order given. detailRecycle and optionRecycle share the RecyclerView
   * type, so a subclass that swaps their positions still compiles but wires the two lists the
   * wrong way round.
   */
  protected ShopOrderDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, RecyclerView detailRecycle, View optionBgTv, RecyclerView optionRecycle,
      SmartRefreshLayout refreshLayout, ImmerseGroup topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.detailRecycle = detailRecycle;
    this.optionBgTv = optionBgTv;
    this.optionRecycle = optionRecycle;
    this.refreshLayout = refreshLayout;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ShopOrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is still used to build the layout parameters of the inflated
    // view, and the caller adds the view to root later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopOrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopOrderDetailFragmentBinding>inflateInternal(inflater, R.layout.shop_order_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShopOrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopOrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters are applied, and the caller must place
    // getRoot() in a container itself.
    return ViewDataBinding.<ShopOrderDetailFragmentBinding>inflateInternal(inflater, R.layout.shop_order_detail_fragment, null, false, component);
  }

  public static ShopOrderDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopOrderDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopOrderDetailFragmentBinding)bind(component, view, R.layout.shop_order_detail_fragment);
  }
}
