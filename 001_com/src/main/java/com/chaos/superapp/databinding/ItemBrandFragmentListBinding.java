/*
 * Gives typed access to the logo image, product image, name text and off text of the
 * item_brand_fragment_list layout. Both inflate overloads end in bind, which resolves the four ids
 * in a fixed order inside a labelled block. It either builds the holder from all four views or
 * throws a NullPointerException carrying the resource name of the first one that is missing.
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

public final class ItemBrandFragmentListBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout, matching the cast bind applies.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvLogo;

  @NonNull
  public final ImageView igvProduct;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOff;

  /**
   * Only bind reaches this constructor, so every field it sets has passed a null check.
   */
  private ItemBrandFragmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvLogo, @NonNull ImageView igvProduct, @NonNull TextView txtName,
      @NonNull TextView txtOff) {
    this.rootView = rootView;
    this.igvLogo = igvLogo;
    this.igvProduct = igvProduct;
    this.txtName = txtName;
    this.txtOff = txtOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself, while passing parent still lets
    // the inflater build matching layout params.
    View root = inflater.inflate(R.layout.item_brand_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandFragmentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order is igv_logo, igv_product, txt_name, txt_off. id is overwritten before each lookup,
    // so after a break it holds the view that came back null.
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

      id = R.id.txt_off;
      TextView txtOff = ViewBindings.findChildViewById(rootView, id);
      if (txtOff == null) {
        break missingId;
      }

      return new ItemBrandFragmentListBinding((ConstraintLayout) rootView, igvLogo, igvProduct,
          txtName, txtOff);
    }
    // Converts the failing int id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
