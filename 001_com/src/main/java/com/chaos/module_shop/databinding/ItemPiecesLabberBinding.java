/*
 * Binds the item_pieces_labber layout, where the root ConstraintLayout itself is exposed as
 * itemLayout and two TextViews are looked up beneath it. inflate builds the tree and passes it to
 * bind. bind takes the root by cast and finds tv_initial_sales, then tv_labber_money, throwing
 * NullPointerException for the first that is absent.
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

public final class ItemPiecesLabberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvInitialSales;

  @NonNull
  public final TextView tvLabberMoney;

  private ItemPiecesLabberBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPiecesLabberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPiecesLabberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the explicit addView below attaches the root when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pieces_labber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPiecesLabberBinding bind(@NonNull View rootView) {
    // The root view itself is the item layout; a missing child breaks out with its id.
    ConstraintLayout itemLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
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

      // The root is passed twice, once as the private rootView and once as itemLayout.
      return new ItemPiecesLabberBinding((ConstraintLayout) rootView, itemLayout, tvInitialSales,
          tvLabberMoney);
    }
    // id holds tv_initial_sales if that lookup failed, otherwise tv_labber_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
