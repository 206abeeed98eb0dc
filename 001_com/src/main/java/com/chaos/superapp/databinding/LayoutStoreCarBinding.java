/*
 * Declares typed view fields and static factories for the data-bound store cart layout,
 * R.layout.layout_store_car. Each inflate or bind overload without a component argument forwards
 * to its deprecated counterpart with DataBindingUtil.getDefaultComponent(). Those counterparts
 * hand the layout id to ViewDataBinding.inflateInternal or to the inherited bind. The class is
 * abstract: a subclass constructor supplies the views that have already been found, along with the
 * local field count passed up to ViewDataBinding.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Concrete instances are LayoutStoreCarBindingImpl, which maps the views and passes them to the
 * constructor below.
 */
public abstract class LayoutStoreCarBinding extends ViewDataBinding {
  /**
   * A plain View, the only field not narrowed to a widget or layout type.
   */
  @NonNull
  public final View backg;

  @NonNull
  public final ConstraintLayout clAmountChangeLayout;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView deliverIcon;

  @NonNull
  public final ImageView deliverIcon2;

  @NonNull
  public final ImageView deliverIcon3;

  @NonNull
  public final TextView discountInfo;

  /**
   * order is a BLTextView and subCartLayout is a BLLinearLayout, both from the
   * com.noober.background library. The other fields are platform, AppCompat or ConstraintLayout
   * types.
   */
  @NonNull
  public final BLTextView order;

  @NonNull
  public final TextView rest;

  @NonNull
  public final ConstraintLayout restLayout;

  @NonNull
  public final ConstraintLayout shopCartLayout;

  @NonNull
  public final ConstraintLayout storeBusyLayout;

  @NonNull
  public final BLLinearLayout subCartLayout;

  @NonNull
  public final AppCompatTextView subTv;

  @NonNull
  public final AppCompatTextView totalDisAmount;

  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final AppCompatTextView tvActivityDisAmount;

  @NonNull
  public final TextView tvOrderAmountChange;

  @NonNull
  public final AppCompatTextView tvRateTotalDisAmount;

  @NonNull
  public final TextView tvSimiliarStore;

  /**
   * Stores each view as given, without null checks. The parameters follow the field order, so the
   * subclass's super call must pass the views in exactly this order, because several share a type.
   */
  protected LayoutStoreCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backg, ConstraintLayout clAmountChangeLayout, ConstraintLayout clMain,
      ImageView deliverIcon, ImageView deliverIcon2, ImageView deliverIcon3, TextView discountInfo,
      BLTextView order, TextView rest, ConstraintLayout restLayout,
      ConstraintLayout shopCartLayout, ConstraintLayout storeBusyLayout,
      BLLinearLayout subCartLayout, AppCompatTextView subTv, AppCompatTextView totalDisAmount,
      ConstraintLayout totalLayout, AppCompatTextView tvActivityDisAmount,
      TextView tvOrderAmountChange, AppCompatTextView tvRateTotalDisAmount,
      TextView tvSimiliarStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backg = backg;
    this.clAmountChangeLayout = clAmountChangeLayout;
    this.clMain = clMain;
    this.deliverIcon = deliverIcon;
    this.deliverIcon2 = deliverIcon2;
    this.deliverIcon3 = deliverIcon3;
    this.discountInfo = discountInfo;
    this.order = order;
    this.rest = rest;
    this.restLayout = restLayout;
    this.shopCartLayout = shopCartLayout;
    this.storeBusyLayout = storeBusyLayout;
    this.subCartLayout = subCartLayout;
    this.subTv = subTv;
    this.totalDisAmount = totalDisAmount;
    this.totalLayout = totalLayout;
    this.tvActivityDisAmount = tvActivityDisAmount;
    this.tvOrderAmountChange = tvOrderAmountChange;
    this.tvRateTotalDisAmount = tvRateTotalDisAmount;
    this.tvSimiliarStore = tvSimiliarStore;
  }

  @NonNull
  public static LayoutStoreCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStoreCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the library inflates layout_store_car and returns its binding for
    // it.
    return ViewDataBinding.<LayoutStoreCarBinding>inflateInternal(inflater, R.layout.layout_store_car, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStoreCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStoreCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The single-inflater path always uses a null parent and never attaches the result.
    return ViewDataBinding.<LayoutStoreCarBinding>inflateInternal(inflater, R.layout.layout_store_car, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from layout_store_car instead of inflating a new one.
   */
  public static LayoutStoreCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStoreCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the cast raises ClassCastException
    // if the view belongs to another layout's binding.
    return (LayoutStoreCarBinding)bind(component, view, R.layout.layout_store_car);
  }
}
