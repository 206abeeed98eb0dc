/*
 * Abstract data-binding base for the shop product item, exposing twenty-six child views of that
 * layout as final fields. These include images, price and amount texts, barriers, a label view, a
 * restriction view and marker views. Instances come from the inflate and bind overloads, which
 * pass the layout resource to ViewDataBinding.inflateInternal or ViewDataBinding.bind. Those
 * overloads use DataBindingUtil.getDefaultComponent() when no component is given. Each field is
 * set once in the constructor and never reassigned, so a binding always refers to the views of one
 * inflated row.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.superapp.R;
import com.chaos.superapp.zcommon.view.ProductRestrictView;
import com.noober.background.view.BLTextView;

public abstract class ItemShopProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImg;

  @NonNull
  public final AppCompatTextView amount;

  /**
   * A Barrier is a ConstraintLayout helper whose position follows the farthest edge of the views
   * it references. barrier, barrierAmount and barrierRestrict are held like any other child view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierAmount;

  @NonNull
  public final Barrier barrierRestrict;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout clItemShop;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView infactAmount;

  @NonNull
  public final LablesView labelsPromotion;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView prodNewFlag;

  @NonNull
  public final ProductRestrictView productRestrictView;

  @NonNull
  public final TextView prop;

  @NonNull
  public final BLTextView redPoint;

  @NonNull
  public final TextView sold;

  @NonNull
  public final BLTextView soldOut;

  @NonNull
  public final ImageView speedLogo;

  @NonNull
  public final ImageView subImg;

  @NonNull
  public final AppCompatTextView tvPriceAfterDiscount;

  @NonNull
  public final AppCompatTextView tvRateAmount;

  @NonNull
  public final AppCompatTextView tvRateInfactAmount;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewForZh;

  /**
   * The parameters come in the same alphabetical order as the fields, so a subclass constructor
   * must pass the views by position in exactly this order. Swapping two of the same type, such as
   * the three Barriers or the three AppCompatTextViews, would still compile but would bind the
   * wrong views.
   */
  protected ItemShopProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImg, AppCompatTextView amount, Barrier barrier, Barrier barrierAmount,
      Barrier barrierRestrict, View bottomLine, ConstraintLayout clItemShop, TextView count,
      ImageView img, TextView infactAmount, LablesView labelsPromotion, TextView name,
      LinearLayout nameLayout, TextView prodNewFlag, ProductRestrictView productRestrictView,
      TextView prop, BLTextView redPoint, TextView sold, BLTextView soldOut, ImageView speedLogo,
      ImageView subImg, AppCompatTextView tvPriceAfterDiscount,
      AppCompatTextView tvRateAmount, AppCompatTextView tvRateInfactAmount, View viewBottom,
      View viewForZh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.amount = amount;
    this.barrier = barrier;
    this.barrierAmount = barrierAmount;
    this.barrierRestrict = barrierRestrict;
    this.bottomLine = bottomLine;
    this.clItemShop = clItemShop;
    this.count = count;
    this.img = img;
    this.infactAmount = infactAmount;
    this.labelsPromotion = labelsPromotion;
    this.name = name;
    this.nameLayout = nameLayout;
    this.prodNewFlag = prodNewFlag;
    this.productRestrictView = productRestrictView;
    this.prop = prop;
    this.redPoint = redPoint;
    this.sold = sold;
    this.soldOut = soldOut;
    this.speedLogo = speedLogo;
    this.subImg = subImg;
    this.tvPriceAfterDiscount = tvPriceAfterDiscount;
    this.tvRateAmount = tvRateAmount;
    this.tvRateInfactAmount = tvRateInfactAmount;
    this.viewBottom = viewBottom;
    this.viewForZh = viewForZh;
  }

  @NonNull
  public static ItemShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so this form and the deprecated four-argument form
    // give the same binding when no custom component is installed.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemShopProductBinding>inflateInternal(inflater, R.layout.item_shop_product, parent, attachToParent, component);
  }

  @NonNull
  public static ItemShopProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no container layout params; the ViewGroup overload is the one
    // that supplies them.
    return ViewDataBinding.<ItemShopProductBinding>inflateInternal(inflater, R.layout.item_shop_product, null, false, component);
  }

  @NonNull
  public static ItemShopProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding static bind(component, view, layoutId) builds the binding for the given
    // layout ID, and the general ViewDataBinding it returns is cast to this type.
    return (ItemShopProductBinding)bind(component, view, R.layout.item_shop_product);
  }
}
