/*
 * Binds the item_detail_trade_labber layout, whose only required child is the tvMoney text view
 * under a ConstraintLayout root. inflate creates the tree and delegates to bind. bind returns the
 * binding or throws NullPointerException naming tv_money when that view is absent.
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

public final class ItemDetailTradeLabberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMoney;

  private ItemDetailTradeLabberBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDetailTradeLabberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTradeLabberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_trade_labber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTradeLabberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup covers only descendants of rootView. A layout whose root itself carries
      // tv_money would still be reported as missing.
      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ItemDetailTradeLabberBinding((ConstraintLayout) rootView, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
