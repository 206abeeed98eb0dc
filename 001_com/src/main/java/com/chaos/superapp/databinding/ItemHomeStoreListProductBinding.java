/*
 * Binds a product card layout to typed fields: a logo, a product image, a name label, a second
 * name label, and original and sale price labels. All of these sit under a ConstraintLayout root.
 * inflate builds the tree and bind resolves six children in a fixed order. The first one not found
 * ends the search and its resource name goes into the thrown NullPointerException.
 */
package com.chaos.superapp.databinding;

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

import com.chaos.superapp.R;

public final class ItemHomeStoreListProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvLogo;

  @NonNull
  public final ImageView igvProduct;

  /**
   * Paired with salePriceTv below; the binding only exposes both price labels, and filling them is
   * left to the caller.
   */
  @NonNull
  public final TextView origPriceTv;

  @NonNull
  public final TextView salePriceTv;

  @NonNull
  public final TextView txtName;

  /**
   * A TextView separate from txtName. The binding only exposes it, so any use of it happens in the
   * calling code.
   */
  @NonNull
  public final TextView txtNameForHeight;

  private ItemHomeStoreListProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvLogo, @NonNull ImageView igvProduct, @NonNull TextView origPriceTv,
      @NonNull TextView salePriceTv, @NonNull TextView txtName, @NonNull TextView txtNameForHeight) {
    this.rootView = rootView;
    this.igvLogo = igvLogo;
    this.igvProduct = igvProduct;
    this.origPriceTv = origPriceTv;
    this.salePriceTv = salePriceTv;
    this.txtName = txtName;
    this.txtNameForHeight = txtNameForHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStoreListProductBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so its root carries no container layout params until added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStoreListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, while attaching stays manual.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_store_list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStoreListProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order written, each updating id first. With orig_price_tv and txt_name
    // both absent, the exception names orig_price_tv because it is checked earlier.
    missingId: {
      id = R.id.igv_logo;
      // findChildViewById searches only the root's descendants, so the IDs must belong to
      // children, not to the root.
      ImageView igvLogo = ViewBindings.findChildViewById(rootView, id);
      if (igvLogo == null) {
        break missingId;
      }

      id = R.id.igv_product;
      ImageView igvProduct = ViewBindings.findChildViewById(rootView, id);
      if (igvProduct == null) {
        break missingId;
      }

      id = R.id.orig_price_tv;
      TextView origPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (origPriceTv == null) {
        break missingId;
      }

      id = R.id.sale_price_tv;
      TextView salePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (salePriceTv == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_name_for_height;
      TextView txtNameForHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtNameForHeight == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the NullPointerException below.
      return new ItemHomeStoreListProductBinding((ConstraintLayout) rootView, igvLogo, igvProduct,
          origPriceTv, salePriceTv, txtName, txtNameForHeight);
    }
    // Reached only by a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
