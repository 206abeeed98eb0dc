/*
 * Holds typed references to the views of the goods detail SKU layout and obtains them either by
 * inflating R.layout.view_goods_detail_sku or by binding a view already inflated from it. Every
 * inflate and bind overload ends in the ViewDataBinding helper inflateInternal or bind, always
 * with that same layout id. The data binding runtime then builds the concrete subclass, such as
 * ViewGoodsDetailSkuBindingImpl, which fills the final fields through the protected constructor.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent(), so the
 * deprecated overloads that take one are only needed to pass a custom component.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;
import com.chaos.module_shop.common.view.ScrollTextView;
import com.lxj.xpopup.widget.VerticalRecyclerView;

/**
 * Abstract, so instances only come from the static factories, which return the subclass registered
 * for this layout id.
 */
public abstract class ViewGoodsDetailSkuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout countLayout;

  @NonNull
  public final FrameLayout expandImageLayout;

  @NonNull
  public final TextView inventoryTv;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutPurchaseTips;

  /**
   * needSumTv is an EditText, not a plain TextView, so it accepts typed input despite its suffix.
   */
  @NonNull
  public final EditText needSumTv;

  @NonNull
  public final ConstraintLayout numberCl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final VerticalRecyclerView sizeRecycle;

  @NonNull
  public final ImageView skuAddIv;

  @NonNull
  public final ImageView skuMinusIv;

  @NonNull
  public final LinearLayout skuViewLayout;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView tagQuantityTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ScrollTextView tvPurchaseTips;

  @NonNull
  public final TextView tvSelectedSpecs;

  @NonNull
  public final TextView tvWeight;

  /**
   * Only stores the views it is given; finding them in the hierarchy is done by the subclass
   * before this runs. _localFieldCount is handed to ViewDataBinding, which sizes its
   * observable-field tracking from it.
   */
  protected ViewGoodsDetailSkuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarIv, ImageView closeIv, ConstraintLayout countLayout,
      FrameLayout expandImageLayout, TextView inventoryTv, ConstraintLayout layoutBottom,
      LinearLayout layoutPurchaseTips, EditText needSumTv, ConstraintLayout numberCl,
      TextView priceTv, NestedScrollView scrollLayout, VerticalRecyclerView sizeRecycle,
      ImageView skuAddIv, ImageView skuMinusIv, LinearLayout skuViewLayout, TextView submitTv,
      TextView tagQuantityTv, TextView tvCancel, TextView tvConfirm, ScrollTextView tvPurchaseTips,
      TextView tvSelectedSpecs, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.closeIv = closeIv;
    this.countLayout = countLayout;
    this.expandImageLayout = expandImageLayout;
    this.inventoryTv = inventoryTv;
    this.layoutBottom = layoutBottom;
    this.layoutPurchaseTips = layoutPurchaseTips;
    this.needSumTv = needSumTv;
    this.numberCl = numberCl;
    this.priceTv = priceTv;
    this.scrollLayout = scrollLayout;
    this.sizeRecycle = sizeRecycle;
    this.skuAddIv = skuAddIv;
    this.skuMinusIv = skuMinusIv;
    this.skuViewLayout = skuViewLayout;
    this.submitTv = submitTv;
    this.tagQuantityTv = tagQuantityTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPurchaseTips = tvPurchaseTips;
    this.tvSelectedSpecs = tvSelectedSpecs;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static ViewGoodsDetailSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater.inflate, attachToRoot true adds the new view to root, while false
    // lets root supply only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGoodsDetailSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and asks the runtime for the binding registered under
    // this layout id; the type parameter fixes the return type.
    return ViewDataBinding.<ViewGoodsDetailSkuBinding>inflateInternal(inflater, R.layout.view_goods_detail_sku, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGoodsDetailSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root, the inflated view takes no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGoodsDetailSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewGoodsDetailSkuBinding>inflateInternal(inflater, R.layout.view_goods_detail_sku, null, false, component);
  }

  public static ViewGoodsDetailSkuBinding bind(@NonNull View view) {
    // The single-argument bind is the usual entry for a view that was inflated without this class,
    // for example by a list adapter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGoodsDetailSkuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed on tells the runtime which binding to build; the cast relies on it
    // returning this type for that id.
    return (ViewGoodsDetailSkuBinding)bind(component, view, R.layout.view_goods_detail_sku);
  }
}
