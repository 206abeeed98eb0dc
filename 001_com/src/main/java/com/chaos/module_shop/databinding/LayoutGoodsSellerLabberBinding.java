/*
 * Wraps an inflated seller price panel and hands callers typed references to its views. The two
 * inflate overloads build the view tree and then always pass it to bind, which checks that every
 * required child is present before it creates the object. The three RecyclerViews, three title
 * TextViews and three divider Views are found by id and kept in final fields. Because bind is the
 * only path to the private constructor, every field on an instance is non-null.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class LayoutGoodsSellerLabberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the three list views, one per price group. Items and adapters are left to callers, since
   * this class only locates the views.
   */
  @NonNull
  public final RecyclerView profitRecycleview;

  @NonNull
  public final RecyclerView sellingPriceRecycle;

  @NonNull
  public final RecyclerView tradePriceRecycle;

  @NonNull
  public final TextView tvPrifitTitle;

  @NonNull
  public final TextView tvSellingPriceTitle;

  @NonNull
  public final TextView tvTradePriceTitle;

  /**
   * Divider lines are typed as plain View because only their presence is checked, not a subclass.
   */
  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine6;

  /**
   * Only bind calls this, after all nine lookups have succeeded.
   */
  private LayoutGoodsSellerLabberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView profitRecycleview, @NonNull RecyclerView sellingPriceRecycle,
      @NonNull RecyclerView tradePriceRecycle, @NonNull TextView tvPrifitTitle,
      @NonNull TextView tvSellingPriceTitle, @NonNull TextView tvTradePriceTitle,
      @NonNull View viewLine2, @NonNull View viewLine4, @NonNull View viewLine6) {
    this.rootView = rootView;
    this.profitRecycleview = profitRecycleview;
    this.sellingPriceRecycle = sellingPriceRecycle;
    this.tradePriceRecycle = tradePriceRecycle;
    this.tvPrifitTitle = tvPrifitTitle;
    this.tvSellingPriceTitle = tvSellingPriceTitle;
    this.tvTradePriceTitle = tvTradePriceTitle;
    this.viewLine2 = viewLine2;
    this.viewLine4 = viewLine4;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until a caller
   * adds it somewhere.
   */
  @NonNull
  public static LayoutGoodsSellerLabberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsSellerLabberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. Parent is still used
    // to build layout params, and adding is done by hand just below so that bind always gets the
    // inflated root itself.
    View root = inflater.inflate(R.layout.layout_goods_seller_labber, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws if any required child is absent, so a layout edit that drops an id fails here rather
   * than later.
   */
  @NonNull
  public static LayoutGoodsSellerLabberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching. A failed search breaks out of this
    // labelled block with id still naming the missing view. For example, if tv_trade_price_title
    // is absent, the first five lookups pass, id holds R.id.tv_trade_price_title, and the error
    // names that entry.
    missingId: {
      id = R.id.profit_recycleview;
      RecyclerView profitRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (profitRecycleview == null) {
        break missingId;
      }

      id = R.id.selling_price_recycle;
      RecyclerView sellingPriceRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sellingPriceRecycle == null) {
        break missingId;
      }

      id = R.id.trade_price_recycle;
      RecyclerView tradePriceRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tradePriceRecycle == null) {
        break missingId;
      }

      id = R.id.tv_prifit_title;
      TextView tvPrifitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrifitTitle == null) {
        break missingId;
      }

      id = R.id.tv_selling_price_title;
      TextView tvSellingPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_trade_price_title;
      TextView tvTradePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePriceTitle == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line_6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutGoodsSellerLabberBinding((ConstraintLayout) rootView, profitRecycleview,
          sellingPriceRecycle, tradePriceRecycle, tvPrifitTitle, tvSellingPriceTitle,
          tvTradePriceTitle, viewLine2, viewLine4, viewLine6);
    }
    // This line is reached only through a break, so id is always the first id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
