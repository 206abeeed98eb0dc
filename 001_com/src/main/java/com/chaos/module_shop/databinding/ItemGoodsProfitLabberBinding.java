/*
 * Binds a layout whose ConstraintLayout root has one required child, the tv_money TextView.
 * inflate creates the tree, and bind checks for that child before building the holder.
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

public final class ItemGoodsProfitLabberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMoney;

  private ItemGoodsProfitLabberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsProfitLabberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsProfitLabberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off, so bind gets the layout root. A given parent only supplies layout params, and
    // it must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_goods_profit_labber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsProfitLabberBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // With a single lookup, tv_money is the only id that can reach the error path.
    missingId: {
      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout fails here with ClassCastException.
      return new ItemGoodsProfitLabberBinding((ConstraintLayout) rootView, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
