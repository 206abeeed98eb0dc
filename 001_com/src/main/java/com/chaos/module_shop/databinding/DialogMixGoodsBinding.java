/*
 * Declares the typed view fields for R.layout.dialog_mix_goods under the data binding library,
 * together with static factories that inflate or bind it. Factories without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 * The class is abstract: its fields are filled by a subclass constructor that passes in views
 * mapped from the inflated hierarchy.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;
import com.chaos.module_shop.common.view.ScrollTextView;

public abstract class DialogMixGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout fragMixSku;

  @NonNull
  public final LinearLayout layoutPurchaseTips;

  @NonNull
  public final View middle;

  @NonNull
  public final View tabLineBatch;

  @NonNull
  public final View tabLineSingle;

  @NonNull
  public final ScrollTextView tvPurchaseTips;

  @NonNull
  public final TextView tvSingleTab;

  @NonNull
  public final TextView tvWholeTab;

  @NonNull
  public final ConstraintLayout wholeTabLayout;

  /**
   * The _localFieldCount value is the number of observable fields the subclass tracks, and it is
   * handed unchanged to ViewDataBinding.
   */
  protected DialogMixGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, FrameLayout fragMixSku, LinearLayout layoutPurchaseTips, View middle,
      View tabLineBatch, View tabLineSingle, ScrollTextView tvPurchaseTips, TextView tvSingleTab,
      TextView tvWholeTab, ConstraintLayout wholeTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.fragMixSku = fragMixSku;
    this.layoutPurchaseTips = layoutPurchaseTips;
    this.middle = middle;
    this.tabLineBatch = tabLineBatch;
    this.tabLineSingle = tabLineSingle;
    this.tvPurchaseTips = tvPurchaseTips;
    this.tvSingleTab = tvSingleTab;
    this.tvWholeTab = tvWholeTab;
    this.wholeTabLayout = wholeTabLayout;
  }

  /**
   * Unlike the single-argument inflate, this overload takes a non-null root, which the library
   * uses for layout params and, when attachToRoot is true, as the view to attach to.
   */
  @NonNull
  public static DialogMixGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMixGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // Passes the layout id along with the component, and the library returns a binding for that
    // layout cast to this type.
    return ViewDataBinding.<DialogMixGoodsBinding>inflateInternal(inflater, R.layout.dialog_mix_goods, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMixGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null parent and attachToRoot false, so the
    // inflated root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMixGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMixGoodsBinding>inflateInternal(inflater, R.layout.dialog_mix_goods, null, false, component);
  }

  /**
   * The view passed in is expected to be the root of an inflated dialog_mix_goods hierarchy; the
   * cast below relies on the library returning a binding for that layout.
   */
  public static DialogMixGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMixGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMixGoodsBinding)bind(component, view, R.layout.dialog_mix_goods);
  }
}
