/*
 * Binds the price layout used for a single-buy, not-joined item: current price, market price,
 * discount, a before-price label, a purchase-limit text and an embedded find-the-same button.
 * Inflate creates the tree and calls bind. Bind resolves the children in a fixed order, wrapping
 * the button view in ViewFindTheSameBinding. The first missing id stops it with an exception, so a
 * constructed instance has every field set.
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

public final class LayoutGoodsSingleBuyUnjoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the button's own binding, so its inner views are reached through this field instead of
   * by further lookups here.
   */
  @NonNull
  public final ViewFindTheSameBinding btnFindTheSame;

  @NonNull
  public final TextView marketPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvLimitBuy;

  /**
   * Only bind calls this, and it does so only after all six children and the nested binding exist.
   */
  private LayoutGoodsSingleBuyUnjoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFindTheSameBinding btnFindTheSame, @NonNull TextView marketPriceTv,
      @NonNull TextView priceTv, @NonNull TextView tvBefore, @NonNull TextView tvDiscount,
      @NonNull TextView tvLimitBuy) {
    this.rootView = rootView;
    this.btnFindTheSame = btnFindTheSame;
    this.marketPriceTv = marketPriceTv;
    this.priceTv = priceTv;
    this.tvBefore = tvBefore;
    this.tvDiscount = tvDiscount;
    this.tvLimitBuy = tvLimitBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsSingleBuyUnjoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsSingleBuyUnjoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The manual addView below keeps bind's input the inflated root,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_goods_single_buy_unjoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsSingleBuyUnjoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The nested bind runs right after this null check and before the later ids are checked. A
      // failure inside it therefore appears before any missing later TextView.
      id = R.id.btn_find_the_same;
      View btnFindTheSame = ViewBindings.findChildViewById(rootView, id);
      if (btnFindTheSame == null) {
        break missingId;
      }
      // The raw View is not kept. Only the wrapping binding goes to the constructor.
      ViewFindTheSameBinding viewBtnFindTheSame = ViewFindTheSameBinding.bind(btnFindTheSame);

      id = R.id.market_price_tv;
      TextView marketPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tv_before;
      TextView tvBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // The id keeps its mixed-case entry name tv_limitBuy. The layout must use exactly that
      // spelling or this lookup returns null.
      id = R.id.tv_limitBuy;
      TextView tvLimitBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitBuy == null) {
        break missingId;
      }

      // This is reached only when every lookup is non-null. The cast requires a ConstraintLayout
      // root.
      return new LayoutGoodsSingleBuyUnjoinBinding((ConstraintLayout) rootView, viewBtnFindTheSame,
          marketPriceTv, priceTv, tvBefore, tvDiscount, tvLimitBuy);
    }
    // Only a break reaches here, so id is the first failed lookup. If price_tv is absent, for
    // instance, the message carries price_tv's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
