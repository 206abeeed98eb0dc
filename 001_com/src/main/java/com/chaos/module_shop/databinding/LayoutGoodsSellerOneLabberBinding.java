/*
 * Binds the single-price seller layout: one trade-price title, its value, an initial-sales text
 * and one divider, all under a ConstraintLayout root. Inflate creates the tree and then delegates
 * to bind. Bind looks up each child by id in a fixed order and throws if one is missing. Otherwise
 * it passes them to the private constructor, so all fields are non-null on any instance.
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

public final class LayoutGoodsSellerOneLabberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInitialSales;

  @NonNull
  public final TextView tvTradePrice;

  @NonNull
  public final TextView tvTradePriceTitle;

  @NonNull
  public final View viewLine1;

  /**
   * Private so that instances exist only after bind has found all four children.
   */
  private LayoutGoodsSellerOneLabberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInitialSales, @NonNull TextView tvTradePrice,
      @NonNull TextView tvTradePriceTitle, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.tvInitialSales = tvInitialSales;
    this.tvTradePrice = tvTradePrice;
    this.tvTradePriceTitle = tvTradePriceTitle;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsSellerOneLabberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null when attachToParent is false. Otherwise it must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static LayoutGoodsSellerOneLabberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the return value the inflated root,
    // which bind needs.
    View root = inflater.inflate(R.layout.layout_goods_seller_one_labber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsSellerOneLabberBinding bind(@NonNull View rootView) {
    int id;
    // The break target keeps the last assigned id. If tv_trade_price is missing, tv_initial_sales
    // passes, then id equals R.id.tv_trade_price when the block exits.
    missingId: {
      id = R.id.tv_initial_sales;
      TextView tvInitialSales = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialSales == null) {
        break missingId;
      }

      id = R.id.tv_trade_price;
      TextView tvTradePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePrice == null) {
        break missingId;
      }

      id = R.id.tv_trade_price_title;
      TextView tvTradePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePriceTitle == null) {
        break missingId;
      }

      // The divider is found as a plain View since no type-specific calls are made on it.
      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // This is reached only when all four lookups are non-null.
      return new LayoutGoodsSellerOneLabberBinding((ConstraintLayout) rootView, tvInitialSales,
          tvTradePrice, tvTradePriceTitle, viewLine1);
    }
    // The missing id is turned into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
