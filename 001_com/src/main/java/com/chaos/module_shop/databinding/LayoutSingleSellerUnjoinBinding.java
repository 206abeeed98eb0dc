/*
 * Wraps the seller layout that holds a trade-price text and an included find-the-same view, and
 * gives typed access to both. Callers either inflate the layout, which then calls bind, or call
 * bind on a view that is already inflated. Either way bind looks up each child by id in a fixed
 * order and throws naming the first id it cannot find.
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

public final class LayoutSingleSellerUnjoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFindTheSameBinding btnFindTheSame;

  @NonNull
  public final TextView tvTradePrice;

  private LayoutSingleSellerUnjoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFindTheSameBinding btnFindTheSame, @NonNull TextView tvTradePrice) {
    this.rootView = rootView;
    this.btnFindTheSame = btnFindTheSame;
    this.tvTradePrice = tvTradePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleSellerUnjoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleSellerUnjoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the view is added afterward only when asked, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_single_seller_unjoin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleSellerUnjoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_find_the_same;
      View btnFindTheSame = ViewBindings.findChildViewById(rootView, id);
      if (btnFindTheSame == null) {
        break missingId;
      }
      // The found child gets its own binding at once, so its inner views are checked before the
      // trade-price lookup runs.
      ViewFindTheSameBinding binding_btnFindTheSame = ViewFindTheSameBinding.bind(btnFindTheSame);

      id = R.id.tv_trade_price;
      TextView tvTradePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePrice == null) {
        break missingId;
      }

      return new LayoutSingleSellerUnjoinBinding((ConstraintLayout) rootView, binding_btnFindTheSame,
          tvTradePrice);
    }
    // id still holds the last id tried, so the message names the first absent view; if only
    // tv_trade_price is missing, it names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
