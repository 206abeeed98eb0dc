/*
 * Binds the seller price row for the single "join" layout: trade, sale and profit price TextViews,
 * a divider, and an embedded find-the-same button. Inflate builds the tree and calls bind. Bind
 * resolves each child in order and wraps the button's view in its own ViewFindTheSameBinding. Any
 * missing id aborts with an exception that names it, so a returned instance has every field
 * filled.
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

public final class LayoutGoodsSellerSingleJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores a nested binding rather than a View, so callers reach the button's inner views through
   * it. The view itself is that binding's root.
   */
  @NonNull
  public final ViewFindTheSameBinding btnFindTheSame;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvProfitPrice;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvTradePrice;

  /**
   * Only bind calls this, after every lookup and the nested bind have succeeded.
   */
  private LayoutGoodsSellerSingleJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFindTheSameBinding btnFindTheSame, @NonNull View line1,
      @NonNull TextView tvProfitPrice, @NonNull TextView tvSalePrice,
      @NonNull TextView tvTradePrice) {
    this.rootView = rootView;
    this.btnFindTheSame = btnFindTheSame;
    this.line1 = line1;
    this.tvProfitPrice = tvProfitPrice;
    this.tvSalePrice = tvSalePrice;
    this.tvTradePrice = tvTradePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsSellerSingleJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsSellerSingleJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_goods_seller_single_join, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsSellerSingleJoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button view is checked for null before it is passed on, so the nested bind never
      // receives null.
      id = R.id.btn_find_the_same;
      View btnFindTheSame = ViewBindings.findChildViewById(rootView, id);
      if (btnFindTheSame == null) {
        break missingId;
      }
      // Any failure inside the nested bind surfaces from here, before the remaining ids are
      // checked.
      ViewFindTheSameBinding viewBtnFindTheSame = ViewFindTheSameBinding.bind(btnFindTheSame);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_profit_price;
      TextView tvProfitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_trade_price;
      TextView tvTradePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePrice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutGoodsSellerSingleJoinBinding((ConstraintLayout) rootView, viewBtnFindTheSame,
          line1, tvProfitPrice, tvSalePrice, tvTradePrice);
    }
    // Only a break reaches here, so id names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
