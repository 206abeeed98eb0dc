/*
 * Binds layout_goods_one_labber, a ConstraintLayout root holding a plain View and five TextViews.
 * inflate creates the tree and passes its root to bind. Callers may also call bind directly on a
 * root they already have. bind looks up the six children in order and returns a binding only when
 * all of them exist, so no field of a returned binding is null.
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

public final class LayoutGoodsOneLabberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvLimitBuy;

  @NonNull
  public final TextView tvPiecesBatch;

  @NonNull
  public final TextView tvProfitPrice;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvTradePrice;

  private LayoutGoodsOneLabberBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull TextView tvLimitBuy, @NonNull TextView tvPiecesBatch,
      @NonNull TextView tvProfitPrice, @NonNull TextView tvSalePrice,
      @NonNull TextView tvTradePrice) {
    this.rootView = rootView;
    this.line1 = line1;
    this.tvLimitBuy = tvLimitBuy;
    this.tvPiecesBatch = tvPiecesBatch;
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
  public static LayoutGoodsOneLabberBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent, so the root stays unattached and its layout_ attributes
    // have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsOneLabberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the parent only shapes layout params; the check below attaches
    // when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.layout_goods_one_labber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsOneLabberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in a fixed order, and id keeps the one being tried. If line1 is found
    // but tv_limitBuy is absent, the block ends there, and the message names id/tv_limitBuy even
    // if later views are missing too.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_limitBuy;
      TextView tvLimitBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitBuy == null) {
        break missingId;
      }

      id = R.id.tv_pieces_batch;
      TextView tvPiecesBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvPiecesBatch == null) {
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

      // The root is cast only after all six children were found; a root of another type throws
      // ClassCastException at this point.
      return new LayoutGoodsOneLabberBinding((ConstraintLayout) rootView, line1, tvLimitBuy,
          tvPiecesBatch, tvProfitPrice, tvSalePrice, tvTradePrice);
    }
    // getResourceName converts the numeric id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
