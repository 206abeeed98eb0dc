/*
 * Declares typed fields for the SKU selection layout on top of the data-binding base class, and
 * leaves wiring views to values to a concrete subclass. Every inflate and bind entry point ends in
 * the library's inflateInternal or bind, with this layout's id and a binding component. That
 * component is DataBindingUtil's default unless the caller passes one. The result comes back typed
 * as this abstract class. The fields are final and set once in the constructor, so they keep
 * pointing at the same views for the binding's lifetime.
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
import com.lxj.xpopup.widget.VerticalRecyclerView;

public abstract class LayoutSkuSingleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ConstraintLayout countLayout;

  @NonNull
  public final FrameLayout expandImageLayout;

  @NonNull
  public final TextView inventoryTv;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Held as an EditText despite its name, so its content can be edited by the user, not only set
   * by code.
   */
  @NonNull
  public final EditText needSumTv;

  @NonNull
  public final ConstraintLayout numberCl;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final NestedScrollView scrollLayout;

  /**
   * The recycler type comes from the XPopup widget package, so the layout must declare that same
   * class under size_recycle.
   */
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
  public final TextView tvSelectedSpecs;

  @NonNull
  public final TextView tvWeight;

  /**
   * Views arrive already located, in alphabetical order by field name; several neighbouring
   * parameters share a type, so a swapped argument would still compile. _localFieldCount is the
   * number of observed fields the base class tracks.
   */
  protected LayoutSkuSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarIv, ConstraintLayout countLayout, FrameLayout expandImageLayout,
      TextView inventoryTv, ConstraintLayout layoutBottom, EditText needSumTv,
      ConstraintLayout numberCl, TextView priceTv, NestedScrollView scrollLayout,
      VerticalRecyclerView sizeRecycle, ImageView skuAddIv, ImageView skuMinusIv,
      LinearLayout skuViewLayout, TextView submitTv, TextView tagQuantityTv, TextView tvCancel,
      TextView tvConfirm, TextView tvSelectedSpecs, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.countLayout = countLayout;
    this.expandImageLayout = expandImageLayout;
    this.inventoryTv = inventoryTv;
    this.layoutBottom = layoutBottom;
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
    this.tvSelectedSpecs = tvSelectedSpecs;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static LayoutSkuSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutSkuSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to library inflation, so with attachToRoot true the
    // inflated tree is added to root.
    return ViewDataBinding.<LayoutSkuSingleBinding>inflateInternal(inflater, R.layout.layout_sku_single, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSkuSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutSkuSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root parameters are not resolved against a container, and
    // nothing is attached.
    return ViewDataBinding.<LayoutSkuSingleBinding>inflateInternal(inflater, R.layout.layout_sku_single, null, false, component);
  }

  @NonNull
  public static LayoutSkuSingleBinding bind(@NonNull View view) {
    // Binds an existing view with the default component rather than inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutSkuSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind takes this layout id to choose the binding, and the cast narrows its
    // general result to this type.
    return (LayoutSkuSingleBinding)bind(component, view, R.layout.layout_sku_single);
  }
}
