/*
 * Binds one product row to its views: inflate loads the item_product_ontime_list layout, and bind
 * looks up six child views by id and keeps them as final fields next to the root ConstraintLayout.
 * Both inflate overloads end in bind, which is the only place an instance is built. A layout
 * missing any of the six ids therefore fails at bind time instead of later, when a field is first
 * used.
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

public final class ItemProductOntimeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final TextView txtNameForHeight;

  private ItemProductOntimeListBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemProductOntimeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the XML root are not resolved against
    // any container until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOntimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build matching layout params, but attachToRoot is
    // forced false; attaching is done separately below so that bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.item_product_ontime_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductOntimeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Each lookup assigns id before it searches, so after a break id still names the view that was
    // not found. Lookups run in field order and stop at the first miss.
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

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemProductOntimeListBinding((ConstraintLayout) rootView, igvLogo, igvProduct,
          origPriceTv, salePriceTv, txtName, txtNameForHeight);
    }
    // getResourceName turns the numeric id into its full "package:id/name" form for the message,
    // for example "com.chaos.superapp:id/igv_logo" when the logo view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
