/*
 * Binds the item_product_list_back layout, giving typed access to its name, price, image and
 * new-flag children. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds the four children by id and constructs the binding only when all are present. If one is
 * missing, it throws with that id's resource name. The root must be a ConstraintLayout, and the
 * final fields keep the views found at bind time.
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

public final class ItemProductListBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView prodImg;

  @NonNull
  public final TextView productNewFlag;

  /**
   * Private, so bind is the only way to create an instance, and only after all four lookups
   * returned non-null views.
   */
  private ItemProductListBackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull TextView priceTv, @NonNull ImageView prodImg, @NonNull TextView productNewFlag) {
    this.rootView = rootView;
    this.name = name;
    this.priceTv = priceTv;
    this.prodImg = prodImg;
    this.productNewFlag = productNewFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the returned root as this item's own view. Layout params
    // still come from parent, which must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_list_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup. If both price_tv and prod_img were missing, the break
      // would happen at price_tv and the message would name price_tv.
      id = R.id.name;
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

      id = R.id.product_new_flag;
      TextView productNewFlag = ViewBindings.findChildViewById(rootView, id);
      if (productNewFlag == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemProductListBackBinding((ConstraintLayout) rootView, name, priceTv, prodImg,
          productNewFlag);
    }
    // Only reached via a break; the numeric id is resolved to its full resource name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
