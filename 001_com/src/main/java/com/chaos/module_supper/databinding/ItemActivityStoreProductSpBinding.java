/*
 * Wraps a product row layout and exposes its name text, original and sale price texts, and product
 * image as typed fields. The inflate overloads route into bind, which resolves the four children
 * in order and throws an exception naming the first one it cannot find.
 */
package com.chaos.module_supper.databinding;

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

import com.chaos.module_supper.R;

public final class ItemActivityStoreProductSpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView origPrice;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final TextView salePrice;

  private ItemActivityStoreProductSpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTv, @NonNull TextView origPrice, @NonNull ImageView productIv,
      @NonNull TextView salePrice) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.origPrice = origPrice;
    this.productIv = productIv;
    this.salePrice = salePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityStoreProductSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityStoreProductSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row the parent's layout params. The
    // explicit addView below is what attaches it, so that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.item_activity_store_product_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityStoreProductSpBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The order is name_tv, origPrice, product_iv, then sale_price. If both price texts are
    // missing, only orig_price is reported, because it is checked first.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.orig_price;
      TextView origPrice = ViewBindings.findChildViewById(rootView, id);
      if (origPrice == null) {
        break missingId;
      }

      id = R.id.product_iv;
      // The product image is the only ImageView in this row. A view with this id but a different
      // type would fail at this assignment with ClassCastException.
      ImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded. The root cast still requires a
      // ConstraintLayout.
      return new ItemActivityStoreProductSpBinding((ConstraintLayout) rootView, nameTv, origPrice,
          productIv, salePrice);
    }
    // Turns the id into its resource name so the message shows, for example, sale_price instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
