/*
 * Binds a ConstraintLayout item with two required TextViews, tv_initial_sales and tv_labber_money,
 * and exposes the root a second time as itemLayout. inflate passes the inflated root to bind. bind
 * finds the two texts and throws a NullPointerException naming whichever is missing first.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemGoodsSalePriceLabberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind assigns it from the root cast.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvInitialSales;

  @NonNull
  public final TextView tvLabberMoney;

  private ItemGoodsSalePriceLabberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView tvInitialSales,
      @NonNull TextView tvLabberMoney) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvInitialSales = tvInitialSales;
    this.tvLabberMoney = tvLabberMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSalePriceLabberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSalePriceLabberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view is done below, and only when
    // attachToParent is true, in which case the parent must be non-null.
    View root = inflater.inflate(R.layout.item_goods_sale_price_labber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSalePriceLabberBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Runs before any id is set: the root becomes itemLayout by cast, with no lookup and no
      // missing check. A root that is not a ConstraintLayout throws ClassCastException before the
      // block can break.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_initial_sales;
      TextView tvInitialSales = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialSales == null) {
        break missingId;
      }

      id = R.id.tv_labber_money;
      TextView tvLabberMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLabberMoney == null) {
        break missingId;
      }

      return new ItemGoodsSalePriceLabberBinding((ConstraintLayout) rootView, itemLayout,
          tvInitialSales, tvLabberMoney);
    }
    // If tv_initial_sales is absent, the break comes before tv_labber_money is tried, so the
    // message names tv_initial_sales.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
