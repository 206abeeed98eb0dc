/*
 * Declares the typed binding for the express-detail layout and exposes its 18 views as final
 * fields. These cover a map area with a refresh icon, a rider panel, tracking text, a RecyclerView
 * for detail entries and an empty-state text. The static inflate and bind methods create or attach
 * an instance for R.layout.shop_orderexpress_detail_fragment. When no component is passed they
 * fall back to the default component. A subclass fills the fields from the mapped layout.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;
import com.fenmemex.map.BaseMapView;

public abstract class ShopOrderexpressDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView detailRecycle;

  @NonNull
  public final CoordinatorLayout expressCoordinatorLayout;

  /**
   * Typed as BaseMapView, so the layout must declare that class at this id. Otherwise the subclass
   * cast fails with a ClassCastException.
   */
  @NonNull
  public final BaseMapView expressMapView;

  @NonNull
  public final ImageView imgExpressIcon;

  @NonNull
  public final ImageView imgRider;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ConstraintLayout layoutMap;

  @NonNull
  public final ConstraintLayout layoutRiderInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout relRxpress;

  @NonNull
  public final ConstraintLayout statusCl;

  @NonNull
  public final TextView tvDeliveryCorp;

  /**
   * tvNullData sits in the same layout as detailRecycle. Showing one and hiding the other is left
   * to the calling code, because the binding sets no visibility.
   */
  @NonNull
  public final TextView tvNullData;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvRiderName;

  @NonNull
  public final TextView tvTakePhone;

  @NonNull
  public final TextView tvTrackingNo;

  @NonNull
  public final TextView tvTrackingTime;

  /**
   * Stores each view in order. The subclass passes them in this same parameter order, so inserting
   * a parameter means updating its cast list too.
   */
  protected ShopOrderexpressDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView detailRecycle, CoordinatorLayout expressCoordinatorLayout,
      BaseMapView expressMapView, ImageView imgExpressIcon, ImageView imgRider, ImageView ivRefresh,
      ConstraintLayout layoutMap, ConstraintLayout layoutRiderInfo, NestedScrollView nestedScrollView,
      RelativeLayout relRxpress, ConstraintLayout statusCl, TextView tvDeliveryCorp,
      TextView tvNullData, TextView tvOrderStatus, TextView tvRiderName, TextView tvTakePhone,
      TextView tvTrackingNo, TextView tvTrackingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailRecycle = detailRecycle;
    this.expressCoordinatorLayout = expressCoordinatorLayout;
    this.expressMapView = expressMapView;
    this.imgExpressIcon = imgExpressIcon;
    this.imgRider = imgRider;
    this.ivRefresh = ivRefresh;
    this.layoutMap = layoutMap;
    this.layoutRiderInfo = layoutRiderInfo;
    this.nestedScrollView = nestedScrollView;
    this.relRxpress = relRxpress;
    this.statusCl = statusCl;
    this.tvDeliveryCorp = tvDeliveryCorp;
    this.tvNullData = tvNullData;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRiderName = tvRiderName;
    this.tvTakePhone = tvTakePhone;
    this.tvTrackingNo = tvTrackingNo;
    this.tvTrackingTime = tvTrackingTime;
  }

  /**
   * Inflates under the given parent. attachToRoot decides whether the new view is added to that
   * parent.
   */
  @NonNull
  public static ShopOrderexpressDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopOrderexpressDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.shop_orderexpress_detail_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root
   * itself.
   */
  @NonNull
  public static ShopOrderexpressDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopOrderexpressDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopOrderexpressDetailFragmentBinding>inflateInternal(inflater, R.layout.shop_orderexpress_detail_fragment, null, false, component);
  }

  /**
   * Binds to a view that is already inflated. The cast assumes the view was inflated from this
   * layout.
   */
  public static ShopOrderexpressDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopOrderexpressDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ShopOrderexpressDetailFragmentBinding)bind(component, view, R.layout.shop_orderexpress_detail_fragment);
  }
}
