/*
 * Binds a brand card layout to typed fields: a logo, a product image, a name label, a second name
 * label and a discount label, all inside a ConstraintLayout root. inflate builds the tree and bind
 * resolves the five children in a fixed order. It throws with the resource name of the first one
 * not found.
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

public final class ItemHomeStoreListBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvLogo;

  /**
   * Looked up by igv_product, an ID shared with the product-card binding, but here it is resolved
   * against this layout's tree only.
   */
  @NonNull
  public final ImageView igvProduct;

  @NonNull
  public final TextView txtName;

  /**
   * A second TextView alongside txtName. The binding only exposes it, so whatever is done with it
   * happens in the calling code.
   */
  @NonNull
  public final TextView txtNameForHeight;

  @NonNull
  public final TextView txtOff;

  private ItemHomeStoreListBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvLogo, @NonNull ImageView igvProduct, @NonNull TextView txtName,
      @NonNull TextView txtNameForHeight, @NonNull TextView txtOff) {
    this.rootView = rootView;
    this.igvLogo = igvLogo;
    this.igvProduct = igvProduct;
    this.txtName = txtName;
    this.txtNameForHeight = txtNameForHeight;
    this.txtOff = txtOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStoreListBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStoreListBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater generate layout params, while addView does the attaching.
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_home_store_list_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStoreListBrandBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the fall-through message names the first absent view. For
    // example, a missing txt_name is reported even when txt_off is missing as well.
    missingId: {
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

      id = R.id.txt_off;
      TextView txtOff = ViewBindings.findChildViewById(rootView, id);
      if (txtOff == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported before a wrong root type, which
      // throws ClassCastException here.
      return new ItemHomeStoreListBrandBinding((ConstraintLayout) rootView, igvLogo, igvProduct,
          txtName, txtNameForHeight, txtOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
