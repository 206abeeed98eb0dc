/*
 * Binds the three text views of the layout_goods_user_one_labber layout, tv_initial_sales,
 * tv_money and tv_trade_title, under a ConstraintLayout root. inflate builds the tree and passes
 * its root to bind, which looks each one up by ID and either returns a binding holding all three
 * or throws a NullPointerException naming the first ID not found.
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

public final class LayoutGoodsUserOneLabberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInitialSales;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTradeTitle;

  private LayoutGoodsUserOneLabberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInitialSales, @NonNull TextView tvMoney, @NonNull TextView tvTradeTitle) {
    this.rootView = rootView;
    this.tvInitialSales = tvInitialSales;
    this.tvMoney = tvMoney;
    this.tvTradeTitle = tvTradeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsUserOneLabberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsUserOneLabberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that a true flag is handled by the addView call below; the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_goods_user_one_labber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsUserOneLabberBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block with break skips the constructor and leaves id holding the failing
    // lookup, for example R.id.tv_money when only tv_initial_sales exists.
    missingId: {
      id = R.id.tv_initial_sales;
      TextView tvInitialSales = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialSales == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_trade_title;
      TextView tvTradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed.
      return new LayoutGoodsUserOneLabberBinding((ConstraintLayout) rootView, tvInitialSales,
          tvMoney, tvTradeTitle);
    }
    // Converts the failed ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
