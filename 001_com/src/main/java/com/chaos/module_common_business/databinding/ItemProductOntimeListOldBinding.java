/*
 * Gives typed access to a row laid out in a ConstraintLayout: a nested price container, two
 * ImageViews and three TextViews for name, original price and sale price. inflate builds the tree
 * from the layout and hands its root to bind, which resolves the six children by id in a fixed
 * order. The holder is built only once every child is found; otherwise a NullPointerException
 * names the first missing id.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;

public final class ItemProductOntimeListOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ImageView igvLogo;

  @NonNull
  public final ImageView igvProduct;

  @NonNull
  public final TextView origPriceTv;

  @NonNull
  public final TextView salePriceTv;

  @NonNull
  public final TextView txtName;

  private ItemProductOntimeListOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPrice, @NonNull ImageView igvLogo, @NonNull ImageView igvProduct,
      @NonNull TextView origPriceTv, @NonNull TextView salePriceTv, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.clPrice = clPrice;
    this.igvLogo = igvLogo;
    this.igvProduct = igvProduct;
    this.origPriceTv = origPriceTv;
    this.salePriceTv = salePriceTv;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductOntimeListOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOntimeListOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflated root is what bind receives; the optional addView
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_ontime_list_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductOntimeListOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order the fields are declared, so with igv_product and txt_name both
    // absent the break happens at igv_product and txt_name is never searched.
    missingId: {
      id = R.id.cl_price;
      // clPrice is a nested ConstraintLayout distinct from the root, found by id like the other
      // children rather than cast from the root.
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.igv_logo;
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

      // Only now is the root cast, so a non-ConstraintLayout root throws ClassCastException after
      // all six lookups succeed.
      return new ItemProductOntimeListOldBinding((ConstraintLayout) rootView, clPrice, igvLogo,
          igvProduct, origPriceTv, salePriceTv, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
