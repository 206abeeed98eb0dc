/*
 * Binds the item_product_list layout to a ConstraintLayout root and three children: two TextViews
 * and an ImageView. inflate creates the tree with an optional parent and then delegates to bind.
 * bind finds name, price_tv and prod_img in that order and builds the instance only when all three
 * exist. Otherwise it throws NullPointerException carrying the missing resource's name.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView prodImg;

  private ItemProductListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull TextView priceTv, @NonNull ImageView prodImg) {
    this.rootView = rootView;
    this.name = name;
    this.priceTv = priceTv;
    this.prodImg = prodImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the addView below is the only place the root joins the parent;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.name;
      // findChildViewById is generic, so if the view with this id is not a TextView, the
      // assignment throws ClassCastException.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.prod_img;
      ImageView prodImg = ViewBindings.findChildViewById(rootView, id);
      if (prodImg == null) {
        break missingId;
      }

      return new ItemProductListBinding((ConstraintLayout) rootView, name, priceTv, prodImg);
    }
    // Because lookups stop at the first null, a tree missing both price_tv and prod_img reports
    // price_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
